/*
 * Reads and writes an AccessibilityEvent's content-change-type flags. The two outer static methods
 * each forward to the matching method of the nested class, which calls the framework getter or
 * setter with the value unchanged.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventHelper {

    public static int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
        return ContentChangeTypesApi.getContentChangeTypes(accessibilityEvent);
    }

    public static void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int contentChangeTypes) {
        ContentChangeTypesApi.setContentChangeTypes(accessibilityEvent, contentChangeTypes);
    }

    public static class ContentChangeTypesApi {

        public static int getContentChangeTypes(AccessibilityEvent accessibilityEvent) {
            return accessibilityEvent.getContentChangeTypes();
        }

        /**
         * The int is passed through as given, with no check or masking of its flag bits.
         */
        public static void setContentChangeTypes(AccessibilityEvent accessibilityEvent, int contentChangeTypes) {
            accessibilityEvent.setContentChangeTypes(contentChangeTypes);
        }
    }
}
