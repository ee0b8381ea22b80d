/*
 * Turns GestureDetector events into swipe and tap callbacks on a SwipeCallback. The dominant axis
 * of a fling picks its direction. A fling counts only if it moves more than 300 pixels and its
 * velocity on that axis exceeds 800. Vertical swipes must also beat getMaxVelocity, which drops to
 * 3000 when the app tutorial is shown.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeCallback listener;

    public SwipeGestureListener(SwipeCallback list) {
        this.listener = list;
    }

    // Minimum vertical fling velocity needed to report a vertical swipe
    public final float getMaxVelocity() {
        // Without an application context, the stricter 6000 limit applies.
        Context context = ApplicationContextHolder.getContext();
        if (context == null) {
            return 6000.0F;
        } else {
            boolean is_show_app_tutorial = TutorialPreferences.isShowAppTutorial(ApplicationContextHolder.getContext());
            return is_show_app_tutorial ? 3000.0F : 6000.0F;
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        try {
            float xSwipe = endEvent.getX() - startEvent.getX();
            float ySwipe = endEvent.getY() - startEvent.getY();

            // When both distances are equal, the vertical branch handles the fling.
            if (Math.abs(xSwipe) > Math.abs(ySwipe)) {
                if (Math.abs(xSwipe) > 300.0F && Math.abs(velocityX) > 800.0F) {
                    if (xSwipe > 0.0F) {
                        listener.onSwipeRight();
                    } else {
                        listener.onSwipeLeft();
                    }

                    return true;
                }
            } else {
                // Once distance and speed pass, true is returned even if the extra velocity gate
                // blocks the callback. For example, an upward fling of 400 pixels at 5000 with the
                // tutorial off exceeds 800 but not 6000, so no callback fires, yet the fling is
                // reported as handled.
                if (Math.abs(ySwipe) > 300.0F && Math.abs(velocityY) > 800.0F) {
                    if (ySwipe > 0.0F) {
                        if (Math.abs(velocityY) > getMaxVelocity()) {
                            listener.onSwipeDown();
                        }
                    } else if (Math.abs(velocityY) > getMaxVelocity()) {
                        listener.onSwipeUp();
                    }

                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * The listener is notified first, and the superclass result is then returned unchanged.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        listener.onSingleTap();
        return super.onSingleTapConfirmed(event);
    }

    public interface SwipeCallback {
        void onSwipeRight();

        void onSwipeLeft();

        void onSwipeDown();

        void onSwipeUp();

        void onSingleTap();
    }
}
