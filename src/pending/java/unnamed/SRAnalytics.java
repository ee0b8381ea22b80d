/*
 * Holds one session's counters, a storage-violation flag and a set of error entries. toJson writes
 * them to a JSON object, and Parser.fromJson reads the same keys back. fromJson first builds an
 * instance with only sessionId, using the masked constructor with every other field defaulted. It
 * then writes each key it finds through the setters and merges the errors array into the
 * instance's own set. Both directions catch any Throwable and return null instead. copy and
 * copy$default build new instances that hold whatever errors set they are given, and equals and
 * hashCode use all eleven fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Per-session counters, written and read as JSON under snake_case keys mirroring the field names.
 */
public final class SRAnalytics implements JsonConvertible {

    /**
     * Has no state. The marker constructor only delegates to the no-argument one, and the single
     * shared instance is built with a null marker.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Final and checked for null in both constructor paths that reach the full constructor, so
     * toJson, equals and hashCode can use it without a null check.
     */
    public final String sessionId;
    /**
     * The counters and the flag are public, mutable and unbounded. Negative or overflowed values
     * are stored and serialized as they are.
     */
    public long ibgLogsCount;
    public long networkLogsCount;
    public long userStepsCount;
    public long screenshotsMetadataCount;
    public long screenshotsCount;
    public long samplingDrops;
    public long sessionStorageViolationDrops;
    public long screenshotsStorageViolationDrops;
    public boolean aggregateStorageViolation;
    /**
     * The reference is final but the set's contents are not: Parser adds into it after
     * construction. It is a raw Set, so element types are not checked here, and toJson writes each
     * element through JSONArray.
     */
    public final Set errors;

    /**
     * Each set mask bit replaces its argument with a default: 0 for counts, false for the flag,
     * and a new empty LinkedHashSet for errors. Bit 1 has no default here, so sessionId is always
     * taken. Example: mask 2046 sets bits 2 through 1024, so only sessionId is used.
     */
    public SRAnalytics(String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount, long screenshotsMetadataCount, long screenshotsCount, long samplingDrops, long sessionStorageViolationDrops, long screenshotsStorageViolationDrops, boolean aggregateStorageViolation, Set errors, int mask, DefaultConstructorMarker marker) {
        // Bit 256 is tested with == 0 and the operands are swapped, which still means a set bit
        // gives 0. For example, mask 6 zeroes ibgLogsCount and networkLogsCount and keeps every
        // other argument.
        this(sessionId, (mask & 2) != 0 ? 0 : ibgLogsCount, (mask & 4) != 0 ? 0 : networkLogsCount, (mask & 8) != 0 ? 0 : userStepsCount, (mask & 16) != 0 ? 0 : screenshotsMetadataCount, (mask & 32) != 0 ? 0 : screenshotsCount, (mask & 64) != 0 ? 0 : samplingDrops, (mask & 128) != 0 ? 0 : sessionStorageViolationDrops, (mask & 256) == 0 ? screenshotsStorageViolationDrops : 0, (mask & 512) != 0 ? false : aggregateStorageViolation, (mask & 1024) != 0 ? new LinkedHashSet() : errors);
    }

    /**
     * sessionId and errors are checked for null. errors is stored as given, so later changes to
     * that set show up here.
     */
    public SRAnalytics(String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount, long screenshotsMetadataCount, long screenshotsCount, long samplingDrops, long sessionStorageViolationDrops, long screenshotsStorageViolationDrops, boolean aggregateStorageViolation, Set errors) {
        // Both checks run before any field is assigned, so a null sessionId or errors stops
        // construction before an instance exists.
        RuntimeChecks.checkParameterNotNull(sessionId, "sessionId");
        RuntimeChecks.checkParameterNotNull(errors, "errors");
        this.sessionId = sessionId;
        this.ibgLogsCount = ibgLogsCount;
        this.networkLogsCount = networkLogsCount;
        this.userStepsCount = userStepsCount;
        this.screenshotsMetadataCount = screenshotsMetadataCount;
        this.screenshotsCount = screenshotsCount;
        this.samplingDrops = samplingDrops;
        this.sessionStorageViolationDrops = sessionStorageViolationDrops;
        this.screenshotsStorageViolationDrops = screenshotsStorageViolationDrops;
        this.aggregateStorageViolation = aggregateStorageViolation;
        this.errors = errors;
    }

