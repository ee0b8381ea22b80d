/*
 * Dagger members injector for SetupSystemUnitFragment. injectMembers asks the provider for a
 * presenter on each call and stores it in the fragment's presenter field. injectPresenter does
 * only the assignment, for callers that already hold a presenter.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.systemunit.SetupSystemUnitFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetupSystemUnitFragmentInjector implements MembersInjector<SetupSystemUnitFragment> {
    private final Provider<SystemUnitPresenter> presenterProvider;

    public SetupSystemUnitFragmentInjector(Provider<SystemUnitPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SetupSystemUnitFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SetupSystemUnitFragment instance, SystemUnitPresenter systemUnitPresenter) {
        instance.presenter = systemUnitPresenter;
    }
}
