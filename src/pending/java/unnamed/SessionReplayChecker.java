/*
 * Reports whether session replay is recording by reading the is_recording value inside the
 * session-replay feature map of the context. It returns true only when that value is Boolean true;
 * a missing feature, a missing key or a non-Boolean value gives false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class SessionReplayChecker {
    public final boolean isRecording(DatadogContext context) {
        Object obj;
        Intrinsics.checkNotNullParameter(context, "context");
        // The feature entry must be a Map or absent; any other type throws ClassCastException
        // here.
        Map<String, Object> feature = (Map) context.getFeatures().get("session-replay");
        Boolean bool = null;
        if (feature == null) {
            obj = null;
        } else {
            obj = feature.get("is_recording");
        }
        if (obj instanceof Boolean) {
            bool = (Boolean) obj;
        }
        if (bool == null) {
            return false;
        }
        return bool.booleanValue();
    }
}
