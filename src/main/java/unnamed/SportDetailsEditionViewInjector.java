/*
 * Sets the edition view's presenter field. injectMembers pulls one presenter from the provider per
 * call and passes it to the static setter. The setter assigns the field directly, so code that
 * already holds a presenter can set it without this injector. A second call replaces the presenter
 * already set.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.edition.SportDetailsEditionView;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SportDetailsEditionViewInjector implements MembersInjector<SportDetailsEditionView> {
    private final Provider<SportDetailsEditionPresenter> sportDetailsEditionViewModelProvider;

    public SportDetailsEditionViewInjector(
            Provider<SportDetailsEditionPresenter> sportDetailsEditionViewModelProvider) {
        this.sportDetailsEditionViewModelProvider = sportDetailsEditionViewModelProvider;
    }

    @Override
    public void injectMembers(SportDetailsEditionView instance) {
        injectSportDetailsEditionViewModel(instance, sportDetailsEditionViewModelProvider.get());
    }

    public static void injectSportDetailsEditionViewModel(SportDetailsEditionView instance, SportDetailsEditionPresenter sportDetailsEditionPresenter) {
        instance.presenter = sportDetailsEditionPresenter;
    }
}
