/*
 * Java forms of two Kotlin Throwable extensions: one attaches a suppressed exception to a
 * receiver, the other renders the receiver's full stack trace as a String. Both throw on a null
 * receiver through Kotlin's parameter checks before doing any work.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableExtensions {
    public static final void addSuppressedException(Throwable th, Throwable exception) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        // A null exception is rejected here before addSuppressed is reached.
        Intrinsics.checkNotNullParameter(exception, "exception");
        // A throwable cannot suppress itself, so self-addition is skipped instead of failing.
        if (th != exception) {
            kotlin.ExceptionsKt.addSuppressed(th, exception);
        }
    }

    public static final String stackTraceToString(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The whole trace, including causes and suppressed entries, goes into the in-memory
        // writer.
        th.printStackTrace(printWriter);
        // Flush before reading so buffered text reaches the string writer.
        printWriter.flush();
        String string = stringWriter.toString();
        // This only asserts the non-null result of toString and never changes it.
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
