/*
 * Copies all bytes from an input stream to an output stream through Kotlin's ByteStreamsKt.copyTo,
 * plus a variant that fills in a default buffer size.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.InputStream;
import kotlin.io.ByteStreamsKt;
import java.io.OutputStream;

public abstract class StreamsKt {
    public static final void copyTo(OutputStream outputStream, InputStream inputStream, int bufferSize) {
        Intrinsics.checkNotNullParameter(outputStream, "<this>");
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        ByteStreamsKt.copyTo(inputStream, outputStream, bufferSize);
    }

    public static /* synthetic */ void copyToWithDefaults(OutputStream outputStream, InputStream inputStream, int bufferSize, int mask, Object handler) {
        // Bit 2 of mask marks bufferSize as omitted and replaces it with 1024; other bits are
        // ignored.
        if ((mask & 2) != 0) {
            bufferSize = 1024;
        }
        copyTo(outputStream, inputStream, bufferSize);
    }
}
