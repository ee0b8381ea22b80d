/*
 * Rounds a float half up to d decimal places and formats it as a string; a negative d counts as
 * zero.
 */
package unnamed;

public final class FloatFormatter {
    public FloatFormatter() {
    }

    public static final String format(float v, int d) {
        d = Math.max(d, 0);
        float multiplier = (float)Math.pow(10.0D, (double)d);
        v *= multiplier;
        int temp = (int)v;
        float value = (float)temp;
        // Example with d = 1: 1.25 becomes 12.5, truncates to 12, rounds up to 13, and the result
        // is 1.3.
        if (v - value >= 0.5F) {
            ++temp;
        }

        value = (float)temp / multiplier;
        return d > 0 ? String.valueOf(value) : String.valueOf((int)value);
    }
}
