package unnamed;

/**
 * A body fat ratio for a health provider, in percent.
 */
public final class BodyFatMeasure extends BaseMeasure {
    public final float bodyFat;

    public BodyFatMeasure(long startTime, int timeOffset, float bodyFat) {
        super(startTime, timeOffset, null);
        this.bodyFat = bodyFat;
    }

    public final float getBodyFat() {
        return bodyFat;
    }
}
