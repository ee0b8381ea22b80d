/*
 * Parses strings to Double or Float, returning null instead of throwing. Text that fails
 * NumberSyntax.validator is never parsed, and a NumberFormatException from parsing is also turned
 * into null. A null receiver is rejected by checkNotNullParameter rather than yielding null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class NumericStringsKt extends EmptyBaseHolder {
    public static Double toDoubleOrNull(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        Double d = null;
        try {
            if (NumberSyntax.validator.matches(s)) {
                d = Double.parseDouble(s);
            }
        } catch (NumberFormatException unused) {
        }
        return d;
    }

    public static Float toFloatOrNull(String s) {
        Intrinsics.checkNotNullParameter(s, "<this>");
        Float f = null;
        try {
            if (NumberSyntax.validator.matches(s)) {
                f = Float.parseFloat(s);
            }
        } catch (NumberFormatException unused) {
        }
        return f;
    }
}
