/*
 * Asks a list of image header parsers, one at a time, for either an int result or an ImageType. It
 * returns the first answer that is not the no-answer value, which is -1 for ints and UNKNOWN for
 * types. Three sources feed each query: a ParcelFileDescriptorRewinder, an InputStream or a
 * ByteBuffer. Each source method wraps its per-parser call in a g or h callback, and d or h runs
 * those callbacks in list order and stops at the first real answer. Stream sources are marked once
 * and reset after every parser, so each parser reads from the same start.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.MarkableInputStream;
import unnamed.Options;

public final class a {
   /**
    * Opens a new MarkableInputStream over the descriptor from rewinder.a() for each parser, so
    * parsers never share one stream.
    */
   public static int a(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final Options options) throws IOException {
      return d(parsers, new g() {
         @Override
         public int a(ImageHeaderParser parser) throws IOException {
            // Starts null so that the finally block closes only a stream that was actually opened.
            InputStream stream = null;
            try {
               stream = new MarkableInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), options);
               return parser.c(stream, options);
            } finally {
               if (stream != null) {
                  try {
                     // A close failure is swallowed so it cannot replace the parser's result or
                     // exception.
                     stream.close();
                  } catch (IOException ignored) {
                  }
               }
               // Runs after every parser, whether it returned a value, returned -1 or threw.
               rewinder.a();
            }
         }
      });
   }

   public static int b(List<ImageHeaderParser> parsers, InputStream stream, final Options options) throws IOException {
      // A null stream gives -1 without asking any parser.
      if (stream == null) {
         return -1;
      } else {
         if (!stream.markSupported()) {
            // Wrapping is needed because every parser after the first depends on reset() going
            // back to the mark.
            stream = new MarkableInputStream(stream, options);
         }

         // Allow up to 5 MB to be read before the stream is reset for the next parser.
         stream.mark(5242880);
         // Effectively final copy, so the anonymous callback can capture the possibly reassigned
         // stream.
         final InputStream markableStream = stream;
         return d(parsers, new g() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
               try {
                  return parser.c(markableStream, options);
               } finally {
                  // Reset sits in finally, so the next parser starts at the mark even if this one
                  // threw.
                  markableStream.reset();
               }
            }
         });
      }
   }

   public static int c(List<ImageHeaderParser> parsers, final ByteBuffer buffer, final Options options) throws IOException {
      // A null buffer gives -1; otherwise every parser receives the same buffer object.
      return buffer == null ? -1 : d(parsers, new g() {
         @Override
         public int a(ImageHeaderParser parser) throws IOException {
            return parser.d(buffer, options);
         }
      });
   }

   /**
    * An empty list gives -1. For example, parsers returning -1, then 6, then 3 yield 6, and the
    * third parser is never called. An IOException from any parser ends the loop and propagates.
    */
   public static int d(List<ImageHeaderParser> parsers, g action) throws IOException {
      int size = parsers.size();
      int index = 0;

      while(true) {
         int orientation;
         if (index >= size) {
            orientation = -1;
            return orientation;
         }

         orientation = action.a(parsers.get(index));
         if (orientation != -1) {
            return orientation;
         }

         ++index;
      }
   }

   /**
    * Same per-parser descriptor handling as the int variant above, but asks each parser for a
    * type.
    */
   public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder rewinder, final Options options) throws IOException {
      return h(parsers, new h() {
         @Override
         public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            InputStream stream = null;
            try {
               stream = new MarkableInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), options);
               return parser.b(stream);
            } finally {
               if (stream != null) {
                  try {
                     stream.close();
                  } catch (IOException ignored) {
                  }
               }
               rewinder.a();
            }
         }
      });
   }

   public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> parsers, InputStream stream, final Options options) throws IOException {
      if (stream == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         if (!stream.markSupported()) {
            stream = new MarkableInputStream(stream, options);
         }

         // Allow up to 5 MB to be read before the stream is reset for the next parser.
         stream.mark(5242880);
         final InputStream markableStream = stream;
         return h(parsers, new h() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
               try {
                  return parser.b(markableStream);
               } finally {
                  markableStream.reset();
               }
            }
         });
      }
   }

   public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> parsers, final ByteBuffer buffer) throws IOException {
	   if (buffer == null) {
		   return ImageHeaderParser.ImageType.UNKNOWN;
	   } else {
		   return h(parsers, new h() {
			   @Override
			   public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
				   return parser.a(buffer);
			   }
		   });
	   }
   }

   public static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h action) throws IOException {
      int size = parsers.size();
      ImageHeaderParser.ImageType type;
      int index = 0;

      while(true) {
         if (index >= size) {
            type = ImageHeaderParser.ImageType.UNKNOWN;
            break;
         }

         type = action.a(parsers.get(index));
         if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            break;
         }

         ++index;
      }

      return type;
   }

   public interface g {
      int a(ImageHeaderParser parser) throws IOException;
   }

   public interface h {
      ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
   }
}
