package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.UUID;

/**
 * Wraps a string id with no format check; any string, including null, is kept as given.
 */
public final class TrackingId {
    public final String value;

    public TrackingId(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public TrackingId(String value, DefaultConstructorMarker defaultConstructorMarker) {
        this(value);
    }

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();

        public static final TrackingId generate() {
            return generateWithDefaults(null, 1, null);
        }

        /**
         * If bit 1 of mask is set, id was not supplied and a random UUID string is used. Otherwise
         * id is used as passed.
         */
        public static TrackingId generateWithDefaults(String id, int mask, Object handler) {
            return wrap((mask & 1) != 0 ? UUID.randomUUID().toString() : id);
        }

        public static final TrackingId wrap(String id) {
            return new TrackingId(id, null);
        }
    }
}
