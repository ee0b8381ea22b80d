package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtils2 {
    public static final void addSuppressedException(Throwable th, Throwable exception) {
        u44.g(th, "<this>");
        u44.g(exception, "exception");
        // A throwable cannot suppress itself, so self-addition is skipped instead of failing.
        if (th != exception) {
            s96.a.a(th, exception);
        }
    }

    public static final String stackTraceToString(Throwable th) {
        u44.g(th, "<this>");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // The whole trace, including causes and suppressed entries, goes into the in-memory
        // writer.
        th.printStackTrace(printWriter);
        // Flush before reading so buffered text reaches the string writer.
        printWriter.flush();
        String string = stringWriter.toString();
        u44.f(string, "toString(...)");
        return string;
    }
}
