/*
 * Injects the welcome weighing presenter into the activity. injectMembers takes one presenter from
 * the provider, and the static method writes it into the activity's mPresenter field.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.scale.welcome.WelcomeWeighingActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WelcomeWeighingActivityInjector implements MembersInjector<WelcomeWeighingActivity> {
    private final Provider<WelcomeWeighingPresenter> viewModelProvider;

    public WelcomeWeighingActivityInjector(Provider<WelcomeWeighingPresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(WelcomeWeighingActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(WelcomeWeighingActivity instance, WelcomeWeighingPresenter welcomeWeighingPresenter) {
        instance.mPresenter = welcomeWeighingPresenter;
    }
}
