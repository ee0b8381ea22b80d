/*
 * Process-wide supplier of ReadinessState. It passes a ReadinessStateSource through
 * SupplierFactory.wrap and then cache, and the static helpers read through the shared INSTANCE.
 */
package unnamed;

public final class FeatureFlagsProvider implements ValueSupplier<ReadinessState> {
    public static final FeatureFlagsProvider INSTANCE = new FeatureFlagsProvider();
    public final ValueSupplier<ReadinessState> provider;

    public FeatureFlagsProvider() {
        ValueSupplier source = SupplierFactory.wrap(new ReadinessStateSource());
        this.provider = SupplierFactory.cache(source);
    }

    public static boolean prefetch() {
        // Forces the supplier to produce a state; the isReady result is discarded and true is
        // returned either way.
        INSTANCE.get().isReady();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final ReadinessState get() {
        return this.provider.get();
    }
}
