package unnamed;

public final class NullStateInitializer extends sc4<StateSaver> implements my2<StateSaver> {
    public static final NullStateInitializer INSTANCE = new NullStateInitializer();

    public NullStateInitializer() {
        super(0);
    }

    /**
     * Returns null, so the default saver holder has no saver.
     */
    @Override
    public final StateSaver b() {
        return null;
    }
}
