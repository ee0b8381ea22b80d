/*
 * A File made from a parent directory and a child name, which rejects null for either argument
 * after the File constructor has run.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public class NonNullFile extends File {
    public NonNullFile(File parent, String child) {
        super(parent, child);
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
    }
}
