/*
 * Creates a paint handle or an Android Paint, and sets a Paint's color, stroke width and style
 * from values the caller passes in.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintKt {
    public static final PaintHandle createDrawStyle() {
        return new DefaultPaintHandle();
    }

    public static final Paint createNativePaint() {
        return new Paint(7);
    }

    public static final void setNativeColor(Paint $this$setNativeColor, long color) {
        $this$setNativeColor.setColor(ColorConversions.toArgb(color));
    }

    public static final void setStrokeWidth(Paint $this$setStrokeWidth, float width) {
        $this$setStrokeWidth.setStrokeWidth(width);
    }

    public static final void setNativeStyle(Paint $this$setNativeStyle, int style) {
        // Only the stroke style maps to STROKE; every other style value becomes FILL.
        $this$setNativeStyle.setStyle(PaintStyle.isSame(style, PaintStyle.Companion.getStroke()) ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
