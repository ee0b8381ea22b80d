/*
 * Dagger members injector for SetupGoalValueFragment. Each injectMembers call obtains a
 * SetupGoalValuePresenter from its provider and passes it to the static injectPresenter, which
 * assigns the fragment's presenter field. That method can also be called directly with an existing
 * presenter.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.goal.value.SetupGoalValueFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetupGoalValueFragmentInjector implements MembersInjector<SetupGoalValueFragment> {
    private final Provider<SetupGoalValuePresenter> presenterProvider;

    public SetupGoalValueFragmentInjector(Provider<SetupGoalValuePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SetupGoalValueFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SetupGoalValueFragment instance, SetupGoalValuePresenter setupGoalValuePresenter) {
        instance.presenter = setupGoalValuePresenter;
    }
}