    /**
     * Each setter stores its value unchanged. Parser relies on them to fill an instance that was
     * first created with defaults.
     */
    public final long getIbgLogsCount() {
        return ibgLogsCount;
    }

    public final void setIbgLogsCount(long value) {
        ibgLogsCount = value;
    }

    public final long getNetworkLogsCount() {
        return networkLogsCount;
    }

    public final void setNetworkLogsCount(long value) {
        networkLogsCount = value;
    }

    public final long getUserStepsCount() {
        return userStepsCount;
    }

    public final void setUserStepsCount(long value) {
        userStepsCount = value;
    }

    public final long getScreenshotsCount() {
        return screenshotsCount;
    }

    public final void setScreenshotsCount(long value) {
        screenshotsCount = value;
    }

    public final long getScreenshotsMetadataCount() {
        return screenshotsMetadataCount;
    }

    public final void setScreenshotsMetadataCount(long value) {
        screenshotsMetadataCount = value;
    }

    public final long getSamplingDrops() {
        return samplingDrops;
    }

    public final void setSamplingDrops(long value) {
        samplingDrops = value;
    }

    public final long getSessionStorageViolationDrops() {
        return sessionStorageViolationDrops;
    }

    public final void setSessionStorageViolationDrops(long value) {
        sessionStorageViolationDrops = value;
    }

    public final long getScreenshotsStorageViolationDrops() {
        return screenshotsStorageViolationDrops;
    }

    public final void setScreenshotsStorageViolationDrops(long value) {
        screenshotsStorageViolationDrops = value;
    }

    public final boolean getAggregateStorageViolation() {
        return aggregateStorageViolation;
    }

    public final void setAggregateStorageViolation(boolean value) {
        aggregateStorageViolation = value;
    }

    /**
     * Returns the live set rather than a copy, so callers that add to it change this instance's
     * JSON, equality and hash.
     */
    public final Set getErrors() {
        return errors;
    }

    public final String getSessionId() {
        return sessionId;
    }

    /**
     * Never throws. Any failure while building the object returns null, and errors becomes a JSON
     * array of the set's elements.
     */
    @Override
    public JSONObject toJson() {
        // Holds either the wrapped JSONObject or a wrapped failure until the isFailure check
        // decides between the object and null.
        Object result;
        try {
            Outcome.Companion companion = Outcome.COMPANION;
            JSONObject json = new JSONObject();
            json.put("session_id", sessionId);
            json.put("ibg_logs_count", ibgLogsCount);
            json.put("network_logs_count", networkLogsCount);
            json.put("user_steps_count", userStepsCount);
            json.put("screenshots_metadata_count", screenshotsMetadataCount);
            json.put("screenshots_count", screenshotsCount);
            json.put("sampling_drops", samplingDrops);
            json.put("session_storage_violation_drops", sessionStorageViolationDrops);
            json.put("screenshots_storage_violation_drops", screenshotsStorageViolationDrops);
            json.put("aggregate_storage_violation", aggregateStorageViolation);
            // Elements come out in the set's iteration order. For the LinkedHashSet created by the
            // masked constructor, that is insertion order.
            json.put("errors", new JSONArray(errors));
            result = Outcome.wrap(json);
        } catch (Throwable e) {
            Outcome.Companion companion2 = Outcome.COMPANION;
            result = Outcome.wrap(OutcomeFailures.createFailure(e));
        }
        // A failure becomes null here, so the cast below only ever sees the JSONObject or null.
        if (Outcome.isFailure(result)) {
            result = null;
        }
        return (JSONObject) result;
    }

