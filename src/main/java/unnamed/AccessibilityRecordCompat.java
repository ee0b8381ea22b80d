/*
 * Static helpers that set an AccessibilityRecord's scroll limits and source. Each outer method
 * forwards its arguments unchanged to one of two nested classes, and those classes call the
 * record's own setters.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

public class AccessibilityRecordCompat {
    public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
        MaxScrollImpl.setMaxScrollX(record, maxScrollX);
    }

    public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
        MaxScrollImpl.setMaxScrollY(record, maxScrollY);
    }

    public static void setSource(AccessibilityRecord record, View source, int virtualDescendantId) {
        SourceImpl.setSource(record, source, virtualDescendantId);
    }

    /**
     * Holds setters and getters for both scroll limits, so a value written through setMaxScrollX
     * or setMaxScrollY can be read back from the same record.
     */
    public static class MaxScrollImpl {
        public static void setMaxScrollX(AccessibilityRecord record, int maxScrollX) {
            record.setMaxScrollX(maxScrollX);
        }

        public static void setMaxScrollY(AccessibilityRecord record, int maxScrollY) {
            record.setMaxScrollY(maxScrollY);
        }

        public static int getMaxScrollX(AccessibilityRecord record) {
            return record.getMaxScrollX();
        }

        public static int getMaxScrollY(AccessibilityRecord record) {
            return record.getMaxScrollY();
        }
    }

    public static class SourceImpl {
        /**
         * The id picks a virtual child inside source, so one View can report events for items it
         * draws itself instead of for real child views.
         */
        public static void setSource(AccessibilityRecord record, View source, int virtualDescendantId) {
            record.setSource(source, virtualDescendantId);
        }
    }
}
