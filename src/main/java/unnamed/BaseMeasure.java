/*
 * Holds the fields every measure shares, all fixed at construction; deviceUuid has no getter here
 * and is read through its public field.
 */
package unnamed;

/**
 * A measure sent to a health provider: when it was taken (epoch milliseconds) and the time zone
 * offset in force then (milliseconds).
 */
public abstract class BaseMeasure {
    public final long startTime;
    public final int timeOffset;
    public final String deviceUuid;

    public BaseMeasure(long startTime, int timeOffset, String deviceUuid) {
        this.startTime = startTime;
        this.timeOffset = timeOffset;
        this.deviceUuid = deviceUuid;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final int getTimeOffset() {
        return timeOffset;
    }
}
