/*
 * Realm object pairing a goal type code with its value, with no primary key. Realm builds rows
 * through the empty constructor.
 */
package unnamed;

import io.realm.RealmObject;

/**
 * A device's goal as stored in the database: its goal type and its value.
 */
public class DatabaseGoal extends RealmObject {

    public int type;
    public long value;

    public DatabaseGoal() {
    }

    public DatabaseGoal(int type, long value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public long getValue() {
        return value;
    }
}
