/*
 * Converts a drawable resource into a byte-array resource, choosing a transcoder by the drawable's
 * runtime type. A BitmapDrawable has its bitmap rewrapped as a resource tied to bitmapPool and
 * passed to bitmapTranscoder. A GifDrawable is recast and given to gifDrawableTranscoder. Any
 * other drawable produces null, so callers must handle a null result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public final class DrawableBytesTranscoder implements Transformer2<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final Transformer2<Bitmap, byte[]> bitmapTranscoder;
    public final Transformer2<GifDrawable, byte[]> gifDrawableTranscoder;

    public DrawableBytesTranscoder(BitmapPool bitmapPool, Transformer2<Bitmap, byte[]> bitmapTranscoder, Transformer2<GifDrawable, byte[]> gifDrawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifDrawableTranscoder = gifDrawableTranscoder;
    }

    /**
     * Reinterprets the same resource object without copying its contents. It is used only after
     * transcode has checked that the contained drawable is a GifDrawable.
     */
    public static Resource<GifDrawable> castToGifResource(Resource<Drawable> toTranscode) {
        return (Resource<GifDrawable>) (Resource<?>) toTranscode;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(Resource<Drawable> toTranscode, LoadOptions options) {
        Drawable drawable = toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            // The bitmap is taken out of the drawable and wrapped with BitmapResources.obtain, so
            // the bitmap transcoder receives a Bitmap resource rather than the Drawable one.
            return bitmapTranscoder.transcode(BitmapResources.obtain(((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        }

        if (drawable instanceof GifDrawable) {
            return gifDrawableTranscoder.transcode(castToGifResource(toTranscode), options);
        }
        // Other drawable types are not transcoded.
        return null;
    }
}
