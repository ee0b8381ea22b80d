/*
 * Accepts every File and returns it wrapped in a FileHolder, ignoring size and options.
 */
package unnamed;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {

    @Override
    public boolean handles(File source, LoadOptions options) {
        return true;
    }

    @Override
    public Resource<File> decode(File file, int width, int height, LoadOptions options) {
        return new FileHolder(file);
    }
}
