/*
 * Plain mutable holder for one sample of an activity: a time plus speed, cadence, altitude, power,
 * heart rate and pace. Each field has a getter and setter with no checks or conversions, so units
 * and ranges are whatever the filling code uses.
 */
package unnamed;

/**
 * The measures of a sport activity at one time of its detail charts.
 */
public class ActivityPoint {

    /**
     * All fields start at zero until set, so a zero cannot be told apart from a measure never
     * filled in.
     */
    public long time;
    public float speed;
    /**
     * Cadence is the only integer measure; the others are floats.
     */
    public int cadence;
    public float altitude;
    public float power;
    public float heartRate;
    public float pace;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getCadence() {
        return cadence;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public float getPower() {
        return power;
    }

    public void setPower(float power) {
        this.power = power;
    }

    public float getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(float heartRate) {
        this.heartRate = heartRate;
    }

    public float getPace() {
        return pace;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }
}
