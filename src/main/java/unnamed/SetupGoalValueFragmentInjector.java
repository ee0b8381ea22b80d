package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.goal.value.SetupGoalValueFragment;

/**
 * Sets the injected fields of SetupGoalValueFragment; each call overwrites the field.
 */
public final class SetupGoalValueFragmentInjector {

    public static void injectPresenter(SetupGoalValueFragment instance, SetupGoalValuePresenter setupGoalValuePresenter) {
        instance.presenter = setupGoalValuePresenter;
    }
}
