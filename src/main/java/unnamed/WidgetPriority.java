/*
 * Builds the order once when the class loads, mapping each type to its index in the array; for
 * example, type 3 maps to 0 and type 2 maps to 8. getOrder returns the same mutable map, so a
 * change made through it is seen by every caller.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The place of each dashboard card type: the pull-to-refresh header (3), recall cards (7), the
 * device update card (6), then the day (0), daily heart rate (8), night (5), sports (1) and body (4)
 * widgets in their default order, and the edit button (2) last.
 */
public final class WidgetPriority {
    public static final Map<Integer, Integer> ORDER = new HashMap<>();

    static {
        int[] types = {3, 7, 6, 0, 8, 5, 1, 4, 2};
        for (int i = 0; i < types.length; i++) {
            ORDER.put(types[i], i);
        }
    }

    public static Map<Integer, Integer> getOrder() {
        return ORDER;
    }
}
