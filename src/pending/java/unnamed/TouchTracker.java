/*
 * Keeps a lazily created shared instance that hands each MotionEvent to an Instabug library call.
 */
package unnamed;

import android.view.MotionEvent;

public class TouchTracker {
    public static TouchTracker instance;

    public static TouchTracker getInstance() {
        if (instance == null)
            instance = new TouchTracker();

        return instance;
    }

    public void trackTouch(MotionEvent motionEvent) {
        com.instabug.library.usersteps.a.z().k(motionEvent);
    }
}
