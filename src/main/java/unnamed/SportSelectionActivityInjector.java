/*
 * Dagger member injector that sets the presenter field of SportSelectionActivity from a provider
 * each time injectMembers runs.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.generic.sports.SportSelectionActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SportSelectionActivityInjector implements MembersInjector<SportSelectionActivity> {
    private final Provider<ActivationListView> sportSelectionViewModelProvider;

    public SportSelectionActivityInjector(Provider<ActivationListView> sportSelectionViewModelProvider) {
        this.sportSelectionViewModelProvider = sportSelectionViewModelProvider;
    }

    @Override
    public void injectMembers(SportSelectionActivity instance) {
        // The provider is asked on every call; whether that yields a new object depends on its
        // binding.
        injectSportSelectionViewModel(instance, sportSelectionViewModelProvider.get());
    }

    /**
     * Static, so callers can set the field without an injector instance.
     */
    public static void injectSportSelectionViewModel(SportSelectionActivity instance, ActivationListView activationListView) {
        instance.presenter = activationListView;
    }
}
