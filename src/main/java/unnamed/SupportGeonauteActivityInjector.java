/*
 * Fills the analytics manager and support manager fields of the support activity. injectMembers
 * reads one value from each provider, analytics first, and hands each value to its static setter.
 * Each setter writes its field directly, and each call asks the providers again, so whether
 * instances are shared depends on how the providers are bound.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.support.SupportGeonauteActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupportGeonauteActivityInjector implements MembersInjector<SupportGeonauteActivity> {
    private final Provider<FirebaseAnalyticsManager> analyticsTrackerProvider;
    private final Provider<ZendeskSupportManager> zendeskHelperProvider;

    public SupportGeonauteActivityInjector(
            Provider<FirebaseAnalyticsManager> analyticsTrackerProvider,
            Provider<ZendeskSupportManager> zendeskHelperProvider) {
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.zendeskHelperProvider = zendeskHelperProvider;
    }

    @Override
    public void injectMembers(SupportGeonauteActivity instance) {
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectZendeskHelper(instance, zendeskHelperProvider.get());
    }

    /**
     * Static, so code that already holds the value can set the field without an injector instance.
     */
    public static void injectAnalyticsTracker(SupportGeonauteActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analyticsTracker = firebaseAnalyticsManager;
    }

    public static void injectZendeskHelper(SupportGeonauteActivity instance, ZendeskSupportManager zendeskSupportManager) {
        instance.zendeskHelper = zendeskSupportManager;
    }
}
