/*
 * Checks whether Google Play Services is usable and builds intents that let the user resolve a
 * reported problem. Availability, error strings and recoverability are answered by
 * PlayServicesUtil; getErrorResolutionIntent maps an error code to an IntentFactory intent, which
 * the PendingIntent overloads wrap for an activity launch.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class PlayServicesAvailability {
    /**
     * Shared instance; the class keeps no instance state, so any instance behaves the same.
     */
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = PlayServicesUtil.VERSION_CODE;

    public static PlayServicesAvailability getInstance() {
        return INSTANCE;
    }

    public int getPlayServicesAvailability(Context context) {
        return PlayServicesUtil.getAvailability(context);
    }

    public Intent getErrorResolutionIntent(Context context, int errorCode, String errorDetail) {
        // Codes other than 1, 2 and 3 give null, which getErrorResolutionPendingIntent passes on.
        if (errorCode != 1 && errorCode != 2) {
            if (errorCode != 3) {
                return null;
            }
            // Code 3 builds a package intent for com.google.android.gms with no detail string.
            return IntentFactory.intentForPackage("com.google.android.gms");
        }
        // For codes 1 and 2, a device PlatformUtils flags as alternate gets the default intent; a
        // null context skips this check.
        if (context != null && PlatformUtils.isAlternatePlatform(context)) {
            return IntentFactory.defaultIntent();
        }
        // Detail is gcore_<version>-<errorDetail>-<package>-<app versionCode>; e.g. detail abc,
        // package p, versionCode 7 gives gcore_V-abc-p-7 for build version V, and a null context
        // with empty detail gives gcore_V---.
        StringBuilder sb = new StringBuilder();
        sb.append("gcore_");
        sb.append(GOOGLE_PLAY_SERVICES_VERSION_CODE);
        sb.append("-");
        if (!TextUtils.isEmpty(errorDetail)) {
            sb.append(errorDetail);
        }
        sb.append("-");
        if (context != null) {
            sb.append(context.getPackageName());
        }
        sb.append("-");
        if (context != null) {
            // A NameNotFoundException leaves the last part empty, so the string ends in a dash.
            try {
                sb.append(PackageManagerProvider.get(context).getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        return IntentFactory.intentWithDetail("com.google.android.gms", sb.toString());
    }

    public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode, int requestCode) {
        return getErrorResolutionPendingIntent(context, errorCode, requestCode, null);
    }

    public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode, int requestCode, String errorDetail) {
        Intent errorResolutionIntent = getErrorResolutionIntent(context, errorCode, errorDetail);
        if (errorResolutionIntent == null) {
            return null;
        }
        // FLAG_UPDATE_CURRENT lets an existing matching PendingIntent take this intent's extras;
        // BASE_FLAGS are ORed in.
        return PendingIntent.getActivity(context, requestCode, errorResolutionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntentFlags.BASE_FLAGS);
    }

    public String getErrorString(int connectionStatusCode) {
        return PlayServicesUtil.getErrorString(connectionStatusCode);
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return isGooglePlayServicesAvailable(context, GOOGLE_PLAY_SERVICES_VERSION_CODE);
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        int status = PlayServicesUtil.checkAvailability(context, minApkVersion);
        // A flagged status is reported as code 18 instead
        return PlayServicesUtil.isStatusOverridden(context, status) ? 18 : status;
    }

    public boolean isUserRecoverableError(int errorCode) {
        return PlayServicesUtil.isUserRecoverableError(errorCode);
    }

    public void showErrorNotification(Context context, int errorCode) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        PlayServicesUtil.ensureAvailable(context, errorCode);
    }
}
