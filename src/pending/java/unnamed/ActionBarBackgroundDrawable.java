/*
 * Drawable that paints an action bar container's own backgrounds and reports their outline. In
 * split mode only the split background is used. Otherwise the main background is drawn, and the
 * stacked background is layered on it when the container is stacked. Alpha and color filter calls
 * are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.container.mIsSplit) {
            Drawable splitBackground = this.container.mSplitBackground;
            if (splitBackground != null) {
                splitBackground.draw(canvas);
                return;
            }
            return;
        }
        Drawable background = this.container.mBackground;
        if (background != null) {
            background.draw(canvas);
        }
        // Drawn after the main background, so when both are present the stacked one covers it.
        Drawable stackedBackground = this.container.mStackedBackground;
        if (stackedBackground != null && this.container.mIsStacked) {
            stackedBackground.draw(canvas);
        }
    }

    @Override
    public void getOutline(Outline outline) {
        // The outline follows the same split choice as draw, and the stacked background never
        // contributes to it.
        if (this.container.mIsSplit) {
            // When split, the outline is taken from mSplitBackground, which is null-checked first.
            // Change this only together with the null handling below.
            if (this.container.mSplitBackground != null) {
                OutlineHelper.fillOutline(this.container.mSplitBackground, outline);
            }
        } else if (this.container.mBackground != null) {
            OutlineHelper.fillOutline(this.container.mBackground, outline);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so the framework makes no assumption about opacity.
        return 0;
    }

    public static class OutlineHelper {
        public static void fillOutline(Drawable drawable, Outline outline) {
            drawable.getOutline(outline);
        }
    }
}
