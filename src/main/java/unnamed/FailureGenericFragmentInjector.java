/*
 * Fills the two fields of FailureGenericFragment. On every call, injectMembers asks each provider
 * for a value and hands it to a static setter. The field named viewModel receives an AuthResponse,
 * and each setter can also be called alone to set just one field.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.generic.successfailure.fragment.FailureGenericFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FailureGenericFragmentInjector implements MembersInjector<FailureGenericFragment> {
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;
    private final Provider<AuthResponse> viewModelProvider;

    public FailureGenericFragmentInjector(
            Provider<FirebaseAnalyticsManager> analyticsProvider,
            Provider<AuthResponse> viewModelProvider) {
        this.analyticsProvider = analyticsProvider;
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(FailureGenericFragment instance) {
        // Analytics is always set before viewModel, each from a fresh provider call.
        injectAnalytics(instance, analyticsProvider.get());
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectAnalytics(FailureGenericFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    public static void injectViewModel(FailureGenericFragment instance, AuthResponse authResponse) {
        instance.viewModel = authResponse;
    }
}
