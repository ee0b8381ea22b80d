/*
 * Callback that, when ActivityHub applies it, calls onCreate with the stored Bundle on the
 * delegate fetched from the host, not on the LifecycleDelegate passed to apply.
 */
package unnamed;

import android.os.Bundle;

public final class BundleAction implements ActivityHub.ActivityCallback {

  public final ActivityHub host;
  public final Bundle args;

  @Override
  public final int getOrder() {
    return 1;
  }

  @Override
  public final void apply(LifecycleDelegate it) {
    ActivityHub
            .getDelegate(this.host)
            .onCreate(this.args);
  }

  public BundleAction(ActivityHub host, Bundle args) {
    this.host = host;
    this.args = args;
  }
}
