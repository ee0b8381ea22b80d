package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.scale.welcome.WelcomeWeighingActivity;

/**
 * Sets the injected fields of WelcomeWeighingActivity; each call overwrites the field.
 */
public final class WelcomeWeighingActivityInjector {

    public static void injectViewModel(WelcomeWeighingActivity instance, WelcomeWeighingPresenter welcomeWeighingPresenter) {
        instance.mPresenter = welcomeWeighingPresenter;
    }
}
