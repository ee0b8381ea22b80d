/*
 * Singleton Provider whose get() returns FlagValues.current() on each call; INSTANCE is its only
 * instance.
 */
package unnamed;

import java.util.List;

public final class CallableSupplier implements Provider {
    public static final Provider INSTANCE;

    @Override
    public final Object get() {
        List emptyList = EmptyList.INSTANCE;
        return FlagValues.current();
    }

    static {
        CallableSupplier callableSupplier = new CallableSupplier();
        INSTANCE = callableSupplier;
    }
}
