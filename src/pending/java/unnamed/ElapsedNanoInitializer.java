/*
 * Computes a System.nanoTime reading for the moment the process started.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class ElapsedNanoInitializer extends LambdaBase<Long> implements Action3<Long> {

    public final BuildVersionProvider buildSdkVersionProvider;

    public ElapsedNanoInitializer(final BuildVersionProvider buildSdkVersionProvider) {
        super(0);
        this.buildSdkVersionProvider = buildSdkVersionProvider;
    }

    @Override
    public final Long compute() {
        final long l;

        // On SDK 24 and above, the milliseconds since process start are converted to nanoseconds
        // and subtracted from the current nanoTime. For example, 1,500 ms elapsed gives nowNanos
        // minus 1,500,000,000. Older SDKs take the value from SystemClockHolder instead.
        if (this.buildSdkVersionProvider.getSdkVersion() >= 24) {
            // Time since the process started, subtracted from the current nano time
            final long bootNowMillis = SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime();
            final long bootNowNanos = TimeUnit.MILLISECONDS.toNanos(bootNowMillis);

            final long nowNanos2 = System.nanoTime();
            l = nowNanos2 - bootNowNanos;
        } else {
            l = SystemClockHolder.instance.nanoTime();
        }

        return l;
    }
}
