/*
 * Factory run once by the store client holder. The client depends on coreStore(), whose holder is
 * initialized first if nothing has requested it yet.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreClientFactory extends Lambda implements Function0 {
    public static final StoreClientFactory INSTANCE = new StoreClientFactory();

    public StoreClientFactory() {
        super(0);
    }

    /**
     * Wraps the same shared CoreStore that coreStore() returns.
     */
    @Override
    public final StoreClient invoke() {
        return new StoreClient(InstabugServiceLocator.coreStore());
    }
}
