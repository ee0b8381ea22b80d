package unnamed;

import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenActivity;
import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenViewModel;

public final class SplashscreenInjector {

    /**
     * Sets the view model field; it must be called before the activity reads it.
     */
    public static void injectViewModel(SplashscreenActivity instance, SplashscreenViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
