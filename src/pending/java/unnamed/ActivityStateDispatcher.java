/*
 * Captures an activity with its saved state and extras at construction, then on dispatch forwards
 * them to the hub's delegate as an inflate call, reporting order 0.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityStateDispatcher implements DelegateBase.ActivityCallback {
    public final Activity activity;

    public final Bundle extras;

    public final DelegateBase hub;

    public final Bundle savedState;

    public ActivityStateDispatcher(DelegateBase lifecycleHub, Activity activity, Bundle savedState, Bundle extras) {
        this.hub = lifecycleHub;
        this.activity = activity;
        this.savedState = savedState;
        this.extras = extras;
    }

    @Override
    public final int getOrder() {
        return 0;
    }

    @Override
    public final void dispatchEvent(LifecycleDelegate delegate) {
        DelegateBase.getDelegate(this.hub).onInflate(this.activity, this.savedState, this.extras);
    }
}
