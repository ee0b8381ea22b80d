/*
 * Declares a view contract: attachment check, background drawable setter and padding setter.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DecorationView {
    boolean isAttached();

    void setBackgroundDrawable(Drawable drawable);

    void setPadding(int left, int top, int right, int bottom);

}
