package unnamed;

import kotlin.jvm.internal.Lambda;

public final class CoreStoreFactory extends Lambda implements Action3 {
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
