/*
 * Static wrappers over android.view.Gravity for placing a width-by-height box inside a container
 * rectangle and for turning start/end gravity into left/right for a layout direction. applyGravity
 * routes through the nested GravityImpl, whose methods forward their arguments unchanged to the
 * platform.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityUtils {

    public static class GravityImpl {
        /**
         * Same placement as applyInRect, then adjusted by xAdj and yAdj.
         */
        public static void applyWithOffsets(int gravity, int width, int height, Rect container, int xAdj, int yAdj, Rect outRect, int layoutDirection) {
            Gravity.apply(gravity, width, height, container, xAdj, yAdj, outRect, layoutDirection);
        }

        public static void applyInRect(int gravity, int width, int height, Rect container, Rect outRect, int layoutDirection) {
            Gravity.apply(gravity, width, height, container, outRect, layoutDirection);
        }

        public static void applyDisplayInRect(int gravity, Rect display, Rect inOutRect, int layoutDirection) {
            Gravity.applyDisplay(gravity, display, inOutRect, layoutDirection);
        }
    }

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }

    public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
        GravityImpl.applyInRect(gravity, w, h, container, outRect, layoutDirection);
    }
}
