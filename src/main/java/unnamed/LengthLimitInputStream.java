/*
 * Wraps an input stream and counts the bytes its reads return, so that reaching end of stream
 * before expectedLength bytes raises an IOException instead of a silent short read. Every read
 * path funnels its result through recordBytes, which keeps the running total in bytesRead.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public LengthLimitInputStream(InputStream in, long byteCount) {
        super(in);
        expectedLength = byteCount;
    }

    /**
     * A non-negative count is added to the total and returned unchanged; a negative count means
     * end of stream and triggers the length check. Example: expected 100, 60 read, then -1 leaves
     * 40 unread and throws; after all 100 bytes, -1 is simply returned.
     */
    public final int recordBytes(int count) throws IOException {
        if (count >= 0) {
            bytesRead += count;
        } else {
            final long unreadBytes = expectedLength - bytesRead;
            if (unreadBytes > 0) {
                throw new IOException("Failed to read all expected data"
                        + ", expected: " + expectedLength
                        + ", but read: " + bytesRead);
            }
        }
        return count;
    }

    public static InputStream wrap(InputStream in, long chunkSize) {
        return new LengthLimitInputStream(in, chunkSize);
    }

    @Override
    public synchronized int available() throws IOException {
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        int read = super.read();
        // A returned byte counts as one, and end of stream is passed on as -1 so recordBytes runs
        // its check.
        recordBytes(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int byteOffset, int byteCount)
            throws IOException {
        return recordBytes(super.read(buffer, byteOffset, byteCount));
    }
}
