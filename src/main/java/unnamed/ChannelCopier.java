/*
 * Copies every byte from a readable channel into a file channel and flushes the file content with
 * force(false). Both channels are closed whether the copy succeeds or fails, so the caller hands
 * ownership of both to this method.
 */
package unnamed;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

public class ChannelCopier {
    public static void copyChannel(ReadableByteChannel source, FileChannel destination) throws IOException {
        try {
            // On API 23 and lower the copy runs through stream wrappers in 4096-byte chunks until
            // read reports end of data; newer versions use one transferFrom call starting at file
            // position 0.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                InputStream inputStream = Channels.newInputStream(source);
                OutputStream outputStream = Channels.newOutputStream(destination);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read > 0) {
                        outputStream.write(buffer, 0, read);
                    } else {
                        destination.force(false);
                        return;
                    }
                }
            } else {
                destination.transferFrom(source, 0L, Long.MAX_VALUE);
                destination.force(false);
            }
        } finally {
            source.close();
            destination.close();
        }
    }
}
