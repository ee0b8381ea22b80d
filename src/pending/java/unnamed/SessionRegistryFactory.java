package unnamed;

public final class SessionRegistryFactory extends sc4 implements Action3 {
    public static final SessionRegistryFactory INSTANCE = new SessionRegistryFactory();

    public SessionRegistryFactory() {
        super(0);
    }

    /**
     * Returns a fresh registry, cached by the lazy holder.
     */
    @Override
    public final SessionRegistry create() {
        return new SessionRegistry();
    }
}
