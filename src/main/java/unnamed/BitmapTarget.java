package unnamed;

import android.graphics.Bitmap;

/**
 * Receives a loaded bitmap, and recycle releases what it holds.
 */
public interface BitmapTarget extends Lifecycle2 {
    void recycle();

    void onBitmapLoaded(Bitmap bitmap);
}
