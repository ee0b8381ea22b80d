/*
 * injectMembers takes one FullMapPresenter from the provider per call and stores it in the
 * activity's presenter field through the static injectViewModel, which a caller already holding a
 * presenter can also use directly.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.map.FullMapActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FullMapActivityInjector implements MembersInjector<FullMapActivity> {
    private final Provider<FullMapPresenter> viewModelProvider;

    public FullMapActivityInjector(Provider<FullMapPresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(FullMapActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(FullMapActivity instance, FullMapPresenter fullMapPresenter) {
        instance.presenter = fullMapPresenter;
    }
}
