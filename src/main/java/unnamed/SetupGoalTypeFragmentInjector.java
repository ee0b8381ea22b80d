/*
 * Dagger members injector for SetupGoalTypeFragment. Each injectMembers call obtains a
 * SetupGoalTypePresenter from its provider and hands it to the static injectPresenter, which
 * assigns the fragment's presenter field directly. The provider therefore decides whether
 * fragments share a presenter.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.goal.type.SetupGoalTypeFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetupGoalTypeFragmentInjector implements MembersInjector<SetupGoalTypeFragment> {
    private final Provider<SetupGoalTypePresenter> presenterProvider;

    public SetupGoalTypeFragmentInjector(Provider<SetupGoalTypePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SetupGoalTypeFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SetupGoalTypeFragment instance, SetupGoalTypePresenter setupGoalTypePresenter) {
        instance.presenter = setupGoalTypePresenter;
    }
}
