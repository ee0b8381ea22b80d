/*
 * Holds the computed detail data of one activity as public mutable fields, filled through setters
 * and read by the detail views. The points list, the track map and the power-zone array are final
 * and created empty with the object, so code that builds the details adds into them through the
 * getters instead of replacing them; the flags, indices and heart-rate zones start at false, zero
 * and null until set.
 */
package unnamed;

import android.util.LongSparseArray;

import com.torrodex.decathlonconnect.utils.power.PowerZone;

import java.util.ArrayList;
import java.util.List;

/**
 * What the detail tabs of a sport activity show: which measures it has, its chart points, its
 * track points keyed by seconds from the start, the share of time in each heart-rate zone, the
 * seconds spent in each power zone and the index of each extreme point.
 */
public class ActivityDetails {

    public String id;
    public boolean hasSpeed;
    public boolean hasHeartRate;
    public boolean hasTrack;
    public boolean hasPower;
    public boolean hasAltitude;
    public boolean hasPace;
    public long duration;
    /**
     * Stays null until setHeartRateZones is called; the array is stored as given, not copied.
     */
    public int[] heartRateZones;
    /**
     * Sized from PowerZone.values(), so adding a zone constant grows the array; all slots start at
     * 0.
     */
    public final long[] powerZoneDurations = new long[PowerZone.values().length];
    public final List<ActivityPoint> points = new ArrayList<>();
    /**
     * LongSparseArray keeps its long keys in ascending order and maps each key to one point, so a
     * second point put at the same key replaces the first.
     */
    public final LongSparseArray<TrackPoint> trackPoints = new LongSparseArray<>();
    /**
     * The index fields default to 0, which is also a valid index, so a field never set reads as
     * the first point.
     */
    public int maxAltitudeIndex;
    public int maxCadenceIndex;
    public int minCadenceIndex;
    public int maxSpeedIndex;
    public int maxHeartRateIndex;
    public int maxPowerIndex;
    public int paceIndex;

    public void setId(String id) {
        this.id = id;
    }

    public void setHasSpeed(boolean hasSpeed) {
        this.hasSpeed = hasSpeed;
    }

    public void setHasHeartRate(boolean hasHeartRate) {
        this.hasHeartRate = hasHeartRate;
    }

    public void setHasTrack(boolean hasTrack) {
        this.hasTrack = hasTrack;
    }

    public void setHasPower(boolean hasPower) {
        this.hasPower = hasPower;
    }

    public void setHasAltitude(boolean hasAltitude) {
        this.hasAltitude = hasAltitude;
    }

    public void setHasPace(boolean hasPace) {
        this.hasPace = hasPace;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeartRateZones(int[] heartRateZones) {
        this.heartRateZones = heartRateZones;
    }

    public long[] getPowerZoneDurations() {
        return powerZoneDurations;
    }

    public List<ActivityPoint> getPoints() {
        return points;
    }

    public LongSparseArray<TrackPoint> getTrackPoints() {
        return trackPoints;
    }

    public void setMaxAltitudeIndex(int maxAltitudeIndex) {
        this.maxAltitudeIndex = maxAltitudeIndex;
    }

    public void setMaxCadenceIndex(int maxCadenceIndex) {
        this.maxCadenceIndex = maxCadenceIndex;
    }

    public void setMinCadenceIndex(int minCadenceIndex) {
        this.minCadenceIndex = minCadenceIndex;
    }

    public void setMaxSpeedIndex(int maxSpeedIndex) {
        this.maxSpeedIndex = maxSpeedIndex;
    }

    public void setMaxHeartRateIndex(int maxHeartRateIndex) {
        this.maxHeartRateIndex = maxHeartRateIndex;
    }

    public void setMaxPowerIndex(int maxPowerIndex) {
        this.maxPowerIndex = maxPowerIndex;
    }

    public void setPaceIndex(int paceIndex) {
        this.paceIndex = paceIndex;
    }
}
