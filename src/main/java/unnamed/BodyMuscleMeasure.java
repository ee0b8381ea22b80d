package unnamed;

/**
 * A muscle mass ratio for a health provider, in percent.
 */
public final class BodyMuscleMeasure extends BaseMeasure {
    public final float bodyMuscle;

    public BodyMuscleMeasure(long startTime, int timeOffset, float bodyMuscle) {
        super(startTime, timeOffset, null);
        this.bodyMuscle = bodyMuscle;
    }

    public final float getBodyMuscle() {
        return bodyMuscle;
    }
}
