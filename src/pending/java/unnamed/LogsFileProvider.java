/*
 * Singleton Kotlin one-argument function that maps a SessionDirectory to its logs file. syncLogs
 * passes it to RequestBuilder.buildRequest to pick which file a logs request sends.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class LogsFileProvider extends Lambda implements Function1 {
    public static final LogsFileProvider INSTANCE = new LogsFileProvider();

    public LogsFileProvider() {
        // The 1 is the function's arity, matching the single argument that invoke accepts.
        super(1);
    }

    public final File getLogsFile(SessionDirectory directory) {
        Intrinsics.checkNotNullParameter(directory, "dir");
        return directory.getLogsFile();
    }

    @Override
    public Object invoke(Object object) {
        // Any argument that is not a SessionDirectory fails this cast with a ClassCastException.
        return getLogsFile((SessionDirectory) object);
    }
}
