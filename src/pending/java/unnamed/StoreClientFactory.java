package unnamed;

import kotlin.jvm.internal.Lambda;

public final class StoreClientFactory extends Lambda implements Action3 {
    public static final StoreClientFactory INSTANCE = new StoreClientFactory();

    public StoreClientFactory() {
        super(0);
    }

    /**
     * Wraps the same shared CoreStore that coreStore() returns.
     */
    @Override
    public final StoreClient create() {
        return new StoreClient(InstabugServiceLocator.coreStore());
    }
}
