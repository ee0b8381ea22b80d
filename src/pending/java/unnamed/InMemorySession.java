/*
 * Immutable value for a session: a start time, a random UUID string id and an int randomId.
 * Companion.create builds one from a Started event, a fresh UUID and an int taken from a
 * DataProvider. copy and copy$default follow the Kotlin data-class pattern, where mask bits decide
 * which fields keep the current values. equals and hashCode take all three fields into account.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.UUID;

public final class InMemorySession {
    public static final Companion Companion = new Companion(null);

    public final SessionStartTime startTime;
    public final String id;
    public final int randomId;

    public InMemorySession(SessionStartTime startTime, String id, int randomId) {
        this.startTime = startTime;
        this.id = id;
        this.randomId = randomId;
    }

    /**
     * The constructor that takes a marker only forwards to the main one.
     */
    public InMemorySession(SessionStartTime sessionStartTime, String str, int randomId, DefaultConstructorMarker defaultConstructorMarker) {
        this(sessionStartTime, str, randomId);
    }

    /**
     * Bit 1 keeps startTime, bit 2 keeps id and bit 4 keeps randomId. Mask 5 (1|4), for example,
     * keeps startTime and randomId and takes the id from the argument.
     */
    public static InMemorySession copy$default(InMemorySession inMemorySession, SessionStartTime sessionStartTime, String str, int randomId, int mask, Object obj) {
        if ((mask & 1) != 0) {
            sessionStartTime = inMemorySession.startTime;
        }
        if ((mask & 2) != 0) {
            str = inMemorySession.id;
        }
        if ((mask & 4) != 0) {
            randomId = inMemorySession.randomId;
        }
        return inMemorySession.copy(sessionStartTime, str, randomId);
    }

    public final InMemorySession copy(SessionStartTime sessionStartTime, String str, int randomId) {
        // copy throws on a null startTime or id. The main constructor does not check its
        // arguments.
        Intrinsics.checkNotNullParameter(sessionStartTime, "startTime");
        Intrinsics.checkNotNullParameter(str, "id");
        return new InMemorySession(sessionStartTime, str, randomId, null);
    }


    public final String getId() {
        return this.id;
    }

    public final int getRandomId() {
        return this.randomId;
    }

    public final SessionStartTime getStartTime() {
        return this.startTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InMemorySession)) {
                return false;
            }
            InMemorySession inMemorySession = (InMemorySession) obj;
            if (!Intrinsics.areEqual(this.startTime, inMemorySession.startTime)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.id, inMemorySession.id)) {
                return false;
            }
            // Equal only when the start times and ids are equal and the randomId ints are the
            // same.
            return this.randomId == inMemorySession.randomId;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.startTime.hashCode();
        // Combines the three fields with the usual multiplier 31, in the order startTime, id,
        // randomId; randomId contributes through UInt.l.
        return (((hashCode * 31) + this.id.hashCode()) * 31) + UInt.l(this.randomId);
    }

    @Override
    public String toString() {
        // The printed label is IBGInMemorySession, not the class name.
        return "IBGInMemorySession(startTime=" + this.startTime + ", id=" + this.id + ", randomID=" + UInt.m(this.randomId) + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static InMemorySession create$default(Companion companion, SessionEvent.Started event, DataProvider dataProvider, int mask, Object obj) {
            // When mask bit 2 is set, the data provider comes from Services.INSTANCE. The event is
            // always passed through unchanged.
            if ((mask & 2) != 0) {
                dataProvider = Services.INSTANCE.getDataProvider();
            }
            return companion.create(event, dataProvider);
        }

        public final InMemorySession create(SessionEvent.Started event, DataProvider dataProvider) {
            Intrinsics.checkNotNullParameter(event, "event");
            Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
            // Passes null for the second argument with mask 2, following the same $default
            // convention used in this file.
            SessionStartTime start = SessionStartTime.Companion.create$default(SessionStartTime.Companion, event, null, 2, null);
            // Each call generates a new random UUID string, so two sessions built from the same
            // event still get different ids.
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            int nextInt = dataProvider.getRandomId();
            return new InMemorySession(start, uuid, nextInt, null);
        }

        public Companion() {
        }
    }
}
