/*
 * Adapts a bitmap transformation to GIF drawables. It runs the wrapped transformation on the
 * drawable's first frame, wrapped as a pooled bitmap resource, then gives the drawable both the
 * transformation and the transformed frame and returns the original resource. Cache keys, equality
 * and hashing all delegate to the wrapped transformation, so wrappers of equal transformations
 * compare equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to the frames of a {@link GifImageDrawable}.
 */
public class GifDrawableTransformation implements ResourceTransformation<GifImageDrawable> {
    public final ResourceTransformation<Bitmap> bitmapTransformation;

    public GifDrawableTransformation(ResourceTransformation<Bitmap> wrapped) {
        // A null transformation is rejected at construction rather than at first use.
        bitmapTransformation = Intrinsics.checkNotNull(wrapped);
    }

    @Override
    public ResourceHolder<GifImageDrawable> transform(Context context, ResourceHolder<GifImageDrawable> resource,
                                                int outWidth, int outHeight) {
        GifImageDrawable drawable = resource.get();
        // Glide's shared bitmap pool, given to the temporary first-frame resource it belongs with.
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();

        Bitmap firstFrame = drawable.getFirstFrame();
        ResourceHolder<Bitmap> bitmapResource = new PooledBitmapResource(firstFrame, bitmapPool);
        ResourceHolder<Bitmap> transformed = bitmapTransformation.transform(context, bitmapResource,
                outWidth, outHeight);

        // If the transformation returned its input unchanged, recycling it would release the
        // bitmap still in use, so only a replaced input is recycled.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }

        Bitmap transformedFrame = transformed.get();
        // The drawable is changed in place and the same holder is returned, so no new GIF resource
        // is created.
        drawable.setFrameTransformation(bitmapTransformation, transformedFrame);

        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }
}
