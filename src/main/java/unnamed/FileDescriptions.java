/*
 * Builds a one-line text of the form "first -> second: message" and leaves out each optional part
 * that is null. For example, files a and b with message "exists" give "a -> b: exists", and a
 * alone gives "a".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class FileDescriptions {
    public static final String describe(File filepath1, File filepath2, String message) {
        return describeFiles(filepath1, filepath2, message);
    }

    public static final String describeFiles(File filepath1, File filepath2, String message) {
        // filepath1 is required, since its text starts the result.
        StringBuilder sb = new StringBuilder(filepath1.toString());
        if (filepath2 != null) {
            sb.append(" -> " + filepath2);
        }
        if (message != null) {
            sb.append(": " + message);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
        return sb2;
    }
}
