/*
 * Walks the entries that yt1.f returns for the directory built by zt1.u from q04.l(). For each
 * entry accepted by ff2.v, it runs an action on that entry or, for a directory, on each entry one
 * level inside it. clearCache runs the Encryptor.c pass, then the ff2.h pass, then z04.h0(2), in
 * that order.
 */
package unnamed;

import com.instabug.library.internal.storage.Encryptor;

import java.io.File;
import java.util.List;

public final class InstabugFileCleaner {
    public static final InstabugFileCleaner instance = new InstabugFileCleaner();

    public final void encryptCachedFiles() {
        // When q04.l() returns null, neither pass does anything, and clearCache still goes on to
        // z04.h0(2).
        if (q04.l() == null) return;

        List<File> dirFiles = yt1.f(zt1.u(q04.l()));

        for (File childFile : dirFiles) {
            if (ff2.v(childFile.getPath())) {
                if (!childFile.isDirectory()) {
                    Encryptor.c(childFile.getPath());
                } else if (childFile.isDirectory()) {
                    // Only one level is descended: entries of the subdirectory go straight to
                    // Encryptor.c without the ff2.v check, even if they are directories
                    // themselves.
                    List<File> childDirFiles = yt1.f(childFile);
                    for (File file : childDirFiles) {
                        Encryptor.c(file.getPath());
                    }
                }
            }
        }
    }

    public final void deleteCachedFiles() {
        if (q04.l() == null) return;

        List<File> dirFiles = yt1.f(zt1.u(q04.l()));

        for (File childFile : dirFiles) {
            if (ff2.v(childFile.getPath())) {
                if (!childFile.isDirectory()) {
                    ff2.h(childFile.getPath());
                } else if (childFile.isDirectory()) {
                    // Uses the same single-level descent as the Encryptor.c pass, with ff2.h
                    // applied to each child entry.
                    List<File> childDirFiles = yt1.f(childFile);
                    for (File file : childDirFiles) {
                        ff2.h(file.getPath());
                    }
                }
            }
        }
    }

    public final void clearCache() {
        encryptCachedFiles();
        deleteCachedFiles();
        z04.h0(2);
    }
}
