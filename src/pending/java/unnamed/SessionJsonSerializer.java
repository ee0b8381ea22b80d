/*
 * Turns an SRAnalytics session into a flat JSONObject of counters under short keys, for use
 * wherever a JsonConverter is expected. convert casts its argument and passes it to toJson. toJson
 * first asks collectEnabledFeatures for the names of the drop causes seen in the session, then
 * writes the counters, a computed total and the errors array. Companion holds no state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionJsonSerializer implements JsonConverter {

    public static final Companion Companion = new Companion(null);

    /**
     * Ctor.
     */
    public SessionJsonSerializer() {}

    @Override
    public Object convert(Object data) throws JSONException {
        // Any argument that is not an SRAnalytics throws ClassCastException.
        return toJson((SRAnalytics) data);
    }

    /**
     * Names are added in the fixed order Sampling, SessionSize, DiskSize, ScreenshotsSize. The
     * three counters count only when above zero, while DiskSize follows a boolean flag.
     */
    public JSONArray collectEnabledFeatures(final SRAnalytics session) {
        final JSONArray enabledFeatures = new JSONArray();
        if (session.getSamplingDrops() > 0) enabledFeatures.put("Sampling");

        if (session.getSessionStorageViolationDrops() > 0) enabledFeatures.put("SessionSize");

        if (session.getAggregateStorageViolation()) enabledFeatures.put("DiskSize");

        if (session.getScreenshotsStorageViolationDrops() > 0) enabledFeatures.put("ScreenshotsSize");
        return enabledFeatures;
    }

    public JSONObject toJson(final SRAnalytics session) throws JSONException{
        final JSONObject json = new JSONObject();

        final JSONArray enabledModules = collectEnabledFeatures(session);
        // The dd key is left out entirely when no feature applies, not written as an empty array.
        if (enabledModules.length() != 0) json.put(K_DD, enabledModules);

        json.put(K_IL, session.getIbgLogsCount());
        json.put(K_NL, session.getNetworkLogsCount());
        json.put(K_UL, session.getUserStepsCount());
        json.put(K_SML, session.getScreenshotsMetadataCount());
        // The screenshots count is not part of the total: il 3, nl 2, ul 5 and sml 1 give t 11,
        // with st written apart. The sum is plain int arithmetic.
        final int totalEntries =
                (session.getIbgLogsCount() +
                        session.getNetworkLogsCount() +
                        session.getUserStepsCount() +
                        session.getScreenshotsMetadataCount());
        json.put(K_T, totalEntries);

        json.put(K_ST, session.getScreenshotsCount());

        json.put(K_S, session.getSamplingDrops());
        json.put(K_SS, session.getSessionStorageViolationDrops());
        json.put(K_SSS, session.getScreenshotsStorageViolationDrops());

        final JSONArray logs = new JSONArray(session.getErrors());
        json.put(K_E, logs);

        return json;
    }

    /**
     * Enabled features, see {@link #collectEnabledFeatures}
     */
    static final String K_DD = "dd";
    /**
     * As toJson writes them, il, nl and ul hold getIbgLogsCount, getNetworkLogsCount and
     * getUserStepsCount.
     */
    static final String K_IL = "il";
    static final String K_NL = "nl";
    static final String K_UL = "ul";
    /**
     * Screenshots metadata count
     */
    static final String K_SML = "sml";
    /**
     * Total entries
     * */
    static final String K_T = "t";
    /**
     * Screenshots count
     * */
    static final String K_ST = "st";
    /**
     * Sampling drops
     * */
    static final String K_S = "s";
    /**
     * Session size violation count
     * */
    static final String K_SS = "ss";
    /**
     * Screenshots size violation count
     * */
    static final String K_SSS = "sss";
    /**
     * Errors
     * */
    static final String K_E = "e";

    /**
     * The marker constructor ignores its argument and delegates to the empty one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}
    }
}
