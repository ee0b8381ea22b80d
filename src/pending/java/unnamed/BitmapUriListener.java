/*
 * Callback view contract that receives a finished Bitmap together with the Uri that refers to it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public interface BitmapUriListener extends ViewContract2 {
    void onImageReady(Bitmap bitmap, Uri uri);
}
