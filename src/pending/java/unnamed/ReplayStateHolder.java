/*
 * Holds one process-wide ReplayState, created lazily as a DefaultReplayState and memoized so every
 * caller shares it. The static reset and isReady methods forward to that shared state.
 */
package unnamed;

public final class ReplayStateHolder implements ValueSupplier<ReplayState> {

    public final ValueSupplier<ReplayState> delegate = ValueSuppliers.memoize(ValueSuppliers.ofInstance(new DefaultReplayState()));

    public static final ReplayStateHolder INSTANCE = new ReplayStateHolder();

    public ReplayStateHolder() {
    }

    public static boolean reset() {
        INSTANCE.get().reset();
        // Always returns true, whatever the state's reset does.
        return true;
    }

    public static boolean isReady() {
        return INSTANCE.get().isReady();
    }

    @Override
    public final ReplayState get() {
        return delegate.get();
    }
}
