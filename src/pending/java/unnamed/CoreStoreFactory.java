package unnamed;

public final class CoreStoreFactory extends sc4 implements Action3 {
    public static final CoreStoreFactory INSTANCE = new CoreStoreFactory();

    public CoreStoreFactory() {
        super(0);
    }

    /**
     * Returns a fresh CoreStore, cached by the lazy holder.
     */
    @Override
    public final CoreStore create() {
        return new CoreStore();
    }
}
