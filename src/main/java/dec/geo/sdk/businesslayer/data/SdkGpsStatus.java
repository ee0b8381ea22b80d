/*
 * GPS fix states, each with a numeric index and a display label; labels can differ from constant
 * names, for example FIXED_2D has the label 2D_FIXED.
 */
package dec.geo.sdk.businesslayer.data;

@SuppressWarnings("JavaDoc")
public enum SdkGpsStatus {

    NO_FIXED(0, "NO_FIXED"),
    FIXED_2D(1, "2D_FIXED"),
    FIXED_3D(2, "3D_FIXED"),
    NOT_DEFINED(3, "NOT_DEFINED");

    private int index;
    private String name;


    SdkGpsStatus(int gpsStatusIndex, String name) {
        this.index = gpsStatusIndex;
        this.name = name;
    }


    /**
     * Returns null, not NOT_DEFINED, for any index outside 0 to 3.
     */
    public static SdkGpsStatus getGpsStatusById(int gpsStatusIndex) {

        for (SdkGpsStatus myAction : SdkGpsStatus.values()) {
            if (myAction.index == gpsStatusIndex) {
                return myAction;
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
