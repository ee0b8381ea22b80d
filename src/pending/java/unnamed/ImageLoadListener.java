package unnamed;

import android.graphics.Bitmap;

/**
 * Callback types for receiving an image request and the bitmap-or-error outcome of loading.
 */
public interface ImageLoadListener {
    void onImage(ImageRequest image);

    interface ImageResultCallback {
        void onSuccess(Bitmap bitmap);
        void onFailure(Throwable t);
    }
}
