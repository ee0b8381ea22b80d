package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyThreadSafetyMode;

/** Implementation of a {@link TimeSource} returning the {@link System#nanoTime()} value at process start. */
public final class ElapsedNanoClock implements TimeSource {

    public final LazyValue nanoTimeLazy;

    public ElapsedNanoClock(final BuildVersionProvider buildSdkVersionProvider) {
        Intrinsics.checkNotNullParameter(buildSdkVersionProvider, "buildSdkVersionProvider");
        // The start time is computed once on first use; PUBLICATION may run the initializer on
        // several threads, but all see a single published value.
        this.nanoTimeLazy = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION,
                new ElapsedNanoInitializer(buildSdkVersionProvider));
    }

    // Bit 0 of the mask selects the default provider
    public ElapsedNanoClock(final BuildVersionProvider buildSdkVersionProvider, final int defaultsMask,
            final ConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? (new DefaultBuildVersionProvider()) : buildSdkVersionProvider);
    }

    @Override
    public long getTimeMillis() {
        // Returns the stored nanosecond value unchanged despite the method name.
        long nano = ((Number) nanoTimeLazy.getValue()).longValue();
        return nano;
    }
}
