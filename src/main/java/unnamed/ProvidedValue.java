/*
 * Reads boolean settings from two stores: a private SharedPreferences file named
 * com.google.firebase.inappmessaging, and the app's manifest meta-data. Each call gets the
 * Application from the provider afresh. getOrPersistBoolean writes the default into the file when
 * the key is missing, so later getPrefBoolean or hasPref calls find it there.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import javax.inject.Provider;

public class ProvidedValue {
    /**
     * Queried on every call rather than once, so no Context is held until a method runs.
     */
    public final Provider<Application> contextProvider;

    public ProvidedValue(Provider<Application> applicationProvider) {
        this.contextProvider = applicationProvider;
    }

    public boolean getOrPersistBoolean(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = this.contextProvider.get().getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE);
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getBoolean(key, defaultValue);
        }
        // A missing key is stored with defaultValue, so later calls with a different default still
        // return this first one.
        setPrefBoolean(key, defaultValue);
        return defaultValue;
    }

    /**
     * Falls back to defaultValue when the package manager, app info, meta-data bundle or key is absent, or
     * the package is not found.
     */
    public boolean getMetaDataBoolean(String key, boolean defaultValue) {
        Context context = this.contextProvider.get();
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Without GET_META_DATA, metaData is not populated.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey(key)) {
                        // A key that is present but not a boolean gives Bundle.getBoolean's own
                        // false, not defaultValue.
                        return applicationInfo.metaData.getBoolean(key);
                    }
                }
                return defaultValue;
            }
            return defaultValue;
        } catch (PackageManager.NameNotFoundException unused) {
            return defaultValue;
        }
    }

    /**
     * Unlike getOrPersistBoolean, a missing key returns defaultValue and leaves the file
     * unchanged.
     */
    public boolean getPrefBoolean(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = this.contextProvider.get().getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE);
        return sharedPreferences.contains(key) ? sharedPreferences.getBoolean(key, defaultValue) : defaultValue;
    }

    /**
     * Runs the same meta-data lookup as getMetaDataBoolean but reports only whether the key
     * exists, giving false on every path where the package manager, app info or bundle is missing.
     */
    public boolean hasMetaData(String key) {
        Context context = this.contextProvider.get();
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    BaseBundle bundle = applicationInfo.metaData;
                    if (bundle != null) {
                        return bundle.containsKey(key);
                    }
                }
                return false;
            }
            return false;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public boolean hasPref(String key) {
        return this.contextProvider.get().getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE).contains(key);
    }

    public void setPrefBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = this.contextProvider.get().getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a failed disk write is not reported to the caller.
        edit.apply();
    }
}
