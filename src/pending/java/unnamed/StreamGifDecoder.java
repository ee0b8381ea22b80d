/*
 * Decodes GIFs from an InputStream by reading the whole stream into memory, wrapping the bytes in
 * a ByteBuffer and passing them to the byte-buffer decoder. handles says no when the
 * DISABLE_ANIMATION option is set. Otherwise it accepts only streams that the header parsers
 * identify as GIF, using the array pool while they check. readAllBytes returns null on an
 * IOException, and decode then returns null as its result.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements ResourceDecoder<InputStream, AnimatedGif> {
   public final List<ImageHeaderParser> parsers;
   public final ResourceDecoder<ByteBuffer, AnimatedGif> byteBufferDecoder;
   public final ByteArrayPool arrayPool;

   public StreamGifDecoder(List<ImageHeaderParser> parsers, ResourceDecoder<ByteBuffer, AnimatedGif> byteBufferDecoder, ByteArrayPool arrayPool) {
      this.parsers = parsers;
      this.byteBufferDecoder = byteBufferDecoder;
      this.arrayPool = arrayPool;
   }

   @Override
   public DecodedResource<AnimatedGif> decode(InputStream source, int width, int height, LoadOptions options) throws IOException {
      byte[] data = readAllBytes(source);
      if (data == null) {
         return null;
      } else {
         ByteBuffer buffer = ByteBuffer.wrap(data);
         return this.byteBufferDecoder.decode(buffer, width, height, options);
      }
   }

   @Override
   public boolean handles(InputStream source, LoadOptions options) throws IOException {
      if ((Boolean)options.get(GifDecodeOptions.DISABLE_ANIMATION)) {
         return false;
      } else {
         ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(this.parsers, source, this.arrayPool);
         return type == ImageHeaderParser.ImageType.GIF;
      }
   }

   public static byte[] readAllBytes(InputStream source) {
      // The read buffer and the output both start at 16384 bytes, and the output grows as needed.
      ByteArrayOutputStream output = new ByteArrayOutputStream(16384);

      try {
         byte[] buffer = new byte[16384];

         while(true) {
            int read;
            // read returns -1 only at end of stream; shorter reads are copied as they come, so
            // partial reads need no special handling.
            if ((read = source.read(buffer)) == -1) {
               output.flush();
               break;
            }

            output.write(buffer, 0, read);
         }
      } catch (IOException e) {
         // Level 5 is Log.WARN, so the warning is written only when that level is enabled for this
         // tag.
         if (Log.isLoggable("StreamGifDecoder", 5)) {
            Log.w("StreamGifDecoder", "Error reading data from stream", e);
         }

         return null;
      }

      return output.toByteArray();
   }
}
