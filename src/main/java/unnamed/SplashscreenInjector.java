/*
 * A Dagger members injector that writes a SplashscreenViewModel from its Provider into the
 * activity's viewModel field.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenActivity;
import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashscreenInjector implements MembersInjector<SplashscreenActivity> {
    private final Provider<SplashscreenViewModel> viewModelProvider;

    public SplashscreenInjector(Provider<SplashscreenViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(SplashscreenActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Assigns the field directly with no null check; injectMembers resolves the provider once per
     * call and routes the result through here.
     */
    public static void injectViewModel(SplashscreenActivity instance, SplashscreenViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
