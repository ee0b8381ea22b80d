package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.InputStream;
import kotlin.io.ByteStreamsKt;
import java.io.OutputStream;

public abstract class StreamsKt {
    public static final void copyTo(OutputStream $this$copyTo, InputStream inputStream, int bufferSize) {
        Intrinsics.checkNotNullParameter($this$copyTo, "<this>");
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        ByteStreamsKt.copyTo(inputStream, $this$copyTo, bufferSize);
    }

    public static /* synthetic */ void copyTo$default(OutputStream outputStream, InputStream inputStream, int i, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            i = 1024;
        }
        copyTo(outputStream, inputStream, i);
    }
}
