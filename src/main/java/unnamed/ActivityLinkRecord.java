/*
 * Holds one activity record as a Realm object: scalar fields for a time, a key, several texts,
 * numbers and a flag, plus a device reference and three lists of summaries, data streams and
 * locations. Each public getX/setX forwards to a realmGetX/realmSetX accessor, and only those
 * accessors read or write the persisted fields, so the accessors alone decide which field backs
 * each property. The constructor fills the three lists with empty lists, and the list setters
 * later refill them in place. Equality and hashing are keyed on the time value, which is also the
 * primary key.
 */
package unnamed;

import io.realm.RealmList;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;

import java.util.List;

public class ActivityLinkRecord extends RealmObject implements IDatabaseActivityLinkdata, ActivityMarker {
    // Fields carry the schema's names (see ActivityMapper for the pairing with the accessors).
    @PrimaryKey
    public long timeActivityPrimaryKey;
    public String activityId;
    public String sport;
    public String startdate;
    public String name;
    public String user;
    public String userDevice;
    public int duration;
    public float latitude;
    public float elevation;
    public float longitude;
    public boolean manual;
    public String connector;
    public DatabaseDevice device;
    public RealmList<DataSummary> dataSummaries;
    public RealmList<PriorityItem> datastream;
    public RealmList<DatabaseLocation> locations;
    /**
     * Final and transient, assigned once in the constructor, so getStatus returns PENDING for
     * every instance.
     */
    public final transient IDatabaseActivityLinkdata.Status status;

    /**
     * The three lists must be non-null after construction, because setSummaries, setDataStreams
     * and setLocations call clear() on the held list instead of replacing it.
     */
    public ActivityLinkRecord() {
        // proxy subclasses prepare their context before the fields are set
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        status = IDatabaseActivityLinkdata.Status.PENDING;
        realmSetSummaries(new RealmList<>());
        realmSetDataStreams(new RealmList<>());
        realmSetLocations(new RealmList<>());
    }

    /**
     * The description is kept in the sport field, which realmSetDescription writes.
     */
    @Override
    public String realmGetDescription() {
        return sport;
    }

    public final float getDistance() {
        return realmGetDistance();
    }

    /**
     * The tag is stored in userDevice, and realmGetTag reads it back from there.
     */
    @Override
    public void realmSetTag(String tag) {
        this.userDevice = tag;
    }

    @Override
    public void realmSetSummaries(RealmList summaries) {
        this.dataSummaries = summaries;
    }

    public final RealmList<DatabaseLocation> getLocations() {
        return realmGetLocations();
    }

    /**
     * The name is stored in startdate, not in the name field; the name field holds the summary
     * (see realmSetSummary).
     */
    @Override
    public void realmSetName(String name) {
        this.startdate = name;
    }

    /**
     * Returns the float kept in elevation by realmSetDuration; the int duration field backs
     * getCount instead.
     */
    public final float getDuration() {
        return realmGetDuration();
    }

    public final String getSummary() {
        return realmGetSummary();
    }

    public String getDescription() {
        return realmGetDescription();
    }

    public String getName() {
        return realmGetName();
    }

    @Override
    public void realmSetDataStreams(RealmList dataStreams) {
        this.datastream = dataStreams;
    }

    public final long getTime() {
        return realmGetTime();
    }

    /**
     * Altitude is written to longitude, and realmGetAltitude reads it from there.
     */
    @Override
    public void realmSetAltitude(float altitude) {
        this.longitude = altitude;
    }

    public final String getNote() {
        return realmGetNote();
    }

    @Override
    public void realmSetLocations(RealmList locations) {
        this.locations = locations;
    }

    public final String getTag() {
        return realmGetTag();
    }

    @Override
    public void realmSetDuration(float duration) {
        this.elevation = duration;
    }

    public final boolean isActive() {
        return realmGetActive();
    }

    public final void setComment(String comment) {
        realmSetComment(comment);
    }

    /**
     * Distance is stored in latitude.
     */
    @Override
    public void realmSetDistance(float distance) {
        this.latitude = distance;
    }

    /**
     * Rejects a null argument before any change, then clears the held RealmList and adds the items
     * in order, so anyone holding the list from getSummaries sees the new contents. Passing that
     * same list in empties it before the copy, so it ends up empty.
     */
    public final void setSummaries(List<? extends DataSummary> dataSummaries) {
        Intrinsics.checkNotNullParameter(dataSummaries, "dataSummaries");
        realmGetSummaries().clear();
        realmGetSummaries().addAll(dataSummaries);
    }

    @Override
    public RealmList realmGetLocations() {
        return locations;
    }

    /**
     * Same clear-then-addAll replacement as setSummaries, applied to the data stream list.
     */
    public final void setDataStreams(List<? extends PriorityItem> datastream) {
        Intrinsics.checkNotNullParameter(datastream, "datastream");
        realmGetDataStreams().clear();
        realmGetDataStreams().addAll(datastream);
    }

    public final void setDevice(DatabaseDevice device) {
        realmSetDevice(device);
    }

    public final void setCount(int count) {
        realmSetCount(count);
    }

    public final void setAltitude(float altitude) {
        realmSetAltitude(altitude);
    }

    public final void setDistance(float distance) {
        realmSetDistance(distance);
    }

