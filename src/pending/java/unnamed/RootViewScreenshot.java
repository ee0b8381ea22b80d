/*
 * Paints an activity's dialog and activity root views onto an existing screenshot bitmap.
 * drawRootViews walks the root views from last to first, dims the canvas by each window's
 * dimAmount, then draws the view translated to its window rectangle. Each view is drawn on the
 * main thread while the calling thread waits for it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class RootViewScreenshot {
    public static Object drawRootView(RootViewInfo rootView, Canvas canvas) {
        rootView.getView().draw(canvas);
        return null;
    }

    public static void drawRootViews(Activity activity, Bitmap screenshot) {
        if (activity == null) {
            return;
        }
        List<RootViewInfo> rootViews = RootViews.getRootViews(activity, null);
        if (rootViews == null || rootViews.isEmpty()) {
            return;
        }
        try {
            Canvas canvas = new Canvas(screenshot);
            // Iterates from the end of the list toward the start, and a window whose layout type
            // is 1 ends the whole loop, leaving earlier windows undrawn.
            for (int i = rootViews.size() - 1; i >= 0; i--) {
                RootViewInfo rootView = rootViews.get(i);
                if (rootView.getLayoutParams().type == 1) {
                    return;
                }
                // Windows that are neither dialog nor activity type are skipped without dimming or
                // drawing.
                if (rootView.isDialogType() || rootView.isActivityType()) {
                    applyDim(canvas, rootView);
                    drawView(canvas, rootView);
                }
            }
        } catch (Exception e) {
            // Any failure stops the remaining windows and is only logged, so the bitmap may be
            // left partly painted.
            Logger3.error("IBG-Core", "Something went wrong while getting root views", e);
        }
    }

    public static void applyDim(Canvas canvas, RootViewInfo rootView) {
        float dim = rootView.getLayoutParams().dimAmount;
        // Dim is painted as black with alpha 255 times dimAmount, e.g. 0.6 gives alpha 153, while
        // a dimAmount of 1 or more paints nothing.
        if (dim < 1.0f) {
            int dimColor = Color.argb((int) (255.0f * dim), 0, 0, 0);
            canvas.drawColor(dimColor);
        }
    }

    public static void drawView(Canvas canvas, final RootViewInfo rootView) throws InterruptedException, ExecutionException {
        View rootDecor = rootView.getView();
        // Zero-sized views return before save(), so save and restore stay balanced.
        if (rootDecor.getWidth() == 0 || rootDecor.getHeight() == 0) {
            return;
        }
        canvas.save();
        canvas.translate(rootView.getRect().left, rootView.getRect().top);
        // Drawing is sent to the main thread and future.get() blocks until it finishes, rethrowing
        // its failure as ExecutionException for the outer catch; restore then undoes the translate
        // for the next window.
        Future<?> future = Context2.submitOnMainThread(() -> drawRootView(rootView, canvas));
        future.get();
        canvas.restore();
    }
}
