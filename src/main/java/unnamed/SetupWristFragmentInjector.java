/*
 * Dagger members injector for SetupWristFragment. injectMembers asks the provider for a presenter
 * on each call and assigns it through injectPresenter, which sets the fragment's presenter field
 * directly.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.wrist.SetupWristFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetupWristFragmentInjector implements MembersInjector<SetupWristFragment> {
    private final Provider<WristPresenter> presenterProvider;

    public SetupWristFragmentInjector(Provider<WristPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SetupWristFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SetupWristFragment instance, WristPresenter wristPresenter) {
        instance.presenter = wristPresenter;
    }
}
