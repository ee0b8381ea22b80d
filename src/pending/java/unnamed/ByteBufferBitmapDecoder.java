/*
 * Decodes a Bitmap from a ByteBuffer by wrapping the buffer as an ImageDecoder source and passing
 * it, with the requested size and options, to a shared ImageDecoder2. handles returns true for
 * every buffer and ignores the options, so this decoder accepts any ByteBuffer input.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final ImageDecoder2 decoder = new ImageDecoder2();

    @Override // unnamed.ResourceDecoder
    public Resource<Bitmap> decode(ByteBuffer source, int width, int height, LoadOptions loadOptions) throws IOException {
        ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
        return this.decoder.decode(imageSource, width, height, loadOptions);
    }

    @Override // unnamed.ResourceDecoder
    public boolean handles(ByteBuffer source, LoadOptions loadOptions) throws IOException {
        return true;
    }
}
