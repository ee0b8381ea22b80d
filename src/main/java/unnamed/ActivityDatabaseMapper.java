/*
 * Converts activities between the network JSON types and the stored types, choosing the conversion
 * by the runtime class of the object. Import and full activities go to converters on
 * ActivityMapper.companion and ActivityMappers.Companion, while the plain list form is copied
 * field by field here. The list methods run the single-object converters in input order, and any
 * object of an unknown class stops the whole list with IllegalArgumentException.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps activities between their Linkdata form and the form kept on the phone, by kind: an
 * activity recorded by a device (import record), one of the Linkdata list (simple) or one with
 * all its details (full).
 */
public final class ActivityDatabaseMapper {

    /**
     * Shared instance; the mapping methods keep no fields, so one object serves all callers.
     */
    public static final ActivityDatabaseMapper INSTANCE = new ActivityDatabaseMapper();

    private ActivityDatabaseMapper() {
    }

    public IDatabaseActivityLinkdata toDatabase(IActivityLinkdata activity) {
        if (activity instanceof ActivityImportLinkdataJSON) {
            return ActivityMapper.companion.toActivity((ActivityImportLinkdataJSON) activity);
        }
        if (activity instanceof ActivityFullLinkdataJSON) {
            return ActivityMappers.Companion.toDbActivity((ActivityFullLinkdataJSON) activity);
        }
        if (activity instanceof ActivityLinkdataJSON) {
            return toDatabaseSimple((ActivityLinkdataJSON) activity);
        }
        // A null activity matches no instanceof check and fails here with NullPointerException on
        // getName, not IllegalArgumentException.
        throw new IllegalArgumentException("Not a Linkdata activity: " + activity.getName());
    }

    /**
     * Mirrors toDatabase: the branch depends on whether the object is an ActivityLinkRecord, a
     * full stored activity or a plain one.
     */
    public IActivityLinkdata fromDatabase(IDatabaseActivityLinkdata activity) {
        if (activity instanceof ActivityLinkRecord) {
            return ActivityMapper.companion.toLinkdataJson((ActivityLinkRecord) activity);
        }
        if (activity instanceof DatabaseActivityFullLinkdataJSON) {
            return ActivityMappers.Companion.toLinkdataJson((DatabaseActivityFullLinkdataJSON) activity);
        }
        if (activity instanceof DatabaseActivityLinkdataJSON) {
            return fromDatabaseSimple((DatabaseActivityLinkdataJSON) activity);
        }
        // Likewise a null stored activity reaches this line and throws NullPointerException from
        // getId.
        throw new IllegalArgumentException("Not a stored activity: " + activity.getId());
    }

    /**
     * Builds a new list of the same size and order as the input; one unconvertible element throws
     * and no partial list is returned.
     */
    public List<IActivityLinkdata> toActivityLinkdataList(List<? extends IDatabaseActivityLinkdata> activities) {
        List<IActivityLinkdata> list = new ArrayList<>();
        for (IDatabaseActivityLinkdata activity : activities) {
            list.add(fromDatabase(activity));
        }
        return list;
    }

    /**
     * Same pattern in the other direction, each element passing through toDatabase.
     */
    public List<IDatabaseActivityLinkdata> toDatabaseList(List<? extends IActivityLinkdata> activities) {
        List<IDatabaseActivityLinkdata> list = new ArrayList<>();
        for (IActivityLinkdata activity : activities) {
            list.add(toDatabase(activity));
        }
        return list;
    }

    /**
     * Copies the getter values directly with no null handling, unlike fromDatabaseSimple, which
     * replaces null text and wraps each list in a new ArrayList.
     */
    public static DatabaseActivityLinkdataJSON toDatabaseSimple(ActivityLinkdataJSON activity) {
        DatabaseActivityLinkdataJSON db = new DatabaseActivityLinkdataJSON();
        db.setId(activity.getId());
        db.setName(activity.getName());
        db.setUser(activity.getUser());
        db.setSport(activity.getSport());
        db.setUserDevice(activity.getUserDevice());
        db.setStartDateString(activity.getStartDateString());
        db.setDuration(activity.getDuration());
        db.setLatitude(activity.getLatitude());
        db.setLongitude(activity.getLongitude());
        db.setElevation(activity.getElevation());
        db.setManual(activity.isManual());
        db.setComment(activity.getComment());
        db.setConnector(activity.getConnector());
        db.setUserSession(activity.getUserSession());
        db.setCorrectedElevation(activity.isCorrectedElevation());
        db.setThumbnail(activity.getThumbnail());
        db.setRawDataSummaries(activity.getRawDataSummaries());
        db.setTrackFlag(activity.isTrackFlag());
        db.setDatastreamFlag(activity.isDatastreamFlag());
        db.setCreatedAt(activity.getCreatedAt());
        db.setUpdatedAt(activity.getUpdatedAt());
        db.setImages(activity.getImages());
        db.setGlobalChallenges(activity.getGlobalChallenges());
        db.setAvailableDatatypes(activity.getAvailableDatatypes());
        db.setRawDatastream(activity.getRawDatastream());
        db.setRawLocations(activity.getRawLocations());
        db.setEquipments(activity.getEquipments());
        db.setTags(activity.getTags());
        return db;
    }

    /**
     * Null text becomes empty text, as the Linkdata form holds no null id, name, user, sport or
     * start date.
     */
    public static ActivityLinkdataJSON fromDatabaseSimple(DatabaseActivityLinkdataJSON db) {
        ActivityLinkdataJSON activity = new ActivityLinkdataJSON();
        activity.setId(orEmpty(db.getId()));
        activity.setName(orEmpty(db.getName()));
        activity.setUser(orEmpty(db.getUser()));
        activity.setSport(orEmpty(db.getSport()));
        // Only id, name, user, sport and start date go through orEmpty; userDevice, comment and
        // the other fields keep a null as it is.
        activity.setUserDevice(db.getUserDevice());
        activity.setStartDateString(orEmpty(db.getStartDateString()));
        activity.setDuration(db.getDuration());
        activity.setLatitude(db.getLatitude());
        activity.setLongitude(db.getLongitude());
        activity.setElevation(db.getElevation());
        activity.setManual(db.isManual());
        activity.setComment(db.getComment());
        activity.setConnector(db.getConnector());
        activity.setUserSession(db.getUserSession());
        activity.setCorrectedElevation(db.isCorrectedElevation());
        activity.setThumbnail(db.getThumbnail());
        activity.setRawDataSummaries(db.getRawDataSummaries());
        activity.setTrackFlag(db.isTrackFlag());
        activity.setDatastreamFlag(db.isDatastreamFlag());
        activity.setCreatedAt(db.getCreatedAt());
        activity.setUpdatedAt(db.getUpdatedAt());
        // Each list is copied into a new ArrayList, so later changes to the returned activity's
        // lists do not reach the stored object's lists; a null list from the stored object throws
        // NullPointerException here.
        activity.setImages(new ArrayList<>(db.getImages()));
        activity.setGlobalChallenges(new ArrayList<>(db.getGlobalChallenges()));
        activity.setAvailableDatatypes(new ArrayList<>(db.getAvailableDatatypes()));
        activity.setRawDatastream(new ArrayList<>(db.getRawDatastream()));
        activity.setRawLocations(new ArrayList<>(db.getRawLocations()));
        activity.setEquipments(new ArrayList<>(db.getEquipments()));
        activity.setTags(new ArrayList<>(db.getTags()));
        return activity;
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
