/*
 * A mutable holder of one record of an activity stream; every field stays at zero or false until
 * the mapper sets it. MeasureSeries reads the mode and the lap boundary to split records into
 * laps, and copies the times, mode and delta value into each lap's events.
 */
package unnamed;

/**
 * One measure of an activity's data stream as the activity mapper computes it: its time span,
 * the rise of the counted value (steps) and of the distance over the previous measure, and the
 * readings of the measure (heart rate, speed, cadence, power, swolf, stroke style, lap and pause
 * marks).
 */
public class MeasureRecord {
    /**
     * Together with endTime, mode, deltaValue and timestamp, passed in that order to TransferStats
     * when MeasureSeries builds a lap's events.
     */
    private long startTime;
    private long endTime;
    private long startOffset;
    private long timestamp;
    /**
     * Values 31 to 35 mark sleep phases and 2 marks a measure without a mode;
     * MeasureSeries.segmentType maps these to segment types 1 and 2 and anything else to 0.
     */
    private int mode;
    /**
     * The rise of the counted value over the previous record, not a running total.
     */
    private int deltaValue;
    private double distance;
    private double deltaDistance;
    private int heartRate;
    private int cadence;
    private int swolf;
    private int strokeStyle;
    private float speed;
    private float power;
    /**
     * Set on the last record of a lap: MeasureSeries.build closes the current lap right after
     * adding this record.
     */
    private boolean lapBoundary;
    private boolean poolLapBoundary;
    private boolean pause;
    private float altitude;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getDeltaValue() {
        return deltaValue;
    }

    public void setDeltaValue(int deltaValue) {
        this.deltaValue = deltaValue;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDeltaDistance() {
        return deltaDistance;
    }

    public void setDeltaDistance(double deltaDistance) {
        this.deltaDistance = deltaDistance;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public int getCadence() {
        return cadence;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public int getSwolf() {
        return swolf;
    }

    public void setSwolf(int swolf) {
        this.swolf = swolf;
    }

    public int getStrokeStyle() {
        return strokeStyle;
    }

    public void setStrokeStyle(int strokeStyle) {
        this.strokeStyle = strokeStyle;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getPower() {
        return power;
    }

    public void setPower(float power) {
        this.power = power;
    }

    public boolean isLapBoundary() {
        return lapBoundary;
    }

    public void setLapBoundary(boolean lapBoundary) {
        this.lapBoundary = lapBoundary;
    }

    public boolean isPoolLapBoundary() {
        return poolLapBoundary;
    }

    public void setPoolLapBoundary(boolean poolLapBoundary) {
        this.poolLapBoundary = poolLapBoundary;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }
}
