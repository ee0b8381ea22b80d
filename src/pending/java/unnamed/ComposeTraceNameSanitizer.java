/*
 * Turns a raw value into a trace name. It trims the value and returns null with an info log when
 * nothing is left. A trimmed name longer than maxLength is cut to that length after a warning log.
 * convert casts its input to String and delegates to sanitize.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeTraceNameSanitizer implements JsonConverter {
    public final int maxLength;

    public final ErrorLogSink logger;

    public ComposeTraceNameSanitizer(int maxLength, ErrorLogSink logger) {
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.maxLength = maxLength;
        this.logger = logger;
    }

    public String sanitize(String from) {
        String strValueOf;
        Intrinsics.checkNotNullParameter(from, "from");
        CharSequence charSequenceTrim = Strings.trim(from);
        String strSubstring = charSequenceTrim.toString();
        if (strSubstring.length() == 0) {
            this.logger.info("Composable screen trace wasn't created. Composable screen trace name can't be empty or null.");
            return null;
        }
        if (strSubstring.length() <= this.maxLength) {
            return strSubstring;
        }
        ErrorLogSink logger5 = this.logger;
        // The warning quotes the untrimmed input in place of "$s" and maxLength in place of "$L".
        // For example, with maxLength 5, "  HomeScreen " trims to "HomeScreen", which has 10
        // characters, and is returned as "HomeS".
        String strReplace$default = Strings.replace$default("Composable screen trace name \"$s\" was truncated as it was too long. Please limit composable names to $L characters.", "$s", from, false, 4, (Object) null);
        strValueOf = String.valueOf(this.maxLength);
        logger5.warning(Strings.replace$default(strReplace$default, "$L", strValueOf, false, 4, (Object) null));
        strSubstring = strSubstring.substring(0, this.maxLength);
        Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return strSubstring;
    }

    @Override // unnamed.JsonConverter
    public Object convert(Object rawValue) {
        return sanitize((String) rawValue);
    }
}
