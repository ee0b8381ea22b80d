/*
 * A RectMeasure that yields a fixed fraction of a rectangle's height. It compares and hashes by
 * that fraction alone.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class HeightRatio implements RectMeasure {
    public final float ratio;

    public HeightRatio(float f) {
        this.ratio = f;
    }

    @Override
    public float measure(RectF rect) {
        // For example, a ratio of 0.5 on a 200-pixel-high rect gives 100.
        return this.ratio * rect.height();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeightRatio)) {
            return false;
        }
        HeightRatio that = (HeightRatio) obj;
        // Compares the floats with !=, so a NaN ratio is never equal, even to another HeightRatio
        // holding NaN.
        return !(this.ratio != that.ratio);
    }

    public int hashCode() {
        Object[] values = {Float.valueOf(this.ratio)};
        return Arrays.hashCode(values);
    }
}
