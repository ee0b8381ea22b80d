/*
 * Factory that wraps each given File in a new DefaultFileHandler.
 */
package unnamed;

import java.io.File;

public class FileHandlerFactory extends FileHandlerProvider.Factory {
    @Override
    public FileHandler create(File file) {
        return new DefaultFileHandler(file);
    }
}