    /**
     * Same in-place replacement, applied to the locations list.
     */
    public final void setLocations(List<? extends DatabaseLocation> locations) {
        Intrinsics.checkNotNullParameter(locations, "locations");
        realmGetLocations().clear();
        realmGetLocations().addAll(locations);
    }

    public final void setDuration(float duration) {
        realmSetDuration(duration);
    }

    public final void setActive(boolean active) {
        realmSetActive(active);
    }

    public final void setSummary(String summary) {
        realmSetSummary(summary);
    }

    public void setDescription(String description) {
        realmSetDescription(description);
    }

    public void setName(String name) {
        realmSetName(name);
    }

    public final void setTime(long time) {
        realmSetTime(time);
    }

    public final void setNote(String note) {
        realmSetNote(note);
    }

    public final void setTag(String tag) {
        realmSetTag(tag);
    }

    /**
     * The key lives in activityId and is also what getId returns.
     */
    @Override
    public String realmGetKey() {
        return activityId;
    }

    @Override
    public void realmSetKey(String key) {
        this.activityId = key;
    }

    /**
     * The count is kept in the int duration field.
     */
    @Override
    public int realmGetCount() {
        return duration;
    }

    /**
     * The summary is stored in the name field.
     */
    @Override
    public void realmSetSummary(String summary) {
        this.name = summary;
    }

    @Override
    public void realmSetCount(int count) {
        this.duration = count;
    }

    /**
     * Time is written into the primary key field, so it is the value that identifies the stored
     * record.
     */
    @Override
    public void realmSetTime(long time) {
        this.timeActivityPrimaryKey = time;
    }

    /**
     * Two records are equal only if they have exactly the same runtime class and their time, id,
     * summary, name, note, description and comment all match. An instance and one of a subclass,
     * such as a Realm proxy, never compare equal. Distance, duration, altitude, count, the flag,
     * the device and the lists are not compared. Strings are compared null-safely, so two nulls
     * count as equal.
     */
    @Override
    public boolean equals(Object otherObj) {
        if (otherObj == null) return false;
        if (!Intrinsics.areEqual(otherObj.getClass(), getClass())) return false;
        ActivityLinkRecord otherPost = (ActivityLinkRecord) otherObj;
        return this.realmGetTime() == otherPost.realmGetTime() &&
                Intrinsics.areEqual(this.getId(), otherPost.getId()) &&
                Intrinsics.areEqual(this.realmGetSummary(), otherPost.realmGetSummary()) &&
                Intrinsics.areEqual(this.getName(), otherPost.getName()) &&
                Intrinsics.areEqual(this.realmGetNote(), otherPost.realmGetNote()) &&
                Intrinsics.areEqual(this.getDescription(), otherPost.getDescription()) &&
                Intrinsics.areEqual(this.realmGetComment(), otherPost.realmGetComment());
    }

    @Override
    public String realmGetSummary() {
        return name;
    }

    /**
     * The comment is stored in connector.
     */
    @Override
    public void realmSetComment(String comment) {
        this.connector = comment;
    }

    @Override
    public String getId() {
        return realmGetKey();
    }

    @Override
    public IDatabaseActivityLinkdata.Status getStatus() {
        return status;
    }

    /**
     * The note is stored in user.
     */
    @Override
    public String realmGetNote() {
        return user;
    }

    /**
     * Uses only the time narrowed to int, which keeps the low 32 bits: 4294967297L (2^32 + 1)
     * hashes to 1. Records that are equal share a time and therefore share a hash.
     */
    @Override
    public int hashCode() {
        return (int) realmGetTime();
    }

    @Override
    public float realmGetAltitude() {
        return longitude;
    }

    @Override
    public void realmSetDevice(DatabaseDevice device) {
        this.device = device;
    }

    @Override
    public long realmGetTime() {
        return timeActivityPrimaryKey;
    }

    @Override
    public float realmGetDistance() {
        return latitude;
    }

    @Override
    public void realmSetNote(String note) {
        this.user = note;
    }

    @Override
    public DatabaseDevice realmGetDevice() {
        return device;
    }

    /**
     * The active flag is stored in manual.
     */
    @Override
    public boolean realmGetActive() {
        return manual;
    }

    @Override
    public float realmGetDuration() {
        return elevation;
    }

    @Override
    public String realmGetComment() {
        return connector;
    }

    @Override
    public void realmSetActive(boolean active) {
        this.manual = active;
    }

    @Override
    public void realmSetDescription(String description) {
        this.sport = description;
    }

    @Override
    public RealmList realmGetSummaries() {
        return dataSummaries;
    }

    @Override
    public RealmList realmGetDataStreams() {
        return datastream;
    }

    public final RealmList<DataSummary> getSummaries() {
        return realmGetSummaries();
    }

    public final RealmList<PriorityItem> getDataStreams() {
        return realmGetDataStreams();
    }

    @Override
    public String realmGetTag() {
        return userDevice;
    }

    public final DatabaseDevice getDevice() {
        return realmGetDevice();
    }

    public final int getCount() {
        return realmGetCount();
    }

    @Override
    public String realmGetName() {
        return startdate;
    }

    public final float getAltitude() {
        return realmGetAltitude();
    }
}
