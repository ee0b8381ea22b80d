/*
 * Supplies the name of the app's installer package, looking it up once through CommonUtils.A and
 * reusing that result on later calls.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

public class InstallerPackageProvider implements InstallerSource {
    public String cachedInstallerName;
    public final Context context;
    /**
     * This flag is kept apart from the cached name so that a null lookup result still counts as
     * resolved and is not looked up again.
     */
    public boolean resolved = false;

    public InstallerPackageProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getInstallerPackageName() {
        if (!this.resolved) {
            this.cachedInstallerName = CommonUtils.A(this.context);
            this.resolved = true;
        }
        String str = this.cachedInstallerName;
        return str != null ? str : null;
    }
}
