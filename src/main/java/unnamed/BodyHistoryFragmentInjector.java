package unnamed;

/**
 * Sets the injected fields of BodyHistoryFragment; each call overwrites the field.
 */
public final class BodyHistoryFragmentInjector {

    public static void injectAnalytics(BodyHistoryFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectBodyHistoryViewModel(BodyHistoryFragment instance, Object object) {
        instance.bodyHistoryViewModel = object;
    }

    public static void injectPairingManager(BodyHistoryFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.pairingManager = preferencesAppManager;
    }
}
