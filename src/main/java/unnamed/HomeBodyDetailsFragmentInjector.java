/*
 * Injects the fragment's presenter. injectMembers asks the provider for a BodyPresenter on each
 * call and hands it to injectViewModel, which assigns the presenter field directly.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.HomeBodyDetailsFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeBodyDetailsFragmentInjector implements MembersInjector<HomeBodyDetailsFragment> {
    private final Provider<BodyPresenter> viewModelProvider;

    public HomeBodyDetailsFragmentInjector(Provider<BodyPresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(HomeBodyDetailsFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(HomeBodyDetailsFragment instance, BodyPresenter bodyPresenter) {
        // HomeBodyDetailsFragment lives in another package, so presenter must be public for this
        // assignment.
        instance.presenter = bodyPresenter;
    }
}
