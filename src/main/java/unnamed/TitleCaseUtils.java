/*
 * Word capitalization helpers: a character is a word boundary if it is among the given delimiters,
 * or is whitespace when none are given, and the first non-boundary character after a boundary is
 * title-cased.
 */
package unnamed;

public class TitleCaseUtils {

    public static String capitalizeWords(String input, char... delimiters) {
        int delimLen = delimiters == null ? -1 : delimiters.length;
        // An empty delimiter array means no boundaries, so the input comes back unchanged; null
        // instead selects whitespace.
        if (StringChecks.isEmpty(input) || delimLen == 0) return input;
        char[] buffer = input.toCharArray();
        boolean capitalizeNext = true;
        // Only each word's first character changes: "hello  world" becomes "Hello  World", with
        // repeated delimiters kept.
        for (int i = 0; i < buffer.length; i++) {
            char ch = buffer[i];
            if (isDelimiter(ch, delimiters)) {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                buffer[i] = Character.toTitleCase(ch);
                capitalizeNext = false;
            }
        }
        return new String(buffer);
    }

    public static String toTitleCase(String word) {
        return toTitleCase(word, null);
    }

    public static String toTitleCase(String text, char... delimiters) {
        int delimLen = delimiters == null ? -1 : delimiters.length;
        if (StringChecks.isEmpty(text) || delimLen == 0) return text;
        // Lowercases first, so "hELLO wORLD" becomes "Hello World".
        return capitalizeWords(text.toLowerCase(), delimiters);
    }

    // Without explicit delimiters, any whitespace separates words.
    public static boolean isDelimiter(char ch, char[] delimiters) {
        if (delimiters == null) return Character.isWhitespace(ch);
        for (char delimiter : delimiters) {
            if (ch == delimiter) return true;
        }
        return false;
    }
}
