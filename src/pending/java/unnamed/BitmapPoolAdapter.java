/*
 * Supplies and takes back the bitmaps and the int and byte arrays that a frame decoder works with,
 * backed by a bitmap recycler and an optional array recycler. Bitmaps always go through the bitmap
 * recycler. Arrays come from the array recycler when one was given; otherwise they are newly
 * allocated on request and left for garbage collection when returned.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapPoolAdapter implements FrameDecoder.BufferProvider {
    public final BitmapRecycler bitmapPool;
    public final ArrayRecycler arrayPool;

    public BitmapPoolAdapter(BitmapRecycler bitmapPool, ArrayRecycler javaArrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = javaArrayPool;
    }

    @Override
    public Bitmap getBitmap(int i, int i2, Bitmap.Config config) {
        return this.bitmapPool.obtain(i, i2, config);
    }

    @Override
    public int[] getIntArray(int i) {
        ArrayRecycler javaArrayPool = this.arrayPool;
        Object obj = javaArrayPool == null ? new int[i] : javaArrayPool.obtain(i, int[].class);
        return (int[]) obj;
    }

    @Override
    public void putBitmap(Bitmap bitmap) {
        this.bitmapPool.release(bitmap);
    }

    @Override
    public void putByteArray(byte[] bArr) {
        ArrayRecycler javaArrayPool = this.arrayPool;
        // With no array recycler, the returned array is simply dropped.
        if (javaArrayPool != null) {
            javaArrayPool.release(bArr);
        }
    }

    @Override
    public byte[] getByteArray(int i) {
        ArrayRecycler javaArrayPool = this.arrayPool;
        Object obj = javaArrayPool == null ? new byte[i] : javaArrayPool.obtain(i, byte[].class);
        return (byte[]) obj;
    }

    @Override
    public void putIntArray(int[] iArr) {
        ArrayRecycler javaArrayPool = this.arrayPool;
        if (javaArrayPool != null) {
            javaArrayPool.release(iArr);
        }
    }
}
