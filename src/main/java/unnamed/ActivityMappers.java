/*
 * Converts an activity between its database form (DatabaseActivityFullLinkdataJSON) and its
 * network form (ActivityFullLinkdataJSON), one direction per Companion method, field by field.
 * Going to the network form, null id, name, user, sport and start-date strings become empty
 * strings, and every list is copied into a new mutable list. Going to the database form, values
 * pass straight through, except that a null rawLocations list is skipped. A round trip is
 * therefore not always exact: a database row with a null name comes back with name "".
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;

import java.util.List;

/**
 * Holds no state of its own; both mappers are reached through the static Companion instance, for
 * example ActivityMappers.Companion.toDbActivity(json).
 */
public final class ActivityMappers {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes the marker only to tell it apart from the no-arg constructor, which it delegates
         * to; the static field above is built through it.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds a new network object from a database object without changing the input; a null
         * dbActivity fails at once in checkNotNullParameter.
         */
        public final ActivityFullLinkdataJSON toLinkdataJson(DatabaseActivityFullLinkdataJSON dbActivity) {
            Intrinsics.checkNotNullParameter(dbActivity, "dbActivity");
            ActivityFullLinkdataJSON activityFullLinkdataJSON = new ActivityFullLinkdataJSON();
            // One Object variable is reused for each nullable string field and cast back to String
            // when set; this is safe only because each getter read into it returns a String or
            // null.
            Object value = dbActivity.getId();
            if (value == null) {
                // A missing id is sent as "", so the network object never holds a null id; the
                // same defaulting is repeated below for name, user, sport and startDateString.
                value = "";
            }
            activityFullLinkdataJSON.setId((String)value);
            value = dbActivity.getName();
            Object nonNullValue = value;
            if (value == null) {
                nonNullValue = "";
            }
            activityFullLinkdataJSON.setName((String)nonNullValue);
            value = dbActivity.getUser();
            nonNullValue = value;
            if (value == null) {
                nonNullValue = "";
            }
            activityFullLinkdataJSON.setUser((String)nonNullValue);
            value = dbActivity.getSport();
            nonNullValue = value;
            if (value == null) {
                nonNullValue = "";
            }
            activityFullLinkdataJSON.setSport((String)nonNullValue);
            // Unlike the string fields above, userDevice and all later fields are passed through
            // as they are, with no default for null.
            activityFullLinkdataJSON.setUserDevice(dbActivity.getUserDevice());
            value = dbActivity.getStartDateString();
            nonNullValue = value;
            if (value == null) {
                nonNullValue = "";
            }
            activityFullLinkdataJSON.setStartDateString((String)nonNullValue);
            activityFullLinkdataJSON.setDuration(dbActivity.getDuration());
            activityFullLinkdataJSON.setLatitude(dbActivity.getLatitude());
            activityFullLinkdataJSON.setLongitude(dbActivity.getLongitude());
            activityFullLinkdataJSON.setElevation(dbActivity.getElevation());
            activityFullLinkdataJSON.setManual(dbActivity.isManual());
            activityFullLinkdataJSON.setComment(dbActivity.getComment());
            activityFullLinkdataJSON.setConnector(dbActivity.getConnector());
            activityFullLinkdataJSON.setUserSession(dbActivity.getUserSession());
            activityFullLinkdataJSON.setCorrectedElevation(dbActivity.isCorrectedElevation());
            activityFullLinkdataJSON.setThumbnail(dbActivity.getThumbnail());
            activityFullLinkdataJSON.setMap(dbActivity.getMap());
            activityFullLinkdataJSON.setRawDataSummaries(dbActivity.getRawDataSummaries());
            activityFullLinkdataJSON.setTrackFlag(dbActivity.isTrackFlag());
            activityFullLinkdataJSON.setDatastreamFlag(dbActivity.isDatastreamFlag());
            activityFullLinkdataJSON.setCreatedAt(dbActivity.getCreatedAt());
            activityFullLinkdataJSON.setUpdatedAt(dbActivity.getUpdatedAt());
            // Kotlin's toMutableList builds a new list, so later edits to the network object's
            // list do not reach the database object's list, and it stays mutable even if the
            // source list is read-only.
            activityFullLinkdataJSON.setImages(CollectionsKt.toMutableList(dbActivity.getImages()));
            activityFullLinkdataJSON.setGlobalChallenges(CollectionsKt.toMutableList(dbActivity.getGlobalChallenges()));
            activityFullLinkdataJSON.setAvailableDatatypes(CollectionsKt.toMutableList(dbActivity.getAvailableDatatypes()));
            activityFullLinkdataJSON.setRawDatastream(CollectionsKt.toMutableList(dbActivity.getRawDatastream()));
            activityFullLinkdataJSON.setRawLocations(CollectionsKt.toMutableList(dbActivity.getRawLocations()));
            activityFullLinkdataJSON.setEquipments(CollectionsKt.toMutableList(dbActivity.getEquipments()));
            activityFullLinkdataJSON.setTags(CollectionsKt.toMutableList(dbActivity.getTags()));
            return activityFullLinkdataJSON;
        }

