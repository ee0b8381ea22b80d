/*
 * Helpers for building SQL text with bound-parameter placeholders.
 */
package unnamed;

public class SqlUtils {


    public static StringBuilder newStringBuilder() {

        return new StringBuilder();

    }

    public static void appendPlaceholders(StringBuilder builder, int count) {
        // A count of 3 gives "?,?,?"; a count of zero or less appends nothing.
        for (int i = 0; i < count; ++i) {
            builder.append("?");

            if (i < count - 1) {
                builder.append(",");
            }
        }
    }

    public static final String[] EMPTY_STRING_ARRAY = new String[]{};
}
