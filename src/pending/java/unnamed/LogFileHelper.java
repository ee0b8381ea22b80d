/*
 * Helpers for a directory of log files named by creation time in milliseconds with a .txt suffix.
 * After FileUtils.sort, the last entry is reused if its name parses to a timestamp from today;
 * otherwise a new timestamped file is created. The first sorted entry is the one deleted. Size
 * limits come from LogSettings, with fixed fallbacks when no settings are available.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.text.format.DateUtils;

import com.instabug.library.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class LogFileHelper {

    public static final LogFileHelper INSTANCE = new LogFileHelper();

    public static final boolean isFileOverMaxSize(File file) {
        if (file != null) {
            LogSettings config = LogSettingsProvider.getInstance().getSettings();
            // 20000 is the fallback limit when no settings are loaded. A file counts as over the
            // limit once its size reaches it, so exactly 20000 counts.
            long maxSize = config != null ? config.getMaxFileSize() : 20000;

            return FileUtils.sizeOf(file) >= maxSize;
        }

        return false;
    }

    public static final File getLatestOrCreateFile(File logDirectory) throws IOException {
        if (logDirectory == null) {
            return null;
        } else {
            File[] loggedFiles = logDirectory.listFiles();
            // The XOR form is true only for a non-empty array: length 0 gives 1^1 = 0, and any
            // other length gives 0^1 = 1.
            if (loggedFiles != null && ((loggedFiles.length == 0 ? 1 : 0) ^ 1) != 0) {
                List sortedFiles = CollectionUtils.mutableListOf(Arrays.copyOf(loggedFiles, loggedFiles.length));
                FileUtils.sort(sortedFiles);
                // If the last file is from an earlier day, or its name does not parse, a new file
                // is created instead.
                if (isFileFromToday((File) sortedFiles.get(CollectionUtils.lastIndex(sortedFiles)))) {
                    return (File) sortedFiles.get(CollectionUtils.lastIndex(sortedFiles));
                }
            }

            return createTimestampedFile(logDirectory);
        }
    }

    public static final File createTimestampedFile(File logDirectory) throws IOException {
        if (logDirectory == null) {
            return null;
        } else {
            // The name is the current time in milliseconds plus .txt, which getFileTimestamp
            // parses back.
            File file = new File(logDirectory.getAbsolutePath() + '/' + TimeUtils.currentTimeMillis() + ".txt");
            if (file.exists()) {
                return file;
            } else {
                // An existing file is returned as is; if createNewFile reports failure, the result
                // is null.
                return file.createNewFile() ? file : null;
            }
        }
    }

    public static final boolean isLogFileTooLarge(File logFile) {
        Intrinsics.checkNotNullParameter(logFile, "logFile");
        LogSettings config = LogSettingsProvider.getInstance().getSettings();
        // This limit falls back to 5000, separate from the 20000 fallback used by
        // isFileOverMaxSize.
        long maxSize = config != null ? config.getMaxLogFileSize() : 5000L;

        return FileUtils.sizeOf(logFile) >= maxSize;
    }

    public static final boolean isFileFromToday(File file) {
        return file != null ? DateUtils.isToday(getFileTimestamp(file)) : false;
    }

    public static final long getFileTimestamp(File file) {
        if (file == null) {
            return -1L;
        } else {
            try {
                String fileName = file.getName();
                Intrinsics.checkNotNullExpressionValue(fileName, "fileName");
                if (StringsKt.O(fileName, ".txt", false, 2, null)) {
                    Intrinsics.checkNotNullExpressionValue(fileName, "fileName");
                    fileName = StringsKt.F(fileName, ".txt", "", false, 4, null);
                }

                Intrinsics.checkNotNullExpressionValue(fileName, "fileName");
                // A null file, or a name that does not parse as a long, gives -1, which
                // DateUtils.isToday does not treat as today.
                return Long.parseLong(fileName);
            } catch (Exception e) {
                return -1L;
            }
        }
    }

    public static final void deleteOldestFile(File logDirectory) {
        File[] loggedFiles = logDirectory != null ? logDirectory.listFiles() : null;
        // An empty directory, or one where listFiles returns null, deletes nothing.
        if (loggedFiles != null && ((loggedFiles.length == 0 ? 1 : 0) ^ 1) != 0) {
            List sortedFiles = CollectionUtils.mutableListOf(Arrays.copyOf(loggedFiles, loggedFiles.length));
            FileUtils.sort(sortedFiles);
            ((File) sortedFiles.get(0)).delete();
        }
    }
}
