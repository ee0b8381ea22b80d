/*
 * Overwrites a file chosen by the file selector with the JSON from the json source, encoded as
 * UTF-8. Any exception is captured as a failure result and handed to an error logger instead of
 * propagating. Every outcome, including a skipped write, leaves invoke returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;

import org.json.JSONObject;

public final class JsonFileWriter implements Operation {

    public final FileSelector fileSelector;

    public final JsonSource jsonSource;

    public JsonFileWriter(FileSelector fileSelector, JsonSource cacheable) {
        Intrinsics.checkNotNullParameter(fileSelector, "fileSelector");
        Intrinsics.checkNotNullParameter(cacheable, "cacheable");
        this.fileSelector = fileSelector;
        this.jsonSource = cacheable;
    }

    public void writeJsonToFile(NonNullFile input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            DebugLog.log("[File Op] Overwriting file in parent directory " + input, null, 1, null);
            // A null from the selector skips all file work.
            File fileToWrite = (File) this.fileSelector.invoke(input);
            Object written = null;

            if (fileToWrite != null) {
                DebugLog.trace("[File Op] Selected " + fileToWrite + " for operations", null, 1, null);

                File file = FileSystem.existingOrNull(fileToWrite);

                if (file != null) {
                    // Only a file returned by existingOrNull is opened. Opening a FileOutputStream
                    // truncates it before the JSON is fetched, so a null JSON leaves the file
                    // empty.
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        JSONObject json = this.jsonSource.getJson();
                        String jsonString = json != null ? json.toString() : null;
                        if (jsonString != null) {
                            Charset charset = Charsets2.UTF_8;
                            byte[] jsonBytes = jsonString.getBytes(charset);
                            Intrinsics.checkNotNullExpressionValue(jsonBytes, "this as java.lang.String).getBytes(charset)");
                            if (jsonBytes != null) {
                                fos.write(jsonBytes);
                                // written marks a real write. It stays null when the JSON or its
                                // string is null.
                                written = jsonBytes;
                            }
                        }
                    } catch (Throwable th2) {
                        // On failure, the stream is closed with the error attached, and the error
                        // is rethrown to the outer catch, which turns it into a failure result.
                        CloseableKt.closeFinally(fos, th2);
                        throw th2;
                    }
                    CloseableKt.closeFinally(fos, null);
                }
            }

            // Nothing was written: no file selected, no file resolved, or no JSON to write
            if (written == null) {
                // All of these cases are logged under the missing-file message and still end as a
                // success carrying Unit.
                DebugLog.log("[File Op] Selected file doesn't exist", null, 1, null);
                written = Unit.INSTANCE;
            }
            result = Result.constructorImpl(written);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            result = Result.constructorImpl(ResultFactory2.createFailure(th));
        }
        ResultUtils.handleFailure(result, DebugLog.errorLogger("[File Op] Error while overwriting file."), false, null, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        writeJsonToFile((NonNullFile) obj);
        return Unit.INSTANCE;
    }
}
