/*
 * Lists the sports a page configuration can belong to, each with a numeric id from 1 to 15 and a
 * name string equal to its constant name. getSportIndexById maps an id from outside back to its
 * constant.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

public enum SportIndex {
    // Running
    RUNNING(1, "RUNNING"),

    // Biking
    BIKING(2, "BIKING"),

    INDOOR_BIKING(3, "INDOOR_BIKING"),

    // Hiking
    HIKING(4, "HIKING"),

    // Walking
    WALKING(5, "WALKING"),

    // Triathlon
    TRIATHLON_SWIM(6, "TRIATHLON_SWIM"),
    TRIATHLON_TRANSITION_1(7, "TRIATHLON_TRANSITION_1"),
    TRIATHLON_BIKE(8, "TRIATHLON_BIKE"),
    TRIATHLON_TRANSITION_2(9, "TRIATHLON_TRANSITION_2"),
    TRIATHLON_RUN(10, "TRIATHLON_RUN"),

    TRAIL(11, "TRAIL"),

    OPEN_WATER(12, "OPEN_WATER"),
    SWIMMING_POOL(13, "SWIMMING_POOL"),

    OTHERS(14, "OTHERS"),

    // Pentathlon
    PENTATHLON_TRANSITION(15, "PENTATHLON_TRANSITION");

    private String name;
    private Integer sportID;

    SportIndex(Integer sportID, String name) {
        this.sportID = sportID;
        this.name = name;
    }

    /**
     * Scans the constants in order and compares the unboxed value with each id, so value must not
     * be null. An id with no match, such as 0 or 16, returns null.
     */
    public static SportIndex getSportIndexById(Integer value) {
        for (SportIndex key : values()) {
            if (key.sportID == value.intValue()) {
                return key;
            }
        }
        return null;
    }

    public int getSportID() {
        return this.sportID;
    }

    public String getName() {
        return this.name;
    }
}
