/*
 * Maps numeric activity ids and string labels to activity constants. Both lookups scan values() in
 * declaration order and fall back to OTHER, so they never return null.
 */
package dec.geo.sdk.businesslayer.data;

@SuppressWarnings("JavaDoc")
public enum SdkActivityType {

    //Generic Types
    ONCOACH_WALKING(0, "walking"),
    ONCOACH_RUNNING(1, "running"),
    ONCOACH_IDLE(2, "idle"),
    ONCOACH_OTHER(20, "other"),
    ONCOACH_IN_SPORT_MODE(21, "inSportMode"),
    ONCOACH_OUT_SPORT_MODE(22, "outSportMode"),
    ONCOACH_LIGHT_SLEEP(31, "lightSleep"),
    ONCOACH_DEEP_SLEEP(32, "deepSleep"),
    WALKING(244, "walking"),
    RUNNING(241, "running"),
    SWIMMING(249, "swimming"),
    CYCLING(250, "cycling"),
    OTHER(251, "other"),
    /**
     * Ids repeat across groups: 2 also belongs to ONCOACH_IDLE and RUNNING_OUTDOOR_LONG, and
     * getSdkActivityTypeById(2) returns ONCOACH_IDLE because it is declared first.
     */
    CARDIO(2, "cardio"),
    INDOOR_BIKE(3, "indoor_bike"),
    ELLIPTICAL(4, "elliptical"),
    WEIGHT_TRAINING(5, "weight_training"),

    //Swimming
    SWIMMING_LENGTH(254, "SWIMMING_LENGTH"),

    //SWIMMING Oncoach 500
    SWIMMING_OC500(246, "swimming"),

    //Running Branded Activity Mode
    RUNNING_OUTDOOR_FAST_FREE(0, "RUNNING_OUTDOOR_FAST_FREE"),
    RUNNING_OUTDOOR_FAST(1, "RUNNING_OUTDOOR_FAST"),
    RUNNING_OUTDOOR_LONG(2, "RUNNING_OUTDOOR_LONG"),
    RUNNING_OUTDOOR_RACE(3, "RUNNING_OUTDOOR_RACE"),

    //Swimming Branded Activity Mode
    SWIMMING_INDOOR(4, "SWIMMING_INDOOR"),
    SWIMMING_OUTDOOR(5, "SWIMMING_OUTDOOR"),

    //Sleep Sessions
    ONCOACH500_LIGHT_SLEEP(0, "ONCOACH500_LIGHT_SLEEP"),
    ONCOACH500_DEEP_SLEEP(1, "ONCOACH500_DEEP_SLEEP"),

    //Speed and Distance
    SPEED_AND_DISTANCE_RUNNING(0, "SPEED_AND_DISTANCE_RUNNING"),
    SPEED_AND_DISTANCE_HIKING(1, "SPEED_AND_DISTANCE_HIKING"),
    SPEED_AND_DISTANCE_WALKING(2, "SPEED_AND_DISTANCE_WALKING"),
    SPEED_AND_DISTANCE_TREADMILL(3, "SPEED_AND_DISTANCE_TREADMILL"),
    SPEED_AND_DISTANCE_UNDEFINED(255, "SPEED_AND_DISTANCE_UNDEFINED"),


    SLEEPING(245, "sleeping"),

    UNDEFINED(1000, "undefined");

    private int type;
    /**
     * This is the label returned by getName, which differs from the constant name that name()
     * gives; for example, ONCOACH_IDLE has the label idle.
     */
    private String name;


    SdkActivityType(int type, String name) {
        this.type = type;
        this.name = name;
    }


    /**
     * The first match wins: 0 gives ONCOACH_WALKING and 1 gives ONCOACH_RUNNING, while an id with
     * no constant, such as 999, gives OTHER.
     */
    public static SdkActivityType getSdkActivityTypeById(int type) {

        for (SdkActivityType activityType : SdkActivityType.values()) {
            if (activityType.type == type) {
                return activityType;
            }
        }
        return SdkActivityType.OTHER;
    }


    /**
     * Matches the label exactly and case-sensitively, with the first declared constant winning:
     * walking gives ONCOACH_WALKING and swimming gives SWIMMING, while null or unknown labels give
     * OTHER.
     */
    public static SdkActivityType getSdkActivityTypeByName(String name) {

        for (SdkActivityType activityType : SdkActivityType.values()) {
            if (activityType.name.equals(name)) {
                return activityType;
            }
        }
        return SdkActivityType.OTHER;
    }

    public int getID() {
        return type;
    }

    public String getName() {
        return name;
    }


}
