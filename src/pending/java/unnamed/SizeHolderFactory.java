package unnamed;

import kotlin.jvm.internal.Lambda;

public final class SizeHolderFactory extends Lambda implements Action3 {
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
