/*
 * Immutable value for one record, holding an id, a datatype, a sport id, a kind string and a long
 * value. Every field is final and set only by the constructor. toString lists all five fields.
 * equals is not overridden, so two records with the same fields are still unequal.
 */
package unnamed;

/**
 * One of the user's current records: its value for a datatype in a sport, and the kind of record
 * ("all" or a period).
 */
public class UserRecord {

    private final int id;
    private final int dataType;
    private final int sportId;
    private final String type;
    private final long value;

    public UserRecord(int id, int dataType, int sportId, String type, long value) {
        this.id = id;
        this.dataType = dataType;
        this.sportId = sportId;
        this.type = type;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public int getDataType() {
        return dataType;
    }

    public int getSportId() {
        return sportId;
    }

    public String getType() {
        return type;
    }

    public long getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "UserRecord(id=" + id + ", dataType=" + dataType + ", sportId=" + sportId + ", type=" + type + ", value=" + value + ")";
    }
}