    /**
     * Here a set mask bit keeps the original's value, unlike the constructor, where a bit selects
     * a default. With bit 1024 set, the copy shares the original's errors set.
     */
    public static SRAnalytics copy$default(SRAnalytics original, String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount, long screenshotsMetadataCount, long screenshotsCount, long samplingDrops, long sessionStorageViolationDrops, long screenshotsStorageViolationDrops, boolean aggregateStorageViolation, Set errors, int mask, Object marker) {
        // Bit 1 does count here, unlike in the masked constructor. Mask 2046 keeps every field of
        // the original except sessionId. That yields a copy under a new session id that still
        // shares the original's errors set.
        return original.copy((mask & 1) != 0 ? original.sessionId : sessionId, (mask & 2) != 0 ? original.ibgLogsCount : ibgLogsCount, (mask & 4) != 0 ? original.networkLogsCount : networkLogsCount, (mask & 8) != 0 ? original.userStepsCount : userStepsCount, (mask & 16) != 0 ? original.screenshotsMetadataCount : screenshotsMetadataCount, (mask & 32) != 0 ? original.screenshotsCount : screenshotsCount, (mask & 64) != 0 ? original.samplingDrops : samplingDrops, (mask & 128) != 0 ? original.sessionStorageViolationDrops : sessionStorageViolationDrops, (mask & 256) != 0 ? original.screenshotsStorageViolationDrops : screenshotsStorageViolationDrops, (mask & 512) != 0 ? original.aggregateStorageViolation : aggregateStorageViolation, (mask & 1024) != 0 ? original.errors : errors);
    }

    public final SRAnalytics copy(String sessionId, long ibgLogsCount, long networkLogsCount, long userStepsCount, long screenshotsMetadataCount, long screenshotsCount, long samplingDrops, long sessionStorageViolationDrops, long screenshotsStorageViolationDrops, boolean aggregateStorageViolation, Set errors) {
        // The same null checks the constructor makes, applied to the values chosen by copy$default
        // or by a direct caller.
        RuntimeChecks.checkParameterNotNull(sessionId, "sessionId");
        RuntimeChecks.checkParameterNotNull(errors, "errors");
        // The errors set passed in is shared, not duplicated, so adding to it affects every
        // instance holding it.
        return new SRAnalytics(sessionId, ibgLogsCount, networkLogsCount, userStepsCount, screenshotsMetadataCount, screenshotsCount, samplingDrops, sessionStorageViolationDrops, screenshotsStorageViolationDrops, aggregateStorageViolation, errors);
    }

