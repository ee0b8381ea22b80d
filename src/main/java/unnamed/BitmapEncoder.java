package unnamed;

import android.graphics.Bitmap;

import java.io.OutputStream;

/** An interface for encoding bitmaps to an output stream. */
public interface BitmapEncoder {

    /**
     * Writes the given {@link Bitmap} to the output stream.
     *
     * @param data the bitmap data.
     * @param os Output stream to write the data to.
     * @throws com.instabug.library.sessionreplay.monitoring.d if encoding to the output stream fails
     */
    void encode(Bitmap data, OutputStream os) throws com.instabug.library.sessionreplay.monitoring.d;
}
