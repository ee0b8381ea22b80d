package unnamed;

public final class SizeHolderFactory extends sc4 implements Action3 {
    public static final SizeHolderFactory INSTANCE = new SizeHolderFactory();

    public SizeHolderFactory() {
        super(0);
    }

    @Override
    public final SizeHolder create() {
        // Constructed with arguments 0, 1 and null.
        return new SizeHolder(0, 1, null);
    }
}
