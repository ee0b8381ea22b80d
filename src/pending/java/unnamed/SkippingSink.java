package unnamed;

import java.io.EOFException;

/**
 * Discards everything written: each write only skips j bytes of the source, and there is nothing
 * to flush or close.
 */
public final class SkippingSink implements DataSink {
    @Override
    public void write(SegmentBuffer source, long j) throws EOFException {
        u44.g(source, "source");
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
