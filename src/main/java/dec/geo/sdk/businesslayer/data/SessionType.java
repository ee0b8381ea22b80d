/*
 * Kinds of session with numeric ids 0 to 3 and names equal to the constant names;
 * getSessionTypeById maps an id back to its type.
 */
package dec.geo.sdk.businesslayer.data;

public enum SessionType {

    SPORT_SESSION(0, "SPORT_SESSION"),
    GENERAL_SESSION(1, "GENERAL_SESSION"),
    IDLE_SESSION(2, "IDLE_SESSION"),
    SLEEP_SESSION(3, "SLEEP_SESSION");

    private int index;
    private String name;

    private SessionType(int id, String name) {
        this.index = id;
        this.name = name;
    }

    public static SessionType getSessionTypeById(int id) {
        // Returns null for any id outside 0 to 3.
        for (SessionType type : values()) {
            if (type.getID() == id) {
                return type;
            }
        }

        return null;
    }

    public int getID() {
        return index;
    }

    public String getName() {
        return name;
    }
}
