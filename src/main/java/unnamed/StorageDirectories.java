package unnamed;

import java.io.File;

/**
 * Locations of the storage directories.
 */
public interface StorageDirectories {
    File getRootDir();

    File getTempDir();

    File getLogsDir();

    File getCrashDir();

    File getConfigDir();

    File getDataDir();
}
