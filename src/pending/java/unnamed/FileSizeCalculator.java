/*
 * Sums the disk usage of a list of storage entries. For each entry, the data part is the database
 * file's length, or failing that the thumbnail file's length, or 0. The cache part is the total
 * length of the cache directory's direct children, or failing that the other data file's length,
 * or 0. A missing file counts as absent rather than as an error. invoke lets the class be applied
 * as a function to a raw List whose elements must be StorageEntry.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class FileSizeCalculator implements SizeMapper {

    /**
     * An empty list gives 0. An element that is not a StorageEntry causes a ClassCastException.
     */
    public Long calculate(List fileEntries) {
        Intrinsics.checkNotNullParameter(fileEntries, "input");
        Iterator iterator = fileEntries.iterator();

        Long accumulator = 0L;
        while (iterator.hasNext()) {
            StorageEntry fileEntry = (StorageEntry) iterator.next();
            accumulator += sizeOf(fileEntry);
        }

        return accumulator;
    }

    public final long sizeOf(StorageEntry fileEntry) {
        // For example, a 2000-byte database plus a cache directory holding files of 100 and 50
        // bytes gives 2150; the thumbnail and the other data file are then ignored.
        return dataSize(fileEntry) + cacheSize(fileEntry);
    }

    private Long sizeOfFile(StorageEntry fileEntry) {
        File file = fileEntry.getThumbnailFile();
        // getThumbnailFile must return a non-null File; a file that does not exist yields null.
        if (!file.exists()) {
            file = null;
        }
        return file != null ? file.length() : null;
    }

    public final long dataSize(StorageEntry fileEntry) {
        Long numSizeOfDBFile = dataFileSize(fileEntry);
        if (numSizeOfDBFile != null) {
            return numSizeOfDBFile;
        }
        Long numSizeOfThumbnail = sizeOfFile(fileEntry);
        // The thumbnail is counted only when there is no database file.
        return numSizeOfThumbnail != null ? numSizeOfThumbnail : 0L;
    }

    public final Long dataFileSize(StorageEntry fileEntry) {
        File db = fileEntry.getDatabaseFile();
        if (!db.exists()) {
            db = null;
        }
        return db != null ? db.length() : null;
    }

    public final long cacheSize(StorageEntry fileEntry) {
        Long numSizeOfCache = folderSize(fileEntry);
        if (numSizeOfCache != null) {
            return numSizeOfCache;
        }
        Long numSizeOfOthersDataFile = otherSize(fileEntry);
        return numSizeOfOthersDataFile != null ? numSizeOfOthersDataFile : 0L;
    }

    public final Long folderSize(StorageEntry fileEntry) {
        File cacheFile = fileEntry.getCacheDir();
        if (!cacheFile.exists()) {
            cacheFile = null;
        }
        if (cacheFile != null){
            // listFiles returns null when the path is not a directory or cannot be read, and then
            // otherSize is used. An empty directory gives 0, which is not null, so otherSize is
            // skipped. Only direct children are counted, by their own length, with no recursion
            // into subdirectories.
            File[] files = cacheFile.listFiles();
            if (files != null) {
                Long total = 0L;
                for (File child : files) {
                    total += child.length();
                }
                return total;
            }
        }
        return null;
    }

    public final Long otherSize(StorageEntry fileEntry) {
        File otherFile = fileEntry.getOtherDataFile();
        if (!otherFile.exists()) {
            otherFile = null;
        }
        return otherFile != null ? otherFile.length() : null;
    }

    @Override
    public Object invoke(Object o) {
        return calculate((List) o);
    }
}
