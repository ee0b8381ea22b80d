/*
 * Builds a delimited string from a list in the style of Kotlin's joinToString. The output is a
 * prefix, the items with a separator between them, an optional cap on the item count that adds a
 * truncation marker when items are cut, and a postfix. joinToStringWithDefaults fills unset
 * arguments from a bitmask and calls joinToString, which null-checks its arguments and runs joinTo
 * on a new StringBuilder. joinTo walks the list by index and passes each item to appendElement to
 * render it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.List;

public final class JoinToStringKt {
    /**
     * A given transform takes priority. Otherwise a CharSequence or null is appended directly, and
     * Appendable writes "null" for a null sequence. A Character is appended as one char, and
     * anything else goes through String.valueOf.
     */
    public static final <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            appendable.append(transform.invoke(element));
            return;
        }
        if (element == null ? true : element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append(String.valueOf(element));
        }
    }

    public static final <T, A extends Appendable> A joinTo(List<? extends T> list, A buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform) {
        try {
            buffer.append(prefix);
            int size = list.size();
            int count = 0;
            // The separator is written before the limit check, so a cut list still gets a
            // separator before the marker. With [a, b, c], limit 2, separator ", " and marker
            // "...", the result is "a, b, ..." followed by the postfix.
            for (int index = 0; index < size; index++) {
                T element = list.get(index);
                count++;
                if (count > 1) {
                    buffer.append(separator);
                }
                // A negative limit means no cap. A limit of 0 on a non-empty list writes only the
                // marker, because count 1 skips the separator and breaks at once.
                if (limit >= 0 && count > limit) {
                    break;
                }
                appendElement(buffer, element, transform);
            }
            // count passes the limit only when the loop broke early. A list of exactly limit items
            // ends with count equal to limit and gets no marker.
            if (limit >= 0 && count > limit) {
                buffer.append(truncated);
            }
            buffer.append(postfix);
            return buffer;
        } catch (Throwable throwable) {
            // Appendable declares IOException; it is passed on unchecked
            throw sneakyThrow(throwable);
        }
    }

    public static String joinToStringWithDefaults(List list, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int defaultsMask, Object obj) {
        // Each bit of defaultsMask selects a default: 1 separator, 2 prefix, 4 postfix, 8 no limit, 16
        // truncation marker, 32 no transform.
        if ((defaultsMask & 1) != 0) {
            separator = ", ";
        }
        if ((defaultsMask & 2) != 0) {
            prefix = "";
        }
        if ((defaultsMask & 4) != 0) {
            postfix = "";
        }
        // Bit 8 turns the limit into -1, which joinTo reads as no cap.
        int effectiveLimit = (defaultsMask & 8) != 0 ? -1 : limit;
        if ((defaultsMask & 16) != 0) {
            truncated = "...";
        }
        if ((defaultsMask & 32) != 0) {
            transform = null;
        }
        return joinToString(list, separator, prefix, postfix, effectiveLimit, truncated, transform);
    }

    public static final <T> String joinToString(List<? extends T> list, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(separator, "separator");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(postfix, "postfix");
        Intrinsics.checkNotNullParameter(truncated, "truncated");
        // The builder is passed in fresh, so the returned text holds only this join.
        String sb = joinTo(list, new StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString();
        Intrinsics.checkNotNullExpressionValue(sb, "fastJoinTo(StringBuilder…form)\n        .toString()");
        return sb;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
