/*
 * FileStore backed by one file: it never returns a fallback or a matched file. The writable and
 * available file is always that same File, with its parent directory created on demand.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.Set;

public final class SingleFileStore implements FileStore {
    public final File file;

    public SingleFileStore(File file2) {
        Intrinsics.checkNotNullParameter(file2, "file");
        this.file = file2;
    }

    @Override
    public File getFallbackFile() {
        return null;
    }

    @Override
    public File findFileFor(File file2) {
        Intrinsics.checkNotNullParameter(file2, "file");
        return null;
    }

    @Override
    public File getWritableFile(boolean forceClean) {
        // forceClean does not affect the result. The parent directory is ensured before the file
        // is returned.
        File parentFile = this.file.getParentFile();
        if (parentFile != null) {
            FileUtils.ensureDirectory(parentFile);
        }
        return this.file;
    }

    @Override
    public File getAvailableFile(Set<? extends File> excludeFiles) {
        Intrinsics.checkNotNullParameter(excludeFiles, "excludeFiles");
        File parentFile = this.file.getParentFile();
        if (parentFile != null) {
            FileUtils.ensureDirectory(parentFile);
        }
        // The directory is ensured even when the file is excluded and null is returned.
        if (excludeFiles.contains(this.file)) {
            return null;
        }
        return this.file;
    }
}
