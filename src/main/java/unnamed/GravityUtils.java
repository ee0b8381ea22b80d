package unnamed;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityUtils {

    public static class GravityImpl {
        public static void applyWithOffsets(int i, int i2, int i3, Rect rect, int i4, int i5, Rect rect2, int i6) {
            Gravity.apply(i, i2, i3, rect, i4, i5, rect2, i6);
        }

        public static void applyInRect(int i, int i2, int i3, Rect rect, Rect rect2, int i4) {
            Gravity.apply(i, i2, i3, rect, rect2, i4);
        }

        public static void applyDisplayInRect(int i, Rect rect, Rect rect2, int i2) {
            Gravity.applyDisplay(i, rect, rect2, i2);
        }
    }

    /**
     * Resolves START and END to LEFT and RIGHT for the given layout direction.
     */
    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }

    /**
     * Places a w-by-h box inside container according to gravity and writes the result into
     * outRect. Relative gravity is resolved with layoutDirection.
     */
    public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
        GravityImpl.applyInRect(gravity, w, h, container, outRect, layoutDirection);
    }
}
