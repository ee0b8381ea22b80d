/*
 * Realm row for one user device, keyed by its id string, so copyToRealmOrUpdate with an id that is
 * already stored replaces the whole row. Every field has a plain setter, so a record can be filled
 * one field at a time before it is saved.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A user's device as Linkdata knows it (v2/user_devices), stored under its Linkdata id. The user,
 * model and firmware are kept as bare ids (the last part of their Linkdata links).
 */
public class DatabaseUserDevice extends RealmObject {

    @PrimaryKey
    public String id;
    public String serial;
    public String model;
    public String firmware;
    public String user;
    /**
     * Kept as the raw int code; its meaning is not decoded here.
     */
    public int ownership;
    public String lastConnectedAt;
    /**
     * The three time fields stay as the strings they were given; parse them before comparing or
     * sorting, because nothing here checks their format.
     */
    public String createdAt;
    public String updatedAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getOwnership() {
        return ownership;
    }

    public void setOwnership(int ownership) {
        this.ownership = ownership;
    }

    public String getLastConnectedAt() {
        return lastConnectedAt;
    }

    public void setLastConnectedAt(String lastConnectedAt) {
        this.lastConnectedAt = lastConnectedAt;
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
}
