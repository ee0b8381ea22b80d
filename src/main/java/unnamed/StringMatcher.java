/*
 * Returns false when either string is null, and otherwise defers to String.contains.
 */
package unnamed;

/**
 * Null-safe substring match.
 */
public final class StringMatcher {

    private StringMatcher() {
    }

    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }
}
