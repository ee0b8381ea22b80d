/*
 * Callback contract for receiving a loaded Bitmap, with a recycle hook.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTarget extends CallbackMarker {
    void recycle();

    void onBitmapLoaded(Bitmap bitmap);
}
