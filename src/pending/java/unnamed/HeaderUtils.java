/*
 * Converts a list of Header name/value pairs into gRPC Metadata: it flattens the list into an
 * array of byte arrays and passes that to InternalMetadata. headersToMetadata and createMetadata
 * produce the same result.
 */
package unnamed;

import io.grpc.InternalMetadata;
import io.grpc.Metadata;

import java.util.List;
import java.util.logging.Logger;

public class HeaderUtils {
    public static final Logger logger = Logger.getLogger(HeaderUtils.class.getName());

    public static Metadata headersToMetadata(List<Header> list) {
        return InternalMetadata.newMetadata(headersToBytes(list));
    }

    /**
     * Fills the array in pairs, with the name at an even index and its value at the next index.
     * Two headers give four entries: name0, value0, name1, value1. The array then goes through
     * ByteArrayUtils.toRawHeaders before it is returned.
     */
    public static byte[][] headersToBytes(List<Header> list) {
        byte[][] bytes = new byte[list.size() * 2][];
        int i = 0;
        for (Header header : list) {
            int next = i + 1;
            bytes[i] = header.name.I();
            i = next + 1;
            bytes[next] = header.value.I();
        }
        return ByteArrayUtils.toRawHeaders(bytes);
    }

    public static Metadata createMetadata(List<Header> list) {
        return InternalMetadata.newMetadata(headersToBytes(list));
    }
}
