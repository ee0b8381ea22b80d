package unnamed;

import com.torrodex.decathlonconnect.screens.generic.successfailure.fragment.FailureGenericFragment;

/**
 * Sets the injected fields of FailureGenericFragment; each call overwrites the field.
 */
public final class FailureGenericFragmentInjector {

    public static void injectAnalytics(FailureGenericFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    public static void injectViewModel(FailureGenericFragment instance, AuthResponse authResponse) {
        instance.viewModel = authResponse;
    }
}
