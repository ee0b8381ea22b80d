package unnamed;

import com.torrodex.decathlonconnect.screens.support.SupportGeonauteActivity;

/**
 * Sets the injected fields of SupportGeonauteActivity; each call overwrites the field.
 */
public final class SupportGeonauteActivityInjector {

    public static void injectAnalyticsTracker(SupportGeonauteActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analyticsTracker = firebaseAnalyticsManager;
    }

    public static void injectZendeskHelper(SupportGeonauteActivity instance, ZendeskSupportManager zendeskSupportManager) {
        instance.zendeskHelper = zendeskSupportManager;
    }
}
