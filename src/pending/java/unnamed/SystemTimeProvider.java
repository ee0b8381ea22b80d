/*
 * Supplies wall-clock time from System.currentTimeMillis and elapsed time taken from a TimeWindow.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SystemTimeProvider implements TimeProvider {
    public final TimeWindow clock;

    public SystemTimeProvider(TimeWindow clock) {
        Intrinsics.checkNotNullParameter(clock, "clock");
        this.clock = clock;
    }

    @Override // unnamed.TimeProvider
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override // unnamed.TimeProvider
    public long getElapsedTime() {
        // Returns the window's stored end millis as is, without comparing it to the current time.
        return this.clock.getEndMillis();
    }
}