        /**
         * Builds a new database object from a network object; a null argument fails in
         * checkNotNullParameter, and nullable strings are not replaced with "" as they are in the
         * other direction.
         */
        public final DatabaseActivityFullLinkdataJSON toDbActivity(ActivityFullLinkdataJSON activityFullLinkdataJSON) {
            Intrinsics.checkNotNullParameter(activityFullLinkdataJSON, "activity");
            DatabaseActivityFullLinkdataJSON databaseActivityFullLinkdataJSON = new DatabaseActivityFullLinkdataJSON();
            databaseActivityFullLinkdataJSON.setId(activityFullLinkdataJSON.getId());
            databaseActivityFullLinkdataJSON.setName(activityFullLinkdataJSON.getName());
            databaseActivityFullLinkdataJSON.setUser(activityFullLinkdataJSON.getUser());
            databaseActivityFullLinkdataJSON.setSport(activityFullLinkdataJSON.getSport());
            databaseActivityFullLinkdataJSON.setUserDevice(activityFullLinkdataJSON.getUserDevice());
            databaseActivityFullLinkdataJSON.setStartDateString(activityFullLinkdataJSON.getStartDateString());
            databaseActivityFullLinkdataJSON.setDuration(activityFullLinkdataJSON.getDuration());
            databaseActivityFullLinkdataJSON.setLatitude(activityFullLinkdataJSON.getLatitude());
            databaseActivityFullLinkdataJSON.setLongitude(activityFullLinkdataJSON.getLongitude());
            databaseActivityFullLinkdataJSON.setElevation(activityFullLinkdataJSON.getElevation());
            databaseActivityFullLinkdataJSON.setManual(activityFullLinkdataJSON.isManual());
            databaseActivityFullLinkdataJSON.setComment(activityFullLinkdataJSON.getComment());
            databaseActivityFullLinkdataJSON.setConnector(activityFullLinkdataJSON.getConnector());
            databaseActivityFullLinkdataJSON.setUserSession(activityFullLinkdataJSON.getUserSession());
            databaseActivityFullLinkdataJSON.setCorrectedElevation(activityFullLinkdataJSON.isCorrectedElevation());
            databaseActivityFullLinkdataJSON.setThumbnail(activityFullLinkdataJSON.getThumbnail());
            databaseActivityFullLinkdataJSON.setMap(activityFullLinkdataJSON.getMap());
            databaseActivityFullLinkdataJSON.setRawDataSummaries(activityFullLinkdataJSON.getRawDataSummaries());
            databaseActivityFullLinkdataJSON.setTrackFlag(activityFullLinkdataJSON.isTrackFlag());
            databaseActivityFullLinkdataJSON.setDatastreamFlag(activityFullLinkdataJSON.isDatastreamFlag());
            databaseActivityFullLinkdataJSON.setCreatedAt(activityFullLinkdataJSON.getCreatedAt());
            databaseActivityFullLinkdataJSON.setUpdatedAt(activityFullLinkdataJSON.getUpdatedAt());
            // The list getters are handed straight to the setters, with no toMutableList step as
            // in toLinkdataJson.
            databaseActivityFullLinkdataJSON.setImages(activityFullLinkdataJSON.getImages());
            databaseActivityFullLinkdataJSON.setGlobalChallenges(activityFullLinkdataJSON.getGlobalChallenges());
            databaseActivityFullLinkdataJSON.setAvailableDatatypes(activityFullLinkdataJSON.getAvailableDatatypes());
            databaseActivityFullLinkdataJSON.setRawDatastream(activityFullLinkdataJSON.getRawDatastream());
            List<String> rawLocations = activityFullLinkdataJSON.getRawLocations();
            // When the network object has no rawLocations, the setter is not called, so the
            // database object keeps whatever value its constructor gave that field instead of
            // receiving null.
            if (rawLocations != null) {
                databaseActivityFullLinkdataJSON.setRawLocations(rawLocations);
            }
            databaseActivityFullLinkdataJSON.setEquipments(activityFullLinkdataJSON.getEquipments());
            databaseActivityFullLinkdataJSON.setTags(activityFullLinkdataJSON.getTags());
            return databaseActivityFullLinkdataJSON;
        }
    }

}
