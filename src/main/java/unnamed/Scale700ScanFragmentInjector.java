package unnamed;

/**
 * Sets the injected fields of Scale700ScanFragment; each call overwrites the field.
 */
public final class Scale700ScanFragmentInjector {

    public static void injectAnalytics(Scale700ScanFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectScale700ScanViewModel(Scale700ScanFragment instance, Scale700ScanViewModel scale700ScanViewModel) {
        instance.scale700ScanViewModel = scale700ScanViewModel;
    }
}
