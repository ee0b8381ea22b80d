/*
 * Runnable that asks a remote reporting service for the conditional properties matching a name and
 * package. It converts the reply into a list of Bundles and hands that list to a callback through
 * the owner's utilities. The owner supplies the service connection, the logger and the delivery
 * helper.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

public final class ConditionalPropertiesTask implements Runnable {
    public final ReportService owner;
    public final String packageName;
    public final String name;
    public final RequestOptions options;
    public final BundleListCallback callback;

    public ConditionalPropertiesTask(ReportService owner, String name, String packageName, RequestOptions options, BundleListCallback callback) {
        this.owner = owner;
        this.name = name;
        this.packageName = packageName;
        this.options = options;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList<Bundle> arrayList = new ArrayList<>();
        try {
            // A null service means the owner has no connection; the early return below still runs
            // the finally block, so the callback gets the empty list.
            RemoteReporter remoteService = ReportService.getService(this.owner);
            if (remoteService == null) {
                this.owner.host.logger().error().log("Failed to get conditional properties; not connected to service", this.name, this.packageName);
                return;
            }
            AnalyticsClient.checkNotNull(this.options);
            // Only the converted reply replaces the empty list, so a throw from
            // getConditionalProperties or toBundleList leaves the empty list in place and skips
            // onCallCompleted.
            arrayList = BundleUtils.toBundleList(remoteService.getConditionalProperties(this.name, this.packageName, this.options));
            ReportService.onCallCompleted(this.owner);
        } catch (RemoteException e) {
            // Both name and packageName are passed to the logger along with the exception.
            this.owner.host.logger().error().logWithError("Failed to get conditional properties; remote exception", this.name, this.packageName, e);
        } finally {
            // The callback always receives a list, empty when the call failed.
            this.owner.host.getUtils().sendBundleList(this.callback, arrayList);
        }
    }
}
