/*
 * Holds a density and a font scale as an immutable pair, with value-based equality, hashing and
 * string form built from both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DensityImpl implements BaseListenerMarker {
    public final float density;
    public final float fontScale;

    /**
     * No range check is made, so any float, including NaN or a negative, is stored as given.
     */
    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public float getDensity() {
        return density;
    }

    public float getFontScale() {
        return fontScale;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns early, and anything that is not a DensityImpl, null included, is
        // unequal.
        if (this == other) return true;
        if (!(other instanceof DensityImpl)) return false;
        DensityImpl that = (DensityImpl) other;
        // Both properties take part, matching hashCode.
        if (!Intrinsics.areEqual(this.getDensity(), that.getDensity())) return false;
        if (!Intrinsics.areEqual(this.getFontScale(), that.getFontScale())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // floatToIntBits combined with a 31 multiplier. density 2.0 and fontScale 1.0 give 31 *
        // 1073741824 + 1065353216, which wraps to -8388608.
        int result = Float.floatToIntBits(getDensity());
        result = 31 * result + Float.floatToIntBits(getFontScale());
        return result;
    }

    @Override
    public String toString() {
        // Uses Java's default float-to-string conversion, so density 2.0 and fontScale 1.0 give
        // "DensityImpl(density=2.0, fontScale=1.0)".
        return "DensityImpl(density=" + getDensity() + ", fontScale=" + getFontScale() + ")";
    }
}
