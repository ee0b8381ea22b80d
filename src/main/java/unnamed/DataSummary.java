/*
 * A Realm-persisted record with four plain fields and their getters and setters. DataSummaryMapper
 * copies it to and from ValueXML.
 */
package unnamed;

import io.realm.RealmObject;

/**
 * One value of an activity (its datatype id, the value as text and its dates), kept on the phone
 * as the activity's data summaries and data stream points carry them.
 */
public class DataSummary extends RealmObject {

    /**
     * The datatype id as a primitive int, so it reads 0 when never set.
     */
    public int id;
    public String value;
    /**
     * Filled from ValueXML by fromXml, but toXml does not copy it back.
     */
    public String date;
    public String updatedTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
