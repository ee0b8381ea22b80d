/*
 * Forwards each activity lifecycle callback to AnalyticsService as a task object that carries the
 * activity and, where one is given, its bundle. Saving instance state is the only callback that
 * waits for a reply: it gives the task a BundleReceiver and copies any bundle that comes back into
 * the state being saved.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
  public final AnalyticsService service;

  public ActivityLifecycleObserver(final AnalyticsService service) {
    this.service = service;
  }

  @Override
  public final void onActivityCreated(final Activity activity, final Bundle bundle) {
    AnalyticsService.runTask(service, new ActivityCreatedTask(this, bundle, activity));
  }

  @Override
  public final void onActivityDestroyed(final Activity activity) {
    AnalyticsService.runTask(service, new ActivityDestroyedTask(this, activity));
  }

  @Override
  public final void onActivityPaused(final Activity activity) {
    AnalyticsService.runTask(service, new ActivityPausedTask(this, activity));
  }

  @Override
  public final void onActivityResumed(final Activity activity) {
    AnalyticsService.runTask(service, new ActivityResumedTask(this, activity));
  }

  @Override
  public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
    // The receiver exists before the task runs, so the task has a place to hand its bundle back.
    final BundleReceiver bundleReceiver = new BundleReceiver();
    AnalyticsService.runTask(service, new ActivitySaveStateTask(this, activity, bundleReceiver));
    Bundle bundle2;
    // awaitBundle(50L) bounds how long this callback waits; when it returns null, nothing is added
    // to the saved state.
    if ((bundle2 = bundleReceiver.awaitBundle(50L)) != null) {
      // putAll copies the returned entries into the framework's bundle and overwrites any keys
      // with the same name.
      bundle.putAll(bundle2);
    }
  }

  @Override
  public final void onActivityStarted(final Activity activity) {
    AnalyticsService.runTask(service, new ActivityStartedTask(this, activity));
  }

  @Override
  public final void onActivityStopped(final Activity activity) {
    AnalyticsService.runTask(service, new ActivityStoppedTask(this, activity));
  }
}
