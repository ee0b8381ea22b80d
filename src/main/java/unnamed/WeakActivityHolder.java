/*
 * Holds an Activity through a weak reference so the holder does not keep it alive. getActivity
 * returns the Activity only while it is still reachable and neither finishing nor destroyed;
 * otherwise it returns null.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakActivityHolder {
    public WeakReference activityRef;

    public WeakActivityHolder(Activity activity) {
        setActivity(activity);
    }

    public Activity getActivity() {
        Reference ref = this.activityRef;
        if (ref == null) {
            return null;
        }
        Activity activity = (Activity) ref.get();
        if (!isActive(activity)) {
            return null;
        }
        return activity;
    }

    public final boolean isActive(Activity activity) {
        boolean active = false;
        if (activity == null) {
            return false;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            active = true;
        }
        return active;
    }

    /**
     * Each call replaces the previous reference. Passing null yields a reference whose get is
     * null, so getActivity then returns null.
     */
    public void setActivity(Activity activity) {
        this.activityRef = new WeakReference(activity);
    }
}
