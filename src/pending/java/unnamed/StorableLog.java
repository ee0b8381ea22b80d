package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.instabug.library.sessionreplay.monitoring.i;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A storable log data.
 */
public final class StorableLog implements SessionFilesOperation {

    public final JsonConvertible log;

    public StorableLog(JsonConvertible log) {
        Intrinsics.checkNotNullParameter(log, "log");
        this.log = log;
    }

    /**
     * Writes log string to the log {@link File}.
     *
     * @param input The [SessionFiles] instance.
     * @return The log line size in bytes, or 0 if the log has no JSON.
     * @throws i in case of an I/O failure.
     */
    public Integer writeLogLine(SessionFiles input) throws i, JSONException {
        Intrinsics.checkNotNullParameter(input, "input");
        // Anything thrown by toJson escapes as is, without being wrapped in i. A null JSON object
        // writes nothing and returns 0.
        JSONObject jsonObject = this.log.toJson();
        if (jsonObject == null) return 0;
        String jsonString = jsonObject.toString();
        if (jsonString == null) return 0;

        // The size is counted in UTF-8 bytes, not characters. For example, "é" counts as 2.
        byte[] bytes = jsonString.getBytes(Charsets2.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        if (bytes == null) return 0;

        Object result;
        // try to write and return size, otherwise keep the failure
        try {
            Result.Companion companion = Result.b;

            File logsFile = input.getLogsFile();
            // Make sure parent directory exists
            File parent = logsFile.getParentFile();
            if (parent != null) {
                Intrinsics.checkNotNullExpressionValue(parent, "parentFile");
                if (!parent.exists()) {
                    FileSystem.makeDirs(parent);
                    Unit unit = Unit.INSTANCE;
                }
            }
            if (!logsFile.exists()) {
                // make sure the file is there
                FileSystem.createFile(logsFile);
                Unit unit = Unit.INSTANCE;
            }
            // If the file is still absent, e is thrown with its path. The outer catch turns that
            // into i.
            File log = FileSystem.takeIfExists(logsFile);
            if (log == null) {
                String file2 = input.getLogsFile().toString();
                Intrinsics.checkNotNullExpressionValue(file2, "input.logsFile.toString()");
                throw new com.instabug.library.sessionreplay.monitoring.e(file2);
            }
            // Append mode makes each call add one line after the earlier ones.
            FileOutputStream fileOutputStream = new FileOutputStream(log, true); // Append mode
            /* write logs as new line*/
            try {
                fileOutputStream.write(bytes);
                fileOutputStream.write('\n');
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                // The stream is closed with the write error attached, then the error is rethrown.
                CloseableKt.a(fileOutputStream, th);
                throw th;
            }
            CloseableKt.a(fileOutputStream, null);

            // For example, "{}" is 2 bytes and returns 3.
            result = Result.b(bytes.length + 1); //added +1 for new line char size
        } catch (Throwable th2) {
            Result.Companion companion3 = Result.b;
            result = Result.b(Failure.createFailure(th2));
        }

        // Every failure in the try block, including e, reaches the caller as i.
        Throwable exception = Result.e(result);
        if (exception != null) {
            throw new i(exception);
        }
        Failure.throwOnFailure(result);
        return ((Integer) result);
    }


    @Override
    public Object invoke(Object obj) throws i, JSONException {
        // An argument that is not a SessionFiles throws ClassCastException.
        return writeLogLine((SessionFiles) obj);
    }
}
