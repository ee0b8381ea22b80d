/*
 * Holds the header record of a stored activity as a Realm model: a sport id, name, date and
 * connector string, a duration, a linked device, a tag and a manual flag, each exposed through the
 * getters and setters of DatabaseHeaderInterface. The accessors read and write the public fields
 * directly with no checks, so any value, null included, is stored as given. Only the name gets a
 * starting value in the constructor; the other fields keep Java defaults.
 */
package unnamed;

import io.realm.RealmObject;

public class DatabaseHeader
        extends RealmObject
        implements
        DatabaseHeaderInterface {

    public int sportId;
    public String name;
    public String date;
    public String connector;
    public int duration;
    public DatabaseDevice device;
    public String ldidTag;
    public boolean manual;

    public DatabaseHeader() {
        // injectObjectContext runs only when the runtime instance also implements ManagedObject; a
        // plain DatabaseHeader skips it.
        if(this instanceof ManagedObject) ((ManagedObject) this).injectObjectContext();
        // Goes through setName rather than the field, so a new header shows '' instead of null for
        // its name, while date, connector and ldidTag stay null and duration and sportId stay 0.
        setName("");
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setConnector(String connector) {
        this.connector = connector;
    }

    @Override
    public void setDevice(DatabaseDevice device) {
        this.device = device;
    }

    @Override
    public DatabaseDevice getDevice() {
        return device;
    }

    @Override
    public boolean isManual() {
        return manual;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getConnector() {
        return connector;
    }

    @Override
    public void setManual(boolean manual) {
        this.manual = manual;
    }

    @Override
    public int getSportId() {
        return sportId;
    }

    @Override
    public void setDate(String date) {
        this.date =date;
    }

    @Override
    public void setLdidTag(String ldidtag) {
        this.ldidTag = ldidtag;
    }

    @Override
    public String toString() {
        // Reads every value through the getters rather than the fields, so an overriding accessor
        // changes what is printed; null strings print as null inside the quotes, and the device
        // prints through its own toString.
        return "DatabaseHeader{" +
                "name='" + getName() + '\'' +
                ", ldidTag='" + getLdidTag() + '\'' +
                ", date='" + getDate() + '\'' +
                ", duration=" + getDuration() +
                ", sportId=" + getSportId() +
                ", device=" + getDevice() +
                ", connector='" + getConnector() + '\'' +
                ", isManual=" + isManual() +
                '}';
    }

    @Override
    public String getLdidTag() {
        return ldidTag;
    }

    @Override
    public void setSportId(int sport) {
        this.sportId = sport;
    }
}