    /**
     * Compares all eleven fields, including the mutable counters and errors.
     */
    public boolean equals(Object other) {
        // A same-reference match returns at once, before any field is read.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        boolean isAnalytics = other instanceof SRAnalytics;
        if (!isAnalytics) {
            return false;
        }
        SRAnalytics that = (SRAnalytics) other;
        // sessionId is compared first and errors last. The comparison goes through
        // RuntimeChecks.areEqual rather than a direct equals call.
        if (!RuntimeChecks.areEqual(this.sessionId, that.sessionId)) {
            return false;
        }
        // One local is reused for every long field. Each counter is compared by exact value, so 0
        // and 1 differ even when all else matches.
        long otherLong = that.ibgLogsCount;
        if (ibgLogsCount != otherLong) {
            return false;
        }
        otherLong = that.networkLogsCount;
        if (networkLogsCount != otherLong) {
            return false;
        }
        otherLong = that.userStepsCount;
        if (userStepsCount != otherLong) {
            return false;
        }
        otherLong = that.screenshotsMetadataCount;
        if (screenshotsMetadataCount != otherLong) {
            return false;
        }
        otherLong = that.screenshotsCount;
        if (screenshotsCount != otherLong) {
            return false;
        }
        otherLong = that.samplingDrops;
        if (samplingDrops != otherLong) {
            return false;
        }
        otherLong = that.sessionStorageViolationDrops;
        if (sessionStorageViolationDrops != otherLong) {
            return false;
        }
        otherLong = that.screenshotsStorageViolationDrops;
        if (screenshotsStorageViolationDrops != otherLong) {
            return false;
        }
        // The flag is compared before errors, which keeps the set comparison for last.
        boolean otherBool = that.aggregateStorageViolation;
        if (aggregateStorageViolation != otherBool) {
            return false;
        }
        // How the two sets are judged equal depends on RuntimeChecks.areEqual, called with the two
        // set references.
        if (!RuntimeChecks.areEqual(this.errors, that.errors)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same fields as equals, combined with multiplier 31. Because counters are mutable,
     * changing them changes the hash, so an instance should not be mutated while it sits in a
     * hash-based collection.
     */
    public int hashCode() {
        // Long.hashCode folds a long into an int as (int)(v ^ (v >>> 32)), so a count of 1 adds 1
        // and a count of 2^32 also adds 1. The flag adds 1 or 0. An empty errors set adds 0, so a
        // fresh parsed instance with only sessionId hashes to sessionId.hashCode() times 31 to the
        // tenth power, with int overflow wrapping.
        return (((((((((sessionId.hashCode() * 31 + Long.hashCode(ibgLogsCount)) * 31 + Long.hashCode(networkLogsCount)) * 31 + Long.hashCode(userStepsCount)) * 31 + Long.hashCode(screenshotsMetadataCount)) * 31 + Long.hashCode(screenshotsCount)) * 31 + Long.hashCode(samplingDrops)) * 31 + Long.hashCode(sessionStorageViolationDrops)) * 31 + Long.hashCode(screenshotsStorageViolationDrops)) * 31 + (aggregateStorageViolation ? 1 : 0)) * 31 + errors.hashCode();
    }

    public String toString() {
        // errors is printed through the set's own toString, so entries appear in its iteration
        // order.
        return "SRAnalytics(sessionId=" + sessionId + ", ibgLogsCount=" + ibgLogsCount + ", networkLogsCount=" + networkLogsCount + ", userStepsCount=" + userStepsCount + ", screenshotsMetadataCount=" + screenshotsMetadataCount + ", screenshotsCount=" + screenshotsCount + ", samplingDrops=" + samplingDrops + ", sessionStorageViolationDrops=" + sessionStorageViolationDrops + ", screenshotsStorageViolationDrops=" + screenshotsStorageViolationDrops + ", aggregateStorageViolation=" + aggregateStorageViolation + ", errors=" + errors + ")";
    }

    /**
     * Keeps no fields of its own, so one shared instance can serve every caller.
     */
    public static final class Parser {

        public static final Parser instance = new Parser();

        /**
         * Returns null when session_id is missing or anything throws. Each other key is applied
         * only if present, and absent ones stay 0, false or empty.
         */
        public final SRAnalytics fromJson(JSONObject json) {
            // This check sits outside the try, so anything it throws reaches the caller rather
            // than becoming a null result.
            RuntimeChecks.checkParameterNotNull(json, "json");
            Object result;
            try {
                Outcome.Companion companion = Outcome.COMPANION;
                // Each key uses the same pattern: has() picks json or null, and only a present key
                // is read. Checking has() first keeps an absent key apart from a present key whose
                // value cannot be read.
                JSONObject source = json.has("session_id") ? json : null;
                String sessionId;
                SRAnalytics analytics;
                // optString never returns null, so a present session_id always yields an instance.
                if (source != null && (sessionId = source.optString("session_id")) != null) {
                    // Mask 2046 defaults every field except sessionId, which gives zero counts,
                    // false and a fresh empty errors set.
                    analytics = new SRAnalytics(sessionId, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 2046, null);
                } else {
                    analytics = null;
                }
                // Counter keys are read even when session_id was absent, but with analytics null
                // their values are dropped and the method still returns null.
                source = json.has("ibg_logs_count") ? json : null;
                if (source != null) {
                    // optLong falls back to 0 when the value cannot be read as a number.
                    long value = source.optLong("ibg_logs_count");
                    if (analytics != null) {
                        analytics.setIbgLogsCount(value);
                    }
                }
                source = json.has("network_logs_count") ? json : null;
                if (source != null) {
                    // optLong truncates non-integral numbers, so 3.9 stores 3. A present value
                    // that cannot be read as a number stores 0 and overwrites the default with the
                    // same 0.
                    long value = source.optLong("network_logs_count");
                    if (analytics != null) {
                        analytics.setNetworkLogsCount(value);
                    }
                }
                source = json.has("user_steps_count") ? json : null;
                if (source != null) {
                    long value = source.optLong("user_steps_count");
                    if (analytics != null) {
                        analytics.setUserStepsCount(value);
                    }
                }
                source = json.has("screenshots_metadata_count") ? json : null;
                if (source != null) {
                    long value = source.optLong("screenshots_metadata_count");
                    if (analytics != null) {
                        analytics.setScreenshotsMetadataCount(value);
                    }
                }
                source = json.has("screenshots_count") ? json : null;
                if (source != null) {
                    long value = source.optLong("screenshots_count");
                    if (analytics != null) {
                        analytics.setScreenshotsCount(value);
                    }
                }
                source = json.has("sampling_drops") ? json : null;
                if (source != null) {
                    long value = source.optLong("sampling_drops");
                    if (analytics != null) {
                        analytics.setSamplingDrops(value);
                    }
                }
                source = json.has("session_storage_violation_drops") ? json : null;
                if (source != null) {
                    long value = source.optLong("session_storage_violation_drops");
                    if (analytics != null) {
                        analytics.setSessionStorageViolationDrops(value);
                    }
                }
                source = json.has("screenshots_storage_violation_drops") ? json : null;
                if (source != null) {
                    long value = source.optLong("screenshots_storage_violation_drops");
                    if (analytics != null) {
                        analytics.setScreenshotsStorageViolationDrops(value);
                    }
                }
                source = json.has("aggregate_storage_violation") ? json : null;
                if (source != null) {
                    // optBoolean accepts a boolean or the strings true and false, ignoring case.
                    // Any other present value stores false.
                    boolean value = source.optBoolean("aggregate_storage_violation");
                    if (analytics != null) {
                        analytics.setAggregateStorageViolation(value);
                    }
                }
                // A missing errors key, or one that is not an array, leaves the set empty.
                JSONArray jsonArray = json.optJSONArray("errors");
                if (jsonArray != null) {
                    // Converted through JsonUtils.toStringSet. A null result leaves the errors set
                    // untouched.
                    Set<String> errors = JsonUtils.toStringSet(jsonArray);
                    if (errors != null && analytics != null) {
                        // Entries are added to the set the instance already holds, so anything it
                        // contained is kept.
                        Set errors2 = analytics.getErrors();
                        if (errors2 != null) {
                            // Added into a set, so duplicate error strings collapse into one
                            // entry.
                            errors2.addAll(errors);
                        }
                    }
                }
                // When session_id was missing, this wraps null, and the method returns null
                // without any failure having occurred.
                result = Outcome.wrap(analytics);
            } catch (Throwable e) {
                Outcome.Companion companion2 = Outcome.COMPANION;
                result = Outcome.wrap(OutcomeFailures.createFailure(e));
            }
            // Any Throwable caught above ends here as null. A malformed document can therefore
            // never yield a partly filled instance.
            if (Outcome.isFailure(result)) {
                result = null;
            }
            return (SRAnalytics) result;
        }
    }
}
