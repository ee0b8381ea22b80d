/*
 * A GPS sample whose fields are fixed at construction, apart from heart rate, which is set
 * afterwards. The nested comparator sorts points by elapsed time.
 */
package unnamed;

import java.util.Comparator;

/**
 * One point of an activity's GPS track: its position, its elevation in meters and its elapsed
 * time in seconds from the start of the activity.
 */
public class TrackPoint {
    private final double latitude;
    private final double longitude;
    private final int elevation;
    private final long elapsedTime;
    /**
     * Not set by the constructor, so a point whose rate was never set reports 0, the same value as
     * a measured 0.
     */
    private int heartRate;

    public TrackPoint(double latitude, double longitude, int elevation, long elapsedTime) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
        this.elapsedTime = elapsedTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getElevation() {
        return elevation;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    /**
     * Orders points by elapsed time, earliest first.
     */
    public static class ElapsedTimeComparator implements Comparator<TrackPoint> {
        @Override
        public int compare(TrackPoint first, TrackPoint second) {
            // Long.compare avoids the overflow that subtracting two longs and casting to int could
            // cause. Equal times compare as 0, so their order then depends on the sort used.
            return Long.compare(first.getElapsedTime(), second.getElapsedTime());
        }
    }
}
