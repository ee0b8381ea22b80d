/*
 * Reads UTF-8 text lines from an input stream through its own byte buffer, which fill reloads when
 * it runs out. readLine first scans the buffered bytes for a newline and decodes the line in
 * place. When a line runs past the buffer's end, it gathers chunks across refills into a growing
 * byte stream instead. readLine and close both lock on the stream, and a null buffer marks the
 * reader as closed.
 */
package unnamed;

import kotlin.text.Charsets;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public final InputStream stream;
    public final Charset charset;
    /**
     * Bytes from position up to, but not including, limit have been read from the stream and not
     * yet returned; the buffer is null after close.
     */
    public byte[] buffer;
    public int position;
    public int limit;

    public LineReader(InputStream stream, Charset charset) {
        this(stream, 8192, charset);
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            throw null;
        } else if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        } else if (!charset.equals(Charsets.UTF_8)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.stream = in;
            this.charset = charset;
            this.buffer = new byte[capacity];
        }
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for underlying system errors.
     */
    public String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            } else {
                // Both indexes start at zero, so the first call always fills; later calls fill
                // only once every buffered byte has been returned.
                if (this.position >= this.limit) {
                    this.fill();
                }

                for (int end = this.position; end != this.limit; ++end) {
                    if (this.buffer[end] == 10) {
                        // A '\r' just before the '\n' is dropped, but only if it lies inside this
                        // line: for "ab\r\ncd" from position 0, end is 3 and lineEnd is 2, so the
                        // result is "ab" and position moves to 4.
                        int lineEnd = end != this.position
                                && this.buffer[end - 1] == 13 ? end - 1 : end;
                        String res = new String(this.buffer, this.position,
                                lineEnd - this.position, this.charset.name());
                        this.position = end + 1;
                        return res;
                    }
                }

                // No newline is in the buffer, so the line spans refills; its bytes are collected
                // here, sized for the remainder plus some spare room.
                ByteArrayOutputStream out = new ByteArrayOutputStream(
                        this.limit - this.position + 80) {
                    public String toString() {
                        // When a "\r\n" is split across two fills, the '\r' has already been
                        // copied, so it is trimmed from the collected bytes.
                        int length =
                                this.count > 0 && this.buf[this.count - 1] == '\r' ? this.count
                                        - 1 : this.count;

                        try {
                            return new String(this.buf, 0, length,
                                    getCharset(LineReader.this).name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };

                while (true) {
                    out.write(this.buffer, this.position, this.limit - this.position);
                    // Marks the buffer as used up before refilling. If fill throws, the next call
                    // sees position >= limit and refills instead of returning bytes that were
                    // already copied into out.
                    this.limit = -1;
                    // At end of stream fill throws EOFException, so a last line without a newline
                    // is not returned and the bytes gathered so far are dropped.
                    this.fill();

                    for (int end = this.position; end != this.limit; ++end) {
                        if (this.buffer[end] == 10) {
                            if (end != this.position) {
                                out.write(this.buffer, this.position, end - this.position);
                            }

                            this.position = end + 1;
                            return out.toString();
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads from {@code stream} and stores the results in {@code buffer}.
     *
     * @throws IOException if the end of the stream is reached.
     */
    public final void fill() throws IOException {
        int result = this.stream.read(this.buffer, 0, this.buffer.length);
        if (result == -1) {
            throw new EOFException();
        } else {
            this.position = 0;
            this.limit = result;
        }
    }

    public static Charset getCharset(LineReader instance) {
        return instance.charset;
    }

    @Override
    public void close() throws IOException {
        synchronized (this.stream) {
            // A second close does nothing, and the null buffer makes any later readLine throw
            // IOException.
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }

    }
}
