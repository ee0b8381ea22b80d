/*
 * Fills the fragment's analytics and view model fields from providers, analytics first. The static
 * methods set one field each.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Scale700ScanFragmentInjector implements MembersInjector<Scale700ScanFragment> {
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;
    private final Provider<Scale700ScanViewModel> scale700ScanViewModelProvider;

    public Scale700ScanFragmentInjector(
            Provider<FirebaseAnalyticsManager> analyticsProvider,
            Provider<Scale700ScanViewModel> scale700ScanViewModelProvider) {
        this.analyticsProvider = analyticsProvider;
        this.scale700ScanViewModelProvider = scale700ScanViewModelProvider;
    }

    /**
     * Resolves each provider on every injection. It must run before the fragment reads either
     * field, which stays null until then.
     */
    @Override
    public void injectMembers(Scale700ScanFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
        injectScale700ScanViewModel(instance, scale700ScanViewModelProvider.get());
    }

    public static void injectAnalytics(Scale700ScanFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    /**
     * A plain field write; a second call replaces the earlier view model.
     */
    public static void injectScale700ScanViewModel(Scale700ScanFragment instance, Scale700ScanViewModel scale700ScanViewModel) {
        instance.scale700ScanViewModel = scale700ScanViewModel;
    }
}
