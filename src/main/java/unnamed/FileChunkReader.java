/*
 * Declares one operation: reading a given file as a list of byte-array chunks.
 */
package unnamed;

import java.io.File;
import java.util.List;

public interface FileChunkReader {

    List<byte[]> readChunks(File file);
}
