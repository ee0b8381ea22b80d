/*
 * Static integer helpers; mean reuses sum and divides the total by the element count.
 */
package unnamed;

import java.util.List;

/**
 * Sum and mean of integer series, such as a day's sleep durations.
 */
public final class Statistics {

    private Statistics() {
    }

    public static int sum(List<Integer> values) {
        int total = 0;
        for (Integer value : values) {
            // Unboxing makes a null element throw NullPointerException, and a total beyond int's
            // range wraps around.
            total += value;
        }
        return total;
    }

    /**
     * Integer mean, rounded down; an empty series gives 0.
     */
    public static int mean(List<Integer> values) {
        if (values.isEmpty()) {
            return 0;
        }
        // Uses integer division, e.g. [7, 8] sums to 15 and gives 7.
        return sum(values) / values.size();
    }
}
