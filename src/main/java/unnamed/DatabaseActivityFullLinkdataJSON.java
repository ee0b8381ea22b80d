/*
 * Realm entity for one activity in its full form. getStatus always returns Status.FULL, which is
 * the only behavioural difference from DatabaseActivityLinkdataJSON; the fields and accessors
 * match one for one. Scalar fields have plain getters and setters. List setters replace the stored
 * RealmList with a fresh copy, while list getters return the stored list itself.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * An activity with all its Linkdata details, kept on the phone.
 * Field names are the schema's; links to the user, sport and device are stored as text.
 */
public class DatabaseActivityFullLinkdataJSON extends RealmObject implements IDatabaseActivityLinkdata {

    /**
     * The primary key: Realm keeps ids unique across rows, and the primary key of a row already
     * stored cannot be changed.
     */
    @PrimaryKey
    public String id;
    public String name;
    public String user;
    public String sport;
    public String userDevice;
    /**
     * The stored field name is startdate, while its accessors are getStartDateString and
     * setStartDateString. Realm queries must use the field name.
     */
    public String startdate;
    public String comment;
    public String connector;
    public String userSession;
    public String thumbnail;
    public String map;
    /**
     * All data summaries kept as one string. getRawDataSummaries and setRawDataSummaries pass it
     * through unchanged, and nothing in this class parses it.
     */
    public String dataSummaries;
    public String createdAt;
    public String updatedAt;
    /**
     * Primitive fields read 0 or false when never set, so an absent value cannot be told apart
     * from zero or false here.
     */
    public int duration;
    public float latitude;
    public float longitude;
    public float elevation;
    public boolean manual;
    public boolean correctedElevation;
    public boolean trackFlag;
    public boolean datastreamFlag;
    /**
     * Every list starts empty, so the list getters of a new object never return null.
     */
    public RealmList<String> images = new RealmList<>();
    public RealmList<String> globalChallenges = new RealmList<>();
    public RealmList<Integer> availableDatatypes = new RealmList<>();
    public RealmList<String> datastream = new RealmList<>();
    public RealmList<String> locations = new RealmList<>();
    public RealmList<String> equipments = new RealmList<>();
    public RealmList<String> tags = new RealmList<>();

    /**
     * Returns FULL whatever the fields hold; the same fields in DatabaseActivityLinkdataJSON
     * report SIMPLE.
     */
    @Override
    public Status getStatus() {
        return Status.FULL;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * The id is the primary key, so set it before the row is first stored.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getUserDevice() {
        return userDevice;
    }

    public void setUserDevice(String userDevice) {
        this.userDevice = userDevice;
    }

    /**
     * Reads the startdate field. The date stays as text and is not parsed here.
     */
    public String getStartDateString() {
        return startdate;
    }

    public void setStartDateString(String startdate) {
        this.startdate = startdate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getConnector() {
        return connector;
    }

    public void setConnector(String connector) {
        this.connector = connector;
    }

    public String getUserSession() {
        return userSession;
    }

    public void setUserSession(String userSession) {
        this.userSession = userSession;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    /**
     * Returns the same string setRawDataSummaries stored, or null if it was never set.
     */
    public String getRawDataSummaries() {
        return dataSummaries;
    }

    public void setRawDataSummaries(String dataSummaries) {
        this.dataSummaries = dataSummaries;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getElevation() {
        return elevation;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public boolean isCorrectedElevation() {
        return correctedElevation;
    }

    public void setCorrectedElevation(boolean correctedElevation) {
        this.correctedElevation = correctedElevation;
    }

    public boolean isTrackFlag() {
        return trackFlag;
    }

    public void setTrackFlag(boolean trackFlag) {
        this.trackFlag = trackFlag;
    }

    public boolean isDatastreamFlag() {
        return datastreamFlag;
    }

    public void setDatastreamFlag(boolean datastreamFlag) {
        this.datastreamFlag = datastreamFlag;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Copies the given elements into a new RealmList. A null argument gives an empty list, and
     * later changes to the argument do not reach this object.
     */
    public void setImages(List<String> images) {
        this.images = new RealmList<>();
        if (images != null) {
            this.images.addAll(images);
        }
    }

    public List<String> getGlobalChallenges() {
        return globalChallenges;
    }

    public void setGlobalChallenges(List<String> globalChallenges) {
        this.globalChallenges = new RealmList<>();
        if (globalChallenges != null) {
            this.globalChallenges.addAll(globalChallenges);
        }
    }

    public List<Integer> getAvailableDatatypes() {
        return availableDatatypes;
    }

    /**
     * Copies the datatype ids in order into a new list, and null clears them. Duplicates are kept,
     * since nothing here filters them.
     */
    public void setAvailableDatatypes(List<Integer> availableDatatypes) {
        this.availableDatatypes = new RealmList<>();
        if (availableDatatypes != null) {
            this.availableDatatypes.addAll(availableDatatypes);
        }
    }

    public List<String> getRawDatastream() {
        return datastream;
    }

    /**
     * Stores the raw datastream entries as strings, one per element, copied like the other lists.
     */
    public void setRawDatastream(List<String> datastream) {
        this.datastream = new RealmList<>();
        if (datastream != null) {
            this.datastream.addAll(datastream);
        }
    }

    public List<String> getRawLocations() {
        return locations;
    }

    /**
     * Stores the raw location entries as strings; null leaves an empty list.
     */
    public void setRawLocations(List<String> locations) {
        this.locations = new RealmList<>();
        if (locations != null) {
            this.locations.addAll(locations);
        }
    }

    public List<String> getEquipments() {
        return equipments;
    }

    public void setEquipments(List<String> equipments) {
        this.equipments = new RealmList<>();
        if (equipments != null) {
            this.equipments.addAll(equipments);
        }
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * Replaces the tags with a copy of the argument, keeping order and duplicates.
     */
    public void setTags(List<String> tags) {
        this.tags = new RealmList<>();
        if (tags != null) {
            this.tags.addAll(tags);
        }
    }
}
