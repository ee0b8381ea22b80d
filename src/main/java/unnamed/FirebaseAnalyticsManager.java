package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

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
            bundle.putString(param.getKey(), param.getValue());
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }
}
