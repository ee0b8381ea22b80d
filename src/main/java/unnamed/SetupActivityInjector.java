/*
 * Dagger members injector for SetupActivity: injectMembers fetches a SetupPresenter from the
 * provider, and the static injectPresenter writes it into the activity's presenter field.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetupActivityInjector implements MembersInjector<SetupActivity> {
    private final Provider<SetupPresenter> presenterProvider;

    public SetupActivityInjector(Provider<SetupPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SetupActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SetupActivity instance, SetupPresenter setupPresenter) {
        instance.presenter = setupPresenter;
    }
}
