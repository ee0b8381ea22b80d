/*
 * Task that asks the analytics service's client for the current screen name and passes the answer
 * to a bundle receiver; when there is no screen, the receiver is given null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.RemoteException;

/** A {@link BaseTask} that retrieves the current screen name. */
public final class CurrentScreenNameRequest extends BaseTask {

  /** The method result's handling. */
  public final BundleReceiver callback;

  public final AnalyticsService service;

  public CurrentScreenNameRequest(AnalyticsService service, BundleReceiver callback) {
    super(service, true);
    this.service = service;
    this.callback = callback;
  }

  @Override
  public final void fetchScreenName() throws RemoteException {
    // checkNotNull throws if the service has no client; the answer is delivered to callback by the
    // client rather than returned here.
    Intrinsics.checkNotNull(AnalyticsService.client(service)).getCurrentScreenName(callback);
  }

  @Override
  public final void reportNoScreen() {
    // The same callback receives null, so receivers must accept a null bundle.
    callback.onResult(null);
  }
}
