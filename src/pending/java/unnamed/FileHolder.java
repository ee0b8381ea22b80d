/*
 * Resource3 holding a File, passed straight to the superclass constructor.
 */
package unnamed;

import java.io.File;

public class FileHolder extends Resource3<File> {
    public FileHolder(File resource) {
        super(resource);
    }
}
