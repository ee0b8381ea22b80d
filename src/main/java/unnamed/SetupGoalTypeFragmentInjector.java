package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.goal.type.SetupGoalTypeFragment;

/**
 * Sets the injected fields of SetupGoalTypeFragment; each call overwrites the field.
 */
public final class SetupGoalTypeFragmentInjector {

    public static void injectPresenter(SetupGoalTypeFragment instance, SetupGoalTypePresenter setupGoalTypePresenter) {
        instance.presenter = setupGoalTypePresenter;
    }
}
