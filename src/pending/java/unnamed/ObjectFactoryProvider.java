/*
 * Singleton DependencyProvider for ObjectFactory: the provider itself lives in a holder class, but
 * every get() builds a new ObjectFactory through createInstance.
 */
package unnamed;

public final class ObjectFactoryProvider implements DependencyProvider<ObjectFactory> {

    /**
     * The holder is only initialized when getInstance first touches it, so JVM class
     * initialization creates the single provider lazily and once.
     */
    public static final class InstanceHolder {
        public static final ObjectFactoryProvider INSTANCE = new ObjectFactoryProvider();

        public static ObjectFactoryProvider getInstance() {
            return INSTANCE;
        }
    }

    public static ObjectFactory createInstance() {
        return new ObjectFactory();
    }

    public static ObjectFactoryProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override // unnamed.DependencyProvider
    public ObjectFactory get() {
        return createInstance();
    }
}
