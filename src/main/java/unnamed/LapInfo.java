/*
 * Holds one latitude and longitude pair, set once in the constructor and never changed.
 */
package unnamed;

/**
 * Where the athlete was when a split or lap ended.
 */
public class LapInfo {

    public final double latitude;
    public final double longitude;

    public LapInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
