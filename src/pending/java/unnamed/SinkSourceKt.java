/*
 * Static entry points that create sinks and sources over files, output and input streams and
 * sockets, plus buffering wrappers, by forwarding to JvmSinkSources and SinkSources. Each method
 * is a single call with no state of its own, so its results and exceptions are the delegate's.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class SinkSourceKt {
    public static final Sink fileSink(File file) throws FileNotFoundException {
        // Forwards to the single-argument sink overload, whose write mode the delegate decides.
        return JvmSinkSources.sink(file);
    }

    public static final Sink blackhole() {
        return SinkSources.blackhole();
    }

    public static final BufferedSink buffer(Sink sink) {
        return SinkSources.buffer(sink);
    }

    public static final BufferedSource bufferSource(Source source) {
        return SinkSources.buffer(source);
    }

    public static final boolean isAndroidGetsocketnameError(AssertionError assertionError) {
        return JvmSinkSources.isAndroidGetsocketnameError(assertionError);
    }

    public static final Sink fileAppendingSink(File file) throws FileNotFoundException {
        return JvmSinkSources.appendingSink(file);
    }

    /**
     * The append flag goes to the delegate unchanged.
     */
    public static final Sink fileSink(File file, boolean append) throws FileNotFoundException {
        return JvmSinkSources.sink(file, append);
    }

    public static final Sink outputStreamSink(OutputStream outputStream) {
        return JvmSinkSources.sink(outputStream);
    }

    /**
     * The socket variants declare IOException, unlike the stream variants.
     */
    public static final Sink socketSink(Socket socket) throws IOException {
        return JvmSinkSources.sink(socket);
    }

    public static final Source inputStreamSource(InputStream inputStream) {
        return JvmSinkSources.source(inputStream);
    }

    public static final Source socketSource(Socket socket) throws IOException {
        return JvmSinkSources.source(socket);
    }

    /**
     * Under Kotlin's $default convention the set bits of mask mark parameters to replace with
     * their default values; file, flag, mask and handler all go to the delegate unchanged.
     */
    public static Sink fileSink$default(File file, boolean append, int mask, Object handler) throws FileNotFoundException {
        return JvmSinkSources.sink$default(file, append, mask, handler);
    }

    public static final Source fileSource(File file) throws FileNotFoundException {
        return JvmSinkSources.source(file);
    }
}
