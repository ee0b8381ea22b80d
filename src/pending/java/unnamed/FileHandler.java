/*
 * A callback that handles one file's data under the given load options.
 */
package unnamed;

import java.io.File;

public interface FileHandler<T> {
    boolean handle(T fileData, File file, LoadOptions options);
}
