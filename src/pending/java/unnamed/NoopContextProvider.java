/*
 * ContextProvider that keeps nothing and reports a blank context. Feature contexts always come
 * back as empty maps, and writes are discarded after their null checks. getContext builds a
 * DatadogContext of empty strings, zero times, "other" network and device types, and NOT_GRANTED
 * tracking consent.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.datadog.android.privacy.TrackingConsent;
import com.datadog.android.v2.api.context.DeviceType;
import com.datadog.android.v2.api.context.NetworkInfo;

import java.util.Map;

public final class NoopContextProvider implements ContextProvider {
    @Override
    public Map<String, Object> getFeatureContext(String feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        return MapUtils2.empty();
    }

    @Override
    public void setFeatureContext(String feature, Map<String, ? extends Object> context) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        // The context is checked but not stored, so a later getFeatureContext still returns an
        // empty map.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public DatadogContext getContext() {
        String empty = "";
        // A new context object is built on every call.
        return new DatadogContext(empty, empty, empty, empty, empty, empty, empty, new TimeInfo(0L, 0L, 0L, 0L), new BatteryInfo2(true, 0), new NetworkInfo(NetworkInfo.Connectivity.NETWORK_OTHER, null, null, null, null, null, null), new DeviceInfo(empty, empty, empty, DeviceType.OTHER, empty, empty, empty, empty, empty), new UserInfo2(null, null, null, MapUtils2.empty()), TrackingConsent.NOT_GRANTED, MapUtils2.empty());
    }
}
