/*
 * Deprecated static helpers that forward to VelocityTracker's per-pointer X and Y velocity getters
 * and return the result unchanged.
 */
package unnamed;

import android.view.VelocityTracker;

@Deprecated
public final class VelocityTrackerCompat {

    @Deprecated
    public static float getXVelocity(VelocityTracker tracker, int pointerID) {
        return tracker.getXVelocity(pointerID);
    }

    @Deprecated
    public static float getYVelocity(VelocityTracker tracker, int pointerID) {
        return tracker.getYVelocity(pointerID);
    }
}
