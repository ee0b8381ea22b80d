/*
 * Wraps the Firebase Analytics and Crashlytics singletons. Events go through logEventWithParams,
 * which copies each parameter into a Bundle of strings, and errors go through logException. The
 * varargs form only wraps its arguments in a list. The context is the only state and is used only
 * to reach the analytics instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.List;

/**
 * Sends the app's analytics events, with their parameters, to Firebase Analytics.
 */
public class FirebaseAnalyticsManager {
    public final Context context;

    public FirebaseAnalyticsManager(Context context) {
        this.context = context;
    }

    public void logEvent(String eventName, AnalyticsParam... params) {
        logEventWithParams(eventName, Arrays.asList(params));
    }

    public void logEventWithParams(String eventName, List<? extends AnalyticsParam> params) {
        Bundle bundle = new Bundle();
        for (AnalyticsParam param : params) {
            // Keys are put in list order, so a repeated key keeps the value of its last
            // occurrence.
            bundle.putString(param.getKey(), param.getValue());
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }

    /**
     * Records a device error as a non-fatal crash report, with the name of the device it came from
     * when one is known.
     */
    public void logException(Throwable throwable, String deviceName) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (deviceName != null) {
            crashlytics.setCustomKey("device_name", deviceName);
        }
        crashlytics.recordException(throwable);
    }

    /**
     * The activity list failed to load: recorded as a non-fatal crash report.
     */
    public void logErrorOnActivityList(Throwable throwable) {
        logException(throwable, null);
    }
}
