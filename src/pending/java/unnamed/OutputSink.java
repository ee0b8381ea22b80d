/*
 * Byte sink contract: single bytes, chunks, input-stream contents and flushing.
 */
package unnamed;

import java.io.InputStream;

public interface OutputSink {
    void flush();

    void readFrom(InputStream inputStream);

    void writeByte(int byteValue);

    void writeChunk(DataChunk data);
}
