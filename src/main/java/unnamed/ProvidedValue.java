package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import javax.inject.Provider;

/**
 * Boolean reads and writes against the "com.google.firebase.inappmessaging" preferences file and
 * the app's manifest meta-data.
 */
public class ProvidedValue {
    public final Provider<Application> contextProvider;

    public ProvidedValue(Provider<Application> applicationProvider) {
        this.contextProvider = applicationProvider;
    }

    /**
     * Returns the stored value when present. Otherwise it stores the default, so later calls treat
     * the key as set.
     */
    public boolean getOrPersistBoolean(String str, boolean z) {
        SharedPreferences sharedPreferences = ((Application) this.contextProvider.get()).getSharedPreferences("com.google.firebase.inappmessaging", 0);
        if (sharedPreferences.contains(str)) {
            return sharedPreferences.getBoolean(str, z);
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        setPrefBoolean(str, z);
        return z;
    }

    /**
     * Falls back to z when the package manager, app info, meta-data bundle or key is absent, or
     * the package is not found.
     */
    public boolean getMetaDataBoolean(String str, boolean z) {
        Context context = (Application) this.contextProvider.get();
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // 128 is PackageManager.GET_META_DATA. Without it, metaData is not populated.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey(str)) {
                        return applicationInfo.metaData.getBoolean(str);
                    }
                }
                return z;
            }
            return z;
        } catch (PackageManager.NameNotFoundException unused) {
            return z;
        }
    }

    /**
     * Unlike getOrPersistBoolean, this never writes the default back.
     */
    public boolean getPrefBoolean(String str, boolean z) {
        SharedPreferences sharedPreferences = ((Application) this.contextProvider.get()).getSharedPreferences("com.google.firebase.inappmessaging", 0);
        return sharedPreferences.contains(str) ? sharedPreferences.getBoolean(str, z) : z;
    }

    /**
     * True only when the manifest meta-data holds the key. Any lookup failure yields false.
     */
    public boolean hasMetaData(String str) {
        Context context = (Application) this.contextProvider.get();
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null) {
                        return bundle.containsKey(str);
                    }
                }
                return false;
            }
            return false;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public boolean hasPref(String str) {
        return ((Application) this.contextProvider.get()).getSharedPreferences("com.google.firebase.inappmessaging", 0).contains(str);
    }

    public void setPrefBoolean(String str, boolean z) {
        SharedPreferences.Editor edit = ((Application) this.contextProvider.get()).getSharedPreferences("com.google.firebase.inappmessaging", 0).edit();
        edit.putBoolean(str, z);
        edit.apply();
    }
}
