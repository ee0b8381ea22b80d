package unnamed;

public final class SharedProvider implements Provider<Checkable2>{

    public static final SharedProvider INSTANCE;

    /**
     * Reads readiness through the shared INSTANCE created in the static initializer.
     */
    public static final boolean isEnabled(){
        return INSTANCE.get().isReady();
    }

    public final Provider<Checkable2> provider;

    @Override
    public final Checkable2 get(){
        return this.provider.get();
    }


    public SharedProvider() {
        provider = ProviderUtils.singleton(ProviderUtils.factory(new CheckableFactory()));
    }

    static {
        INSTANCE = new SharedProvider();
    }
}
