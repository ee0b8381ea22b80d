/*
 * Declares seven void callbacks that take a GzipInflatingBuffer, int counts, StreamMetadata, a
 * MessageBuffer or nothing, for implementers to handle.
 */
package unnamed;

import io.grpc.internal.GzipInflatingBuffer;

public interface DeframerListener {
    void deframe(GzipInflatingBuffer buffer);

    void messagesAvailable(int i);

    void close();

    void deframerClosed();

    void onMetadata(StreamMetadata metadata);

    void onDeliver(MessageBuffer message);

    void bytesRead(int numBytes);
}
