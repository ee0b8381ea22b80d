/*
 * Declares a getter and a setter for each stored field of an activity record: text fields such as
 * name, key, tag, note and comment, numeric measures, an active flag, a device reference and three
 * lists. Each field is read and written on its own; the interface imposes no call order.
 */
package unnamed;

import io.realm.RealmList;

/**
 * The stored fields of an imported activity record, read and written one by one.
 */
public interface ActivityMarker {
    String realmGetDescription();
    void realmSetTag(String tag);
    /**
     * The list fields use raw RealmList, so the compiler does not check which element type a
     * caller stores.
     */
    void realmSetSummaries(RealmList summaries);
    void realmSetName(String name);
    void realmSetDataStreams(RealmList dataStreams);
    void realmSetAltitude(float altitude);
    void realmSetLocations(RealmList locations);
    void realmSetDuration(float duration);
    void realmSetDistance(float distance);
    RealmList realmGetLocations();
    String realmGetKey();
    void realmSetKey(String key);
    int realmGetCount();
    void realmSetSummary(String summary);
    void realmSetCount(int count);
    void realmSetTime(long time);
    String realmGetSummary();
    void realmSetComment(String comment);
    String realmGetNote();
    float realmGetAltitude();
    /**
     * The device is held as a DatabaseDevice object rather than a key.
     */
    void realmSetDevice(DatabaseDevice device);
    long realmGetTime();
    float realmGetDistance();
    void realmSetNote(String note);
    DatabaseDevice realmGetDevice();
    boolean realmGetActive();
    float realmGetDuration();
    String realmGetComment();
    void realmSetActive(boolean active);
    void realmSetDescription(String description);
    RealmList realmGetSummaries();
    RealmList realmGetDataStreams();
    String realmGetTag();
    String realmGetName();
}
