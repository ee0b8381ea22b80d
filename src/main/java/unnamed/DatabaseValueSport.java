/*
 * The accessor names do not match the fields: getKey and setKey read and write the primary key id,
 * while getId and setId hold the datatype in type. value and updatedTime are kept as strings, and
 * date has no accessor, so it can only be reached through the public field.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One monthly total of a sport: its datatype (type) and value, stored under a key made of the
 * year-month, the sport and the datatype. Field names are the schema's.
 */
public class DatabaseValueSport extends RealmObject {

    @PrimaryKey
    public String id;
    public int type;
    public String value;
    public String date;
    public String updatedTime;

    public String getKey() {
        return id;
    }

    public void setKey(String key) {
        this.id = key;
    }

    public int getId() {
        return type;
    }

    public void setId(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }
}
