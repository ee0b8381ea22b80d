/*
 * A task that forwards an activity's destruction to the lifecycle callbacks got from the
 * observer's service. It passes the activity wrapped by ObjectWrapper.wrap together with the
 * task's timestamp.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityDestroyListener extends BaseTask {
    public final Activity activity;
    public final ActivityLifecycleObserver activityHolder;

    public ActivityDestroyListener(ActivityLifecycleObserver activityLifecycleObserver, Activity activity) {
        super(activityLifecycleObserver.service, true);
        this.activityHolder = activityLifecycleObserver;
        this.activity = activity;
    }

    @Override
    public final void onActivityDestroyed2() throws RemoteException {
        // The service is read from the observer when the task runs, not when it was built.
        AnalyticsClient.checkNotNull(AnalyticsService.getLifecycleCallbacks(this.activityHolder.service)).onActivityDestroyed(ObjectWrapper.wrap(this.activity), this.timestamp);
    }
}
