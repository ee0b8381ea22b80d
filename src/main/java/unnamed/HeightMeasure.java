/*
 * Carries one height reading with its start time and time offset, passing null as BaseMeasure's
 * third argument.
 */
package unnamed;

/**
 * A height for a health provider, in centimetres.
 */
public final class HeightMeasure extends BaseMeasure {
    public final float height;

    public HeightMeasure(long startTime, int timeOffset, float height) {
        super(startTime, timeOffset, null);
        this.height = height;
    }

    public final float getHeight() {
        return height;
    }
}
