/*
 * Two null-safe tests on character sequences: isEmpty looks only at the length, and hasText scans
 * for a character that is not white space.
 */
package unnamed;

/**
 * Null-safe checks on strings.
 */
public final class StringChecks {

    private StringChecks() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when the text holds at least one character that is not white space.
     */
    public static boolean hasText(CharSequence text) {
        if (text == null) {
            return false;
        }
        // Stops at the first such character: "  " and "" give false, while " a" gives true.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
