/*
 * Read and write access to a single Drawable icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    Drawable getIcon();

    void setIcon(Drawable drawable);
}
