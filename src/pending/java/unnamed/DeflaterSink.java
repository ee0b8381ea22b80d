/*
 * Compresses the bytes written to it with a java.util.zip.Deflater and places the output straight
 * into the buffer of a downstream buffered sink. write feeds the deflater one head segment of the
 * source at a time and consumes those segments. deflate drains compressed output into writable
 * segments until the deflater asks for more input. flush uses a sync flush before flushing the
 * sink. close finishes the stream, ends the deflater and closes the sink, attempting each step and
 * rethrowing the first failure.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements DataSink {
    public boolean closed;
    public final BufferedDataSink sink;
    public final Deflater deflater;

    public DeflaterSink(BufferedDataSink sink, Deflater deflater) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        Intrinsics.checkNotNullParameter(deflater, "deflater");
        this.sink = sink;
        this.deflater = deflater;
    }

    @Override
    public void write(DataBuffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        // byteCount must lie within the source's size, or this check fails before any byte is
        // consumed.
        IoChecks.checkOffsetAndCount(source.size(), 0L, byteCount);
        while (byteCount > 0) {
            BufferSegment head = source.head;
            Intrinsics.checkNotNull(head);
            // Input is limited to what remains in the head segment, so a write that spans several
            // segments goes round the loop once per segment.
            int sum = (int) Math.min(byteCount, head.limit - head.pos);
            deflater.setInput(head.data, head.pos, sum);
            // The deflater reads the segment's array in place. deflate returns only once
            // needsInput() is true, so all of this input is consumed before pos advances and the
            // segment may be recycled.
            deflate(false);
            source.setSize(source.size() - sum);
            head.pos += sum;
            if (head.pos == head.limit) {
                // A fully consumed segment is unlinked from the source and returned to the pool.
                source.head = head.pop();
                SegmentPool.recycle(head);
            }
            byteCount -= sum;
        }
    }

    public final void deflate(boolean syncFlush) {
        BufferedDataSink it = this.sink;
        DataBuffer buffer = it.getBuffer();
        while (true) {
            // writableSegment(1) gives a tail segment with at least one free byte. 8192 - limit is
            // the free space left in a segment of 8192 bytes.
            BufferSegment segment = buffer.writableSegment(1);
            int deflated;
            try {
                if (syncFlush) {
                    // Mode 2 is Deflater.SYNC_FLUSH, which pushes out all output pending for the
                    // input given so far.
                    deflated = this.deflater.deflate(segment.data, segment.limit, 8192 - segment.limit, 2);
                } else {
                    deflated = this.deflater.deflate(segment.data, segment.limit, 8192 - segment.limit);
                }
            } catch (NullPointerException e) {
                throw sneakyThrow(new IOException("Deflater already closed", e));
            }
            // The loop keeps draining while output appears, and stops only when a call produced
            // nothing and the deflater wants input.
            if (deflated > 0) {
                segment.limit += deflated;
                buffer.setSize(buffer.size() + deflated);
                this.sink.emitCompleteSegments();
            } else if (this.deflater.needsInput()) {
                // If the tail segment received no bytes, it is removed so the buffer does not keep
                // an empty segment.
                if (segment.pos == segment.limit) {
                    buffer.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
                return;
            }
        }
    }

    public final void finish() {
        // finish() marks the end of input, and the drain that follows writes the trailing
        // compressed data.
        this.deflater.finish();
        deflate(false);
    }

    @Override
    public void close() throws IOException {
        // A second close does nothing.
        if (this.closed) return;
        // Each of the three steps runs even if an earlier one failed. Only the first throwable is
        // kept, and it is rethrown after closed is set.
        Throwable thrown = null;
        try {
            finish();
        } catch (Throwable t) {
            thrown = t;
        }
        try {
            this.deflater.end();
        } catch (Throwable t) {
            if (thrown == null) {
                thrown = t;
            }
        }
        try {
            this.sink.close();
        } catch (Throwable t) {
            if (thrown == null) {
                thrown = t;
            }
        }
        this.closed = true;
        if (thrown != null) throw sneakyThrow(thrown);
    }

    @Override
    public void flush() throws IOException {
        // The sync flush pushes out all compressed output so far before the downstream sink is
        // flushed.
        deflate(true);
        this.sink.flush();
    }

    @Override
    public IoTimeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "DeflaterSink(" + this.sink + ")";
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
