package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

public class DisplayMetricsHelper {

    public int usableHeight;
    public int usableWidth;

    /**
     * Reads the real display size, minus the horizontal inset for the width.
     *
     * @param context the activity, may be null
     */
    public DisplayMetricsHelper(Activity context) {
        // Any missing piece leaves both sizes at 0 instead of throwing.
        if (context == null) {
            return;
        }
        if (context.getWindowManager().getDefaultDisplay() == null) {
            return;
        }
        if (context.getResources() == null) {
            return;
        }
        if (context.getResources().getDisplayMetrics() == null) {
            return;
        }

        // Real size includes system bars. Only the width loses the horizontal inset: 1080 wide
        // with a 126 px inset gives 954; height stays full.
        Point screenDimension = getRealDisplaySize(context.getWindowManager().getDefaultDisplay());
        this.usableWidth = screenDimension.x - DisplayUtils.getHorizontalInset(context);
        this.usableHeight = screenDimension.y;
    }

    /**
     * Getting the real dimensions of the display
     *
     * @param display the display, may be null
     * @return Point
     */
    public final Point getRealDisplaySize(final Display display) {
        final Point size = new Point();
        // A null display gives a 0x0 point.
        if (display == null) {
            return size;
        }

        display.getRealSize(size);
        return size;
    }
}
