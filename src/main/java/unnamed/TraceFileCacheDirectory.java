/*
 * Locates and creates trace files for the current session's cache. An instance asks its
 * SessionCacheDirectory for the current session directory and maps it to a session path through
 * the shared Companion. The Companion's finders first search a parent directory for a session
 * subdirectory, then look inside it for trace-bl.txt or trace-vld.txt. createTraceBlFile builds
 * the session path and the trace-bl.txt file on disk when they are missing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.instabug.commons.caching.FileCacheDirectory;
import com.instabug.commons.caching.SessionCacheDirectory;

import java.io.File;
import java.io.IOException;

public final class TraceFileCacheDirectory implements FileCacheDirectory {

    /**
     * Single shared helper instance; the marker constructor lets it be created with a null
     * argument.
     */
    public static final Companion COMPANION = new Companion(null);

    public final SessionCacheDirectory sessionCacheDirectory;

    @Override
    public File getFileDirectory() {
        File sessionDirectory = sessionCacheDirectory.getCurrentSessionDirectory();
        // Returns null when there is no current session, so callers must handle a missing
        // directory.
        return sessionDirectory != null ? Companion.getSessionPathOf(COMPANION, sessionDirectory) : null;
    }

    @Override
    public void deleteFileDir() {
        // The deletion logic comes from the interface's DefaultImpls, which receives this
        // instance.
        FileCacheDirectory.DefaultImpls.deleteFileDir(this);
    }

    public TraceFileCacheDirectory(SessionCacheDirectory parentDir) {
        Intrinsics.checkNotNullParameter(parentDir, "parentDir");
        this.sessionCacheDirectory = parentDir;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Derives the session path from the directory's absolute path and the platform separator;
         * nothing is created on disk.
         */
        public final File getSessionPath(File directory) {
            return new File(directory.getAbsolutePath() + File.separator + "");
        }

        public static final boolean isSessionDirectory(File directory) {
            return directory.isDirectory() && Intrinsics.areEqual(directory.getName(), "");
        }

        public static final boolean isTraceBlFile(File it) {
            return Intrinsics.areEqual(it.getName(), "trace-bl.txt");
        }

        public static final boolean isTraceVldFile(File it) {
            return Intrinsics.areEqual(it.getName(), "trace-vld.txt");
        }

        /**
         * Returns null when no session subdirectory is found, when listing fails, or when no file
         * is named trace-bl.txt. With several matches, the first in listing order wins, and
         * File.listFiles leaves that order unspecified.
         */
        public final File findTraceBlFile(File parentDir) {
            Intrinsics.checkNotNullParameter(parentDir, "sessionDir");
            File file = findSessionDirectory(parentDir);
            if (file != null) {
                File[] fileArray = file.listFiles((file2) -> {
                    return isTraceBlFile(file2);
                });
                if (fileArray != null) {
                    return kotlin.collections.ArraysKt.firstOrNull(fileArray);
                }
            }
            return null;
        }

        /**
         * Same two-step search as findTraceBlFile, but for trace-vld.txt.
         */
        public final File findTraceVldFile(File parentDir) {
            Intrinsics.checkNotNullParameter(parentDir, "sessionDir");
            File file = findSessionDirectory(parentDir);
            if (file != null) {
                File[] fileArray = file.listFiles((file2) -> {
                    return isTraceVldFile(file2);
                });
                if (fileArray != null) {
                    return kotlin.collections.ArraysKt.firstOrNull(fileArray);
                }
            }
            return null;
        }

        public final File findSessionDirectory(File parentDir) {
            Intrinsics.checkNotNullParameter(parentDir, "sessionDir");
            // listFiles returns null when parentDir is not a readable directory, which gives a
            // null result here.
            File[] fileArray = parentDir.listFiles((file) -> {
                return isSessionDirectory(file);
            });
            return fileArray != null ? kotlin.collections.ArraysKt.firstOrNull(fileArray) : null;
        }

        public static final File getSessionPathOf(Companion companion, File file) {
            return companion.getSessionPath(file);
        }

        /**
         * Unlike the finders, this uses the computed session path directly instead of searching
         * parentDir, and it throws IOException when the file cannot be created.
         */
        public final File createTraceBlFile(File parentDir) throws IOException {
            Intrinsics.checkNotNullParameter(parentDir, "sessionDir");
            File file = getSessionPath(parentDir);
            if (!file.exists()) {
                // The boolean result of mkdirs is not checked.
                file.mkdirs();
            }

            File traceFile = new File(file.getAbsolutePath() + File.separator + "trace-bl.txt");
            // An existing file is kept untouched, so repeated calls return the same path without
            // truncating its content.
            if (!traceFile.exists()) {
                traceFile.createNewFile();
            }

            return traceFile;
        }

        /**
         * Synthetic constructor used for COMPANION; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
