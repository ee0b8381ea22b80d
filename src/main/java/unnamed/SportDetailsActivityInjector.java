/*
 * Fills the activity's presenter field. injectMembers takes a presenter from the provider on each
 * call and hands it to the static setter. The setter writes the field directly and can be called
 * without an injector. Whether each call yields a fresh presenter depends on the provider.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportDetailsActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SportDetailsActivityInjector implements MembersInjector<SportDetailsActivity> {
    private final Provider<SportDetailsPresenter> sportDetailsViewModelProvider;

    public SportDetailsActivityInjector(Provider<SportDetailsPresenter> sportDetailsViewModelProvider) {
        this.sportDetailsViewModelProvider = sportDetailsViewModelProvider;
    }

    @Override
    public void injectMembers(SportDetailsActivity instance) {
        injectSportDetailsViewModel(instance, sportDetailsViewModelProvider.get());
    }

    public static void injectSportDetailsViewModel(SportDetailsActivity instance, SportDetailsPresenter sportDetailsPresenter) {
        instance.presenter = sportDetailsPresenter;
    }
}
