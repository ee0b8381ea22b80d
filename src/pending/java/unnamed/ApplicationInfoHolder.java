/*
 * Looks up the current package's ApplicationInfo, meta-data included, once at construction, and
 * answers icon and label queries from that result. If the lookup throws NameNotFoundException, the
 * error is logged and applicationInfo stays null. icon() then returns 0 and label() returns
 * "(unknown)", so neither method throws for that reason.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ApplicationInfoHolder {
    public final PackageManager packageManager;
    public ApplicationInfo applicationInfo;

    public ApplicationInfoHolder(Context context) {
        this.packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
            Logger3.error("IBG-Core", "Error while getting application info", e);
        }
    }

    public int icon() {
        return applicationInfo == null ? 0 : applicationInfo.icon;
    }

    public String label() {
        return applicationInfo == null ? "(unknown)" : (String) packageManager.getApplicationLabel(applicationInfo);
    }
}
