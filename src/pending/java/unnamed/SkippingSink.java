/*
 * Data sink that discards everything written: write skips the given byte count in the source,
 * flush and close do nothing, and timeout reports SinkTimeout.NONE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.EOFException;

public final class SkippingSink implements DataSink {
    @Override
    public void write(SegmentBuffer source, long j) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        source.skip(j);
    }

    @Override
    public void flush() {
    }

    @Override
    public SinkTimeout timeout() {
        return SinkTimeout.NONE;
    }

    @Override
    public void close() {
    }
}
