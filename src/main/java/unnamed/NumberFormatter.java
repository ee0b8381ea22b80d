/*
 * Turns integers into plain decimal labels for pickers and snaps values to a step; the class keeps
 * no state.
 */
package unnamed;

/**
 * Builds the number labels of the pickers and rounds values to a picker's step.
 */
public final class NumberFormatter {

    /**
     * One shared instance; since there is no state, any caller may use it.
     */
    public static final NumberFormatter formatter = new NumberFormatter();

    /**
     * The labels from min to max, both included.
     */
    public String[] range(int min, int max) {
        return rangeWithStep(min, max, 1);
    }

    /**
     * The labels from min to max in steps of step; max is included when a step lands on it.
     */
    public String[] rangeWithStep(int min, int max, int step) {
        // Integer division drops a partial last step: min 0, max 10, step 3 gives 4 labels, 0, 3,
        // 6 and 9. A step of 0 throws ArithmeticException.
        int count = (max - min) / step + 1;
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = formatNumber(min + i * step);
        }
        return labels;
    }

    /**
     * The label of one number.
     */
    public static String formatNumber(int value) {
        return String.valueOf(value);
    }

    /**
     * The multiple of step nearest to value.
     */
    public int roundToStep(int value, int step) {
        // The quotient is computed in float and Math.round rounds halves upward: value 25 with
        // step 10 gives 3 × 10 = 30, and -25 gives -20.
        return Math.round((float) value / step) * step;
    }
}
