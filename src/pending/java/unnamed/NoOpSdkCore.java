/*
 * Implements SdkCore with methods that do nothing. Setters check their arguments for null and then
 * discard them. Lookups return an empty map, null or zero. The time value is fixed once, at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.datadog.android.privacy.TrackingConsent;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class NoOpSdkCore implements SdkCore {

    public final TimeInfo time;

    /**
     * The first two TimeInfo values are the same millisecond reading converted to nanoseconds, so
     * 1500 ms gives 1500000000 ns. The last two are zero, and the value never changes afterwards.
     */
    public NoOpSdkCore() {
        long currentTimeMillis = System.currentTimeMillis();
        time =
            new TimeInfo(
                TimeUnit.MILLISECONDS.toNanos(currentTimeMillis),
                TimeUnit.MILLISECONDS.toNanos(currentTimeMillis),
                0,
                0);
    }

    @Override
    public Map<String, Object> getFeatureContext(String featureName) {
        // checkNotNullParameter throws on a null name even though the result ignores it, which
        // keeps the Kotlin non-null contract.
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        return MapUtils2.emptyMap();
    }

    @Override
    public TimeInfo getTime() {
        return time;
    }

    @Override
    public void setEventReceiver(String featureName, EventReceiver receiver) {
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        Intrinsics.checkNotNullParameter(receiver, "receiver");
    }

    @Override
    public void removeEventReceiver(String featureName) {
        Intrinsics.checkNotNullParameter(featureName, "featureName");
    }

    @Override
    public void setVerbosity(int level) {
    }

    @Override
    public FeatureHandle getFeature(String featureName) {
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        // Returns null for every name, so callers never get a feature handle from this core.
        return null;
    }

    @Override
    public void updateFeatureContext(
        String featureName,
        Function1<? super Map<String, Object>, Unit> updateCallback) {

        Intrinsics.checkNotNullParameter(featureName, "featureName");
        Intrinsics.checkNotNullParameter(updateCallback, "updateCallback");
    }

    @Override
    public int getVerbosity() {
        // Always reports zero, because setVerbosity discards its argument and a set level is never
        // read back.
        return 0;
    }

    @Override
    public void setTrackingConsent(com.datadog.android.privacy.TrackingConsent consent) {
        Intrinsics.checkNotNullParameter(consent, "consent");
    }
}
