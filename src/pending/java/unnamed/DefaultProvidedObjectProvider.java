/*
 * Provides ProvidedObject instances through one shared provider: getInstance returns the single
 * INSTANCE held by SingletonHolder, and get delegates to the static create.
 */
package unnamed;

/**
 * Creates a new {@link ProvidedObject} on every call to {@link #get()}.
 */
public final class DefaultProvidedObjectProvider implements DependencyProvider<ProvidedObject> {
    public static DefaultProvidedObjectProvider getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The JVM initialises this holder, and with it INSTANCE, on first access to the holder, not
     * when the outer class loads.
     */
    public static final class SingletonHolder {
        public static final DefaultProvidedObjectProvider INSTANCE = new DefaultProvidedObjectProvider();

        public static DefaultProvidedObjectProvider getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public ProvidedObject get() {
        return create();
    }

    public static ProvidedObject create() {
        return new ProvidedObject();
    }
}
