/*
 * Readable buffer built from a FIFO queue of d07 segments plus a running byte total. Every read
 * goes through readSegments, which hands each head segment a bounded chunk through a
 * SegmentOperation, subtracts what was consumed and drops drained heads. P0 copies bytes this way
 * and readUnsignedByte reads one byte this way. a0 splits off a prefix as a new SegmentBuffer, and
 * append either adopts another buffer's segments or queues a single segment.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Queue;

public class SegmentBuffer extends h2 {
    public final Queue<d07> segments = new ArrayDeque();
    /**
     * Byte total across the queued segments; append, a0 and readSegments keep it in step with the
     * segments.
     */
    public int totalSize;

    public SegmentBuffer() {
    }

    public void append(d07 source) {
        // Another SegmentBuffer has its segments moved one by one instead of being nested. Its
        // total is zeroed before close, so the now-empty source closes none of the moved segments.
        if (source instanceof SegmentBuffer) {
            SegmentBuffer o = (SegmentBuffer) source;

            while(!o.segments.isEmpty()) {
                d07 segment = o.segments.remove();
                this.segments.add(segment);
            }

            this.totalSize += o.totalSize;
            o.totalSize = 0;
            o.close();
        } else {
            this.segments.add(source);
            this.totalSize += source.k();
        }

    }

    @Override
    public void P0(final byte[] destination, int offset, int length) {
        readSegments(new SegmentOperation() {
            // The destination offset advances after each segment so the next chunk lands right
            // after the last; for example, 6 bytes over heads of 4 and 5 copy 4 bytes at offset,
            // then 2 at offset+4.
            public int position = offset;

            @Override
            public int readSegment(d07 segment, int byteCount) {
                segment.P0(destination, this.position, byteCount);
                this.position += byteCount;
                return 0;
            }
        }, length);
    }

    @Override
    public int readUnsignedByte() {
        SegmentOperation operation = new SegmentOperation() {
            @Override
            public int readSegment(d07 segment, int byteCount) {
                return segment.readUnsignedByte();
            }
        };
        readSegments(operation, 1);
        // value holds what readSegment returned for the one byte read.
        return operation.value;
    }

    @Override
    public SegmentBuffer a0(int byteCount) {
        b(byteCount);
        // The total drops up front because all byteCount bytes leave this buffer.
        this.totalSize -= byteCount;
        SegmentBuffer res = new SegmentBuffer();

        while(byteCount > 0) {
            d07 segment = this.segments.peek();
            // A head larger than what remains is split with its own a0; otherwise it moves whole.
            // Example: heads of 3 and 5 with a0(4) move the 3-byte head, then split 1 byte off the
            // 5-byte one.
            if (segment.k() > byteCount) {
                res.append(segment.a0(byteCount));
                byteCount = 0;
            } else {
                res.append(this.segments.poll());
                byteCount -= segment.k();
            }
        }

        return res;
    }

    @Override
    public int k() {
        return this.totalSize;
    }

    @Override
    public void close() {
        while(!this.segments.isEmpty()) {
            this.segments.remove().close();
        }

    }

    public final void removeEmptyHead() {
        // Needs a non-empty queue, because peek on an empty ArrayDeque returns null.
        if (this.segments.peek().k() == 0) {
            this.segments.remove().close();
        }

    }

    public final void readSegments(SegmentOperation operation, int byteCount) {
        b(byteCount);
        // Guard needed because removeEmptyHead must have a head to inspect.
        if (!this.segments.isEmpty()) {
            this.removeEmptyHead();
        }

        while(byteCount > 0 && !this.segments.isEmpty()) {
            d07 head = this.segments.peek();
            int toRead = Math.min(byteCount, head.k());
            operation.execute(head, toRead);
            // After an IOException is captured, reading stops and that chunk is not deducted from
            // totalSize.
            if (operation.hasException()) {
                return;
            }

            byteCount -= toRead;
            this.totalSize -= toRead;
            this.removeEmptyHead();
        }

        // Bytes still owed after the queue runs dry mean the segments held fewer bytes than were
        // asked for.
        if (byteCount > 0) {
            throw new AssertionError("Failed executing read operation");
        }
    }

    public abstract static class SegmentOperation {
        public int value;
        public IOException exception;

        public SegmentOperation() {
        }

        public abstract int readSegment(d07 segment, int byteCount) throws IOException;

        public final boolean hasException() {
            return this.exception != null;
        }

        public final void execute(d07 segment, int byteCount) {
            try {
                // IOExceptions are stored instead of thrown, so readSegments checks hasException
                // after each call.
                this.value = this.readSegment(segment, byteCount);
            } catch (IOException e) {
                this.exception = e;
            }

        }
    }
}
