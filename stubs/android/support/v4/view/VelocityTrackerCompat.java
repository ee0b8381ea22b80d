/* Stand-in for the support library's VelocityTrackerCompat (com.android.support:support-compat, served only outside Maven Central; the SlidingUpPanel library 3.4.0 calls it): the framework's VelocityTracker members. */
package android.support.v4.view;

import android.view.VelocityTracker;

public final class VelocityTrackerCompat {
    private VelocityTrackerCompat() {
    }

    public static float getXVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getXVelocity(pointerId);
    }

    public static float getYVelocity(VelocityTracker tracker, int pointerId) {
        return tracker.getYVelocity(pointerId);
    }
}
