/*
 * Declares the write side of a framed HTTP/2-style connection: the connection preface, settings
 * and their acknowledgement, pings, header replies, data, stream resets, flow-control window
 * updates and go-away, along with flush and the close inherited from Closeable. Every write may
 * throw IOException. maxFrameSize is the only method that cannot throw.
 */
package unnamed;

import okio.Buffer;
import okhttp3.internal.http2.Header;
import io.grpc.okhttp.internal.framed.ErrorCode;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface FramedWriter extends Closeable {
    void connectionPreface() throws IOException;

    void ackSettings(BitFlagArray peerSettings) throws IOException;

    /**
     * The ping payload is given as two ints, and reply marks the frame as an answer to a peer
     * ping.
     */
    void ping(boolean reply, int payload1, int payload2) throws IOException;

    void flush() throws IOException;

    void settings(BitFlagArray settings) throws IOException;

    void synReply(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
            List<Header> headerBlock) throws IOException;

    void sendData(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

    void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException;

    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

    void resetStream(int streamId, ErrorCode errorCode) throws IOException;

    int maxFrameSize();
}
