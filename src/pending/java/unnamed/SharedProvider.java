/*
 * Supplies a ReadinessCheck through a provider chain built in the constructor; a static instance
 * created at class load lets isEnabled query readiness without callers holding a SharedProvider.
 */
package unnamed;

public final class SharedProvider implements Provider<ReadinessCheck>{

    public static final SharedProvider INSTANCE;

    /**
     * Reads readiness through the shared INSTANCE created in the static initializer.
     */
    public static final boolean isEnabled(){
        return INSTANCE.get().isReady();
    }

    public final Provider<ReadinessCheck> provider;

    @Override
    public final ReadinessCheck get(){
        // Each call delegates to the wrapped provider built in the constructor.
        return this.provider.get();
    }


    public SharedProvider() {
        provider = ProviderUtils.singleton(ProviderUtils.factory(new CheckableFactory()));
    }

    static {
        // Assigned during class initialization, so INSTANCE is set before isEnabled can run.
        INSTANCE = new SharedProvider();
    }
}
