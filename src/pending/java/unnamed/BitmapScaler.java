/*
 * Produces a resized copy of a bitmap. computeTargetSize chooses the new width and height, and
 * transform passes them to Bitmap.createScaledBitmap with filtering on.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.graphics.Bitmap;

/**
 * Scales a bitmap down to a quarter of its size; when a side would fall below the min size,
 * scales it by the min size over the larger side instead.
 */
public final class BitmapScaler implements BitmapTransformer {

    public final int minSize;

    public BitmapScaler(int minSize) {
        this.minSize = minSize;
    }

    /**
     * Kotlin default-argument constructor: when bit 1 of mask is set, minSize is ignored and 400
     * is used.
     */
    public BitmapScaler(int minSize, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 400 : minSize);
    }

    public final Pair<Integer, Integer> computeTargetSize(int originalWidth, int originalHeight) {
        double width = originalWidth * 0.25d;
        double height = originalHeight * 0.25d;
        int min = this.minSize;
        // With min 400, a 4000x2000 image quarters to 1000x500 and keeps that size. A 1000x600
        // image quarters to 250x150, which is too small, so both sides are multiplied by 400 over
        // MathUtils.max of the sides; that factor is 0.4 when the max is 1000, giving 400x240.
        // Smaller sources are enlarged the same way.
        if (width < min || height < min) {
            double longestSize = MathUtils.max(originalWidth, originalHeight);
            double scale = min / longestSize;
            width = originalWidth * scale;
            height = scale * originalHeight;
        }
        // The int casts truncate, so fractional sizes round down.
        return PairFactory.create((int) width, (int) height);
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Pair<Integer, Integer> computeTargetSize = computeTargetSize(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, computeTargetSize.getFirst().intValue(), computeTargetSize.getSecond().intValue(), true);
        Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(bitma\u2026st, newSize.second, true)");
        return scaledBitmap;
    }
}
