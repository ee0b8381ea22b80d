/*
 * Each get or create call returns a fresh Component2. The provider itself is one shared instance,
 * created lazily when the nested holder class first loads through getInstance.
 */
package unnamed;

/**
 * Provides new {@link Component2} instances.
 */
public final class Component2Provider implements Provider3<Component2> {

    public static final class InstanceHolder {
        public static final Component2Provider INSTANCE = new Component2Provider();

        public static Component2Provider getInstance() {
            return INSTANCE;
        }
    }

    public static Component2Provider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static Component2 create() {
        return new Component2();
    }

    @Override
    public Component2 get() {
        return create();
    }

}
