/*
 * Abstract ChildFile built from a parent directory and a child name; both are checked for null
 * only after the super constructor runs.
 */
package unnamed;

import java.io.File;

public abstract class NonEmptyFile extends ChildFile implements FileEntry {
    public NonEmptyFile(File parentFile, String child) {
        super(parentFile, child);
        Intrinsics3.checkNotNullParameter(parentFile, "parent");
        Intrinsics3.checkNotNullParameter(child, "child");
    }
}
