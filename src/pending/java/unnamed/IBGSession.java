/*
 * Models one session as an immutable record: the nested factory builds it from an in-memory
 * session plus a data provider, and each change returns a new copy. The update methods go through
 * copy$default, whose bitmask marks which arguments to drop in favour of the current values, so
 * only unmasked fields change. updateFromEvent refreshes user, app and usage data, recomputes the
 * duration from the event time and marks the copy OFFLINE; withStartTime and withSrEnabled replace
 * only their own fields. toMap flattens the record into a caller-supplied map.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.instabug.library.model.v3Session.StitchingState;
import com.instabug.library.model.v3Session.SyncStatus;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class IBGSession {

    /**
     * Shared factory used to create sessions; it keeps no state of its own.
     */
    public static final SessionFactory factory = new SessionFactory(null);

    public final SessionAppData appData;

    public final String ratingDialogDetection;
    /**
     * Is -1 when built through the factory, because the factory's mask sets the serial bit.
     */
    public final long serial;

    public final String sessionId;

    public final ProductionUsage productionUsage;
    /**
     * Read as an unsigned 32-bit value; -1 (all bits set) is treated as absent when mapping.
     */
    public final int randomId;
    public final boolean srEnabled;
    public final boolean v2Sent;
    /**
     * Active time in microseconds: the event time minus the active start time, or 0 for a new
     * session.
     */
    public final long durationInMicro;

    public final StitchingState stitchingState;

    public final StartTime startTime;

    public final SyncStatus syncStatus;

    public final SessionUserData userData;

    /**
     * Each bit of mask stands for one argument in declaration order, 1 for serial up to 4096 for
     * ratingDialogDetection; a set bit keeps this session's value and the passed argument is
     * ignored. Example: mask 6143 sets every bit except 2048, so only srEnabled is taken from the
     * arguments.
     */
    public static IBGSession copy$default(IBGSession iBGSession, long serial, String sessionId, int randomId, SessionUserData userData, SessionAppData appData, StitchingState stitchingState, boolean v2Sent, StartTime startTime, ProductionUsage productionUsage, long durationInMicro, SyncStatus syncStatus, boolean srEnabled, String ratingDialogDetection, int mask, Object unused) {
        return iBGSession.copy((mask & 1) != 0 ? iBGSession.serial : serial, (mask & 2) != 0 ? iBGSession.sessionId : sessionId, (mask & 4) != 0 ? iBGSession.randomId : randomId, (mask & 8) != 0 ? iBGSession.userData : userData, (mask & 16) != 0 ? iBGSession.appData : appData, (mask & 32) != 0 ? iBGSession.stitchingState : stitchingState, (mask & 64) != 0 ? iBGSession.v2Sent : v2Sent, (mask & 128) != 0 ? iBGSession.startTime : startTime, (mask & 256) != 0 ? iBGSession.productionUsage : productionUsage, (mask & 512) != 0 ? iBGSession.durationInMicro : durationInMicro, (mask & 1024) != 0 ? iBGSession.syncStatus : syncStatus, (mask & 2048) != 0 ? iBGSession.srEnabled : srEnabled, (mask & 4096) != 0 ? iBGSession.ratingDialogDetection : ratingDialogDetection);
    }

    /**
     * Bit 2 of mask swaps the passed provider for the shared one from Services; the event argument
     * is always used as given.
     */
    public static IBGSession updateFromEvent$default(IBGSession iBGSession, SessionEvent sessionEvent, DataProvider dataProvider, int mask, Object unused) {
        return iBGSession.updateFromEvent(sessionEvent, (mask & 2) != 0 ? Services.INSTANCE.getDataProvider() : dataProvider);
    }

    /**
     * As with updateFromEvent, only bit 2 matters here, choosing the shared provider over the
     * passed one.
     */
    public static IBGSession withStartTime$default(IBGSession iBGSession, StartTime startTime, DataProvider dataProvider, int mask, Object unused) {
        return iBGSession.withStartTime(startTime, (mask & 2) != 0 ? Services.INSTANCE.getDataProvider() : dataProvider);
    }

    /**
     * Example: an event at 5,000,000 µs with an active start of 2,000,000 µs gives 3,000,000 µs.
     */
    public final long computeDuration(SessionEvent sessionEvent) {
        return sessionEvent.getTimeMicros() - this.startTime.getActiveStartTime();
    }

    /**
     * Converts the event time from microseconds to milliseconds before formatting, e.g. 1,500,000
     * µs becomes 1,500 ms; str is passed to the formatter unchanged.
     */
    public final String formatTime(SessionEvent sessionEvent, String str) {
        long toMillis = TimeUnit.MICROSECONDS.toMillis(sessionEvent.getTimeMicros());
        return Services.getTimeFormatter().format(toMillis, str);
    }

    /**
     * A flagged event whose flag is set keeps the current detection value as is; every other event
     * gets the current value run through formatTime with that event's time.
     */
    public final String resolveRatingDetection(SessionEvent sessionEvent) {
        if (sessionEvent instanceof SessionEvent.Flagged) {
            return ((SessionEvent.Flagged)sessionEvent).isFlagged()? this.ratingDialogDetection: this.formatTime(sessionEvent, this.ratingDialogDetection);
        }
        return this.formatTime(sessionEvent, this.ratingDialogDetection);
    }

    /**
     * Mask 2279 keeps serial, session id, random id, stitching state, v2 flag, start time and
     * srEnabled; user data, app data, production usage, duration, sync status and rating detection
     * come from the arguments, so the copy carries fresh provider data, the new duration and
     * OFFLINE status.
     */
    public final IBGSession updateFromEvent(SessionEvent sessionEvent, DataProvider dataProvider) {
        Intrinsics.checkNotNullParameter(sessionEvent, "sessionEvent");
        Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
        // The duration is worked out against this session's start time, which the copy keeps
        // unchanged.
        long duration = this.computeDuration(sessionEvent);
        return IBGSession.copy$default(this, 0L, null, 0, SessionUserData.Companion.create(dataProvider), SessionAppData.Companion.create(dataProvider), null, false, null, ProductionUsage.Companion.create(dataProvider), duration, SyncStatus.OFFLINE, false, this.resolveRatingDetection(sessionEvent), 2279, null);
    }

    public final IBGSession withStartTime(StartTime startTime, DataProvider dataProvider) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
        // Mask 8031 leaves only stitching state and start time unmasked, so the provider
        // recomputes the stitching state for the new start time and everything else carries over.
        return IBGSession.copy$default(this, 0L, null, 0, null, null, dataProvider.getStitchingState(startTime), false, startTime, null, 0L, null, false, null, 8031, null);

    }

    public final IBGSession withSrEnabled(boolean z) {
        // Mask 6143 leaves only srEnabled unmasked.
        return IBGSession.copy$default(this, 0L, null, 0, null, null, null, false, null, null, 0L, null, z, null, 6143, null);
    }

    /**
     * Stores the arguments without checks, unlike copy, so a direct caller here can pass nulls.
     */
    public IBGSession(long serial, String sessionId, int randomId, SessionUserData userData, SessionAppData appData, StitchingState stitchingState, boolean v2Sent, StartTime startTime, ProductionUsage productionUsage, long durationInMicro, SyncStatus syncStatus, boolean srEnabled, String ratingDialogDetection) {
        this.serial = serial;
        this.sessionId = sessionId;
        this.randomId = randomId;
        this.userData = userData;
        this.appData = appData;
        this.stitchingState = stitchingState;
        this.v2Sent = v2Sent;
        this.startTime = startTime;
        this.productionUsage = productionUsage;
        this.durationInMicro = durationInMicro;
        this.syncStatus = syncStatus;
        this.srEnabled = srEnabled;
        this.ratingDialogDetection = ratingDialogDetection;
    }

    public IBGSession(long serial, String sessionId, int randomId, SessionUserData userData, SessionAppData appData, StitchingState stitchingState, boolean v2Sent, StartTime startTime, ProductionUsage productionUsage, long durationInMicro, SyncStatus syncStatus, boolean srEnabled, String ratingDialogDetection, DefaultConstructorMarker marker) {
        this(serial, sessionId, randomId, userData, appData, stitchingState, v2Sent, startTime, productionUsage, durationInMicro, syncStatus, srEnabled, ratingDialogDetection);
    }

    /**
     * Fills defaults for masked arguments: bit 1 sets serial to -1, bit 512 duration to 0, bit
     * 1024 sync status to RUNNING and bit 4096 rating detection to null; the other arguments pass
     * through as given.
     */
    public IBGSession(long serial, String sessionId, int randomId, SessionUserData userData, SessionAppData appData, StitchingState stitchingState, boolean v2Sent, StartTime startTime, ProductionUsage productionUsage, long durationInMicro, SyncStatus syncStatus, boolean srEnabled, String ratingDialogDetection, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1L : serial, sessionId, randomId, userData, appData, stitchingState, v2Sent, startTime, productionUsage, (mask & 512) != 0 ? 0L : durationInMicro, (mask & 1024) != 0 ? SyncStatus.RUNNING : syncStatus, srEnabled, (mask & 4096) != 0 ? null : ratingDialogDetection, (DefaultConstructorMarker) null);
    }

    /**
     * Rejects null for session id, user data, app data, stitching state, start time and sync
     * status; production usage and rating detection may be null, which hashCode and toMap handle.
     */
    public final IBGSession copy(long serial, String sessionId, int randomId, SessionUserData userData, SessionAppData appData, StitchingState stitchingState, boolean v2Sent, StartTime startTime, ProductionUsage productionUsage, long durationInMicro, SyncStatus syncStatus, boolean srEnabled, String ratingDialogDetection) {
        Intrinsics.checkNotNullParameter(sessionId, "");
        Intrinsics.checkNotNullParameter(userData, "userData");
        Intrinsics.checkNotNullParameter(appData, "appData");
        Intrinsics.checkNotNullParameter(stitchingState, "stitchingState");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(syncStatus, "syncStatus");
        return new IBGSession(serial, sessionId, randomId, userData, appData, stitchingState, v2Sent, startTime, productionUsage, durationInMicro, syncStatus, srEnabled, ratingDialogDetection, (DefaultConstructorMarker)null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IBGSession)) {
            return false;
        }
        IBGSession session = (IBGSession) other;
        // Stitching state and sync status are compared by reference and the rest with
        // null-tolerant equality, covering all thirteen fields that hashCode also uses.
        return this.serial == session.serial
                && Intrinsics.areEqual(this.sessionId, session.sessionId)
                && this.randomId == session.randomId
                && Intrinsics.areEqual(this.userData, session.userData)
                && Intrinsics.areEqual(this.appData, session.appData)
                && this.stitchingState == session.stitchingState
                && this.v2Sent == session.v2Sent
                && Intrinsics.areEqual(this.startTime, session.startTime)
                && Intrinsics.areEqual(this.productionUsage, session.productionUsage)
                && this.durationInMicro == session.durationInMicro
                && this.syncStatus == session.syncStatus
                && this.srEnabled == session.srEnabled
                && Intrinsics.areEqual(this.ratingDialogDetection, session.ratingDialogDetection);
    }

    @Override
    public int hashCode() {
        // Folds every field with a multiplier of 31; only production usage and rating detection
        // get a null guard, since copy rejects null for the other object fields.
        int result = Long.hashCode(this.serial);
        result = result * 31 + this.sessionId.hashCode();
        result = result * 31 + UInt.hashCodeImpl(this.randomId);
        result = result * 31 + this.userData.hashCode();
        result = result * 31 + this.appData.hashCode();
        result = result * 31 + this.stitchingState.hashCode();
        result = result * 31 + (this.v2Sent ? 1 : 0);
        result = result * 31 + this.startTime.hashCode();
        result = result * 31 + (this.productionUsage == null ? 0 : this.productionUsage.hashCode());
        result = result * 31 + Long.hashCode(this.durationInMicro);
        result = result * 31 + this.syncStatus.hashCode();
        result = result * 31 + (this.srEnabled ? 1 : 0);
        result = result * 31 + (this.ratingDialogDetection != null ? this.ratingDialogDetection.hashCode() : 0);
        return result;
    }

    /**
     * User data, app data and start time are added in a chain, each step returning the map the
     * next one writes into; the map from the last step is what gets filled further and returned.
     */
    public Map toMap(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");
        Map withUserData = this.userData.addTo(map);
        Map withAppData = this.appData.addTo(withUserData);
        Map result = this.startTime.addTo(withAppData);
        ProductionUsage productionUsage = this.productionUsage;
        if (productionUsage != null) {
            // Production usage is optional and skipped when null.
            productionUsage.addTo(result);
        }
        result.put("", this.sessionId);
        result.put("", this.v2Sent);
        // background sessions carry no stitching flag
        if (this.stitchingState != StitchingState.BACKGROUND_SESSION) {
            // Written as true only for a session lead; any other non-background state writes
            // false.
            result.put("ss", this.stitchingState == StitchingState.SESSION_LEAD);
        }
        result.put("", this.durationInMicro);
        // the random id is unsigned; all bits set means there is none
        if (this.randomId != -1) {
            // Masking widens the int to its unsigned value, e.g. -2 becomes 4294967294.
            result.put("pid", this.randomId & 0xffffffffL);
        }
        String ratingDialogDetection = this.ratingDialogDetection;
        // Rating detection is added only when present.
        if (ratingDialogDetection != null) {
            result.put("", ratingDialogDetection);
        }
        result.put("", this.srEnabled);
        return result;
    }

    @Override
    public String toString() {
        return "IBGSession(serial=" + this.serial + "" + this.sessionId + ", randomID=" + UInt.toStringImpl(this.randomId) + ", userData=" + this.userData + ", appData=" + this.appData
                + ", stitchingState=" + this.stitchingState + ", isV2SessionSent=" + this.v2Sent + ", startTime=" + this.startTime + ", productionUsage=" + this.productionUsage
                + ", durationInMicro=" + this.durationInMicro + ", syncStatus=" + this.syncStatus + ", srEnabled=" + this.srEnabled + ", ratingDialogDetection="
                + this.ratingDialogDetection + ")";
    }

    public final SessionAppData getAppData() {
        return this.appData;
    }

    public final long getDurationInMicro() {
        return this.durationInMicro;
    }

    public final ProductionUsage getProductionUsage() {
        return this.productionUsage;
    }

    public final int getRandomId() {
        return this.randomId;
    }

    public final String getRatingDialogDetection() {
        return this.ratingDialogDetection;
    }

    public final long getSerial() {
        return this.serial;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final StartTime getStartTime() {
        return this.startTime;
    }

    public final StitchingState getStitchingState() {
        return this.stitchingState;
    }

    public final SyncStatus getSyncStatus() {
        return this.syncStatus;
    }

    public final SessionUserData getUserData() {
        return this.userData;
    }

    public final boolean isSrEnabled() {
        return this.srEnabled;
    }

    public final boolean isV2SessionSent() {
        return this.v2Sent;
    }

    /**
     * Builds new sessions; create$default takes the provider and srEnabled from Services when
     * their mask bits, 2 and 4, are set.
     */
    public static final class SessionFactory {
        public SessionFactory(DefaultConstructorMarker marker) {
            this();
        }

        public static IBGSession create$default(SessionFactory sessionFactory, InMemorySession inMemorySession, DataProvider dataProvider, boolean srEnabled, int mask, Object unused) {
            return sessionFactory.create(inMemorySession, (mask & 2) != 0 ? Services.INSTANCE.getDataProvider() : dataProvider, (mask & 4) != 0 ? Services.INSTANCE.isSrEnabled() : srEnabled);
        }

        /**
         * Takes id, start time and random id from the in-memory session, and user, app and usage
         * data plus stitching state from the provider. Mask 5633 makes the constructor set serial
         * to -1, duration to 0, sync status to RUNNING and rating detection to null whatever was
         * passed; v2Sent starts as true.
         */
        public final IBGSession create(InMemorySession inMemorySession, DataProvider dataProvider, boolean srEnabled) {
            Intrinsics.checkNotNullParameter(inMemorySession, "inMemorySession");
            Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
            String sessionId = inMemorySession.getId();
            SessionUserData userData = SessionUserData.Companion.create(dataProvider);
            SessionAppData appData = SessionAppData.Companion.create(dataProvider);
            StartTime startTime = inMemorySession.getStartTime();
            StitchingState stitchingState = dataProvider.getStitchingState(inMemorySession.getStartTime());
            ProductionUsage productionUsage = ProductionUsage.Companion.create(dataProvider);
            int randomId = inMemorySession.getRandomId();
            return new IBGSession(0L, sessionId, randomId, userData, appData, stitchingState, true, startTime, productionUsage, 0L, null, srEnabled, null, 5633, null);
        }

        public SessionFactory() {
        }
    }
}
