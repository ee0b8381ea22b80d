/*
 * Groups small static helpers for byte arrays, closing resources and array widening. It also has
 * two nested pass-through classes that forward media retriever and file-descriptor calls to the
 * Android platform. No method keeps state between calls.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.FileDescriptor;

public class BytesUtils {

    /**
     * 数组转Hex格式字符串
     */
    public static String toHexString(byte[] bytes){
        final int bytesLen = bytes.length;
        StringBuilder hexBuilder = new StringBuilder(bytesLen * 2);
        for (int i = 0; i < bytesLen; i++) {
            // The byte argument goes to %02x, which adds 256 to negative bytes. Each byte
            // therefore gives two lowercase hex digits: {0x0A, -1} becomes "0aff".
            hexBuilder.append(String.format("%02x", bytes[i]));
        }
        return hexBuilder.toString();
    }

    /**
     * Closes {@code closeable}, ignoring any checked exceptions. Does nothing
     * if {@code closeable} is null.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                // Runtime exceptions still propagate. Only checked exceptions from close() are
                // swallowed.
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An int[] is copied into a new long[] by widening each element. A long[] is returned as the
     * same array object, and any other input, including null, gives null.
     */
    public static long[] toLongArray(Object src) {
        if (src instanceof int[]) {
            int[] ints = (int[]) src;
            long[] longs = new long[ints.length];
            for (int i = 0; i < longs.length; ++i) {
                longs[i] = ints[i];
            }
            return longs;
        } else if (src instanceof long[]) {
            return (long[]) src;
        }
        return null;
    }

    public static boolean startsWith(byte[] data, byte[] prefix) {
        if (data == null || prefix == null) {
            return false;
        }
        // A prefix longer than the data can't match. An empty prefix matches any non-null data,
        // because the loop never runs.
        if (data.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; ++i) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    public static class RetrieverCompat {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
                retriever.setDataSource(dataSource);
        }
    }

    public static class OsCompat {
        public static void closeFd(java.io.FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        /**
         * Returns the resulting offset reported by Os.lseek, and throws ErrnoException on failure
         * like the other two wrappers.
         */
        public static long seekFd(java.io.FileDescriptor fd, long offset, int whence) throws ErrnoException {
            return Os.lseek(fd, offset, whence);
        }

        public static java.io.FileDescriptor dupFd(java.io.FileDescriptor fd) throws ErrnoException {
            return Os.dup(fd);
        }
    }
}
