/*
 * Immutable value key for a telemetry event: two ids are equal exactly when type, message and kind
 * all match, with a null kind allowed, so ids work as map or set keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.datadog.android.telemetry.internal.TelemetryType;

/**
 * Telemetry event identifier.
 *
 * type: the {@link TelemetryType} that represents the event.
 * message: like an identifier.
 * kind: optional field, can be an attribute of the event.
 */
public final class TelemetryEventId {
    public final TelemetryType type;
    public final String message;
    public final String kind;

    public TelemetryEventId(TelemetryType type, String message, String kind) {
        // Only type and message are checked; kind may be null, and equals, hashCode and toString
        // each handle that case.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");
        this.type = type;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TelemetryEventId)) {
            return false;
        }
        TelemetryEventId other = (TelemetryEventId) o;
        // Types are compared by reference, not equals; neither side can be null because the
        // constructor rejects a null type.
        if (type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(kind, other.kind)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier pattern: (type*31 + message)*31 + kind, with a null kind adding
        // 0. For example, type hash 1, message hash 2 and null kind give (31 + 2) * 31 = 1023.
        int result = (type.hashCode() * 31 + message.hashCode()) * 31;
        String kind = this.kind;
        return result + (kind == null ? 0 : kind.hashCode());
    }

    @Override
    public String toString() {
        TelemetryType type = this.type;
        String message = this.message;
        String kind = this.kind;
        return "TelemetryEventId(type=" + type + ", message=" + message + ", kind=" + kind + ")";
    }
}
