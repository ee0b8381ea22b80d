/*
 * No-op FileLocator: every lookup returns null, though resolveFile and pickFileExcluding still
 * reject a null argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.Set;

public final class NullFileProvider implements FileLocator {
    @Override
    public File resolveFile(File resolverInput) {
        Intrinsics.checkNotNullParameter(resolverInput, "file");
        return null;
    }

    @Override
    public File getDirectory(boolean resolverInput) {
        return null;
    }

    @Override
    public File pickFileExcluding(Set<? extends File> excluded) {
        Intrinsics.checkNotNullParameter(excluded, "excludeFiles");
        return null;
    }

    @Override
    public File getDefaultDirectory() {
        return null;
    }
}
