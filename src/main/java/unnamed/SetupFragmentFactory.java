/*
 * Maps SetupActivity.SCREEN values to their step fragments and holds no state. Only sleep, wrist,
 * goal type and goal value have a fragment.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;
import com.torrodex.decathlonconnect.screens.generic.setup.goal.type.SetupGoalTypeFragment;
import com.torrodex.decathlonconnect.screens.generic.setup.goal.value.SetupGoalValueFragment;
import com.torrodex.decathlonconnect.screens.generic.setup.sleep.SetupSleepFragment;
import com.torrodex.decathlonconnect.screens.generic.setup.wrist.SetupWristFragment;
import com.torrodex.decathlonconnect.utils.exceptions.UndefinedScreenException;

/**
 * Builds the fragment of a step of SetupActivity's flow, a new one on each call.
 */
public final class SetupFragmentFactory {

    /**
     * Private, so the factory is used only through create.
     */
    private SetupFragmentFactory() {
    }

    /**
     * The fragment of the given screen; the step inside it (tutorialIndex) is set by the host. A
     * screen that has no step fragment throws UndefinedScreenException.
     */
    public static BaseFragment create(SetupActivity.SCREEN screen, int tutorialIndex) throws UndefinedScreenException {
        switch (screen) {
            case SLEEP:
                return new SetupSleepFragment();
            case WRIST:
                return new SetupWristFragment();
            case ACTIVITY_GOAL_TYPE:
                return new SetupGoalTypeFragment();
            case ACTIVITY_GOAL_VALUE:
                return new SetupGoalValueFragment();
            // Screens such as EXIT, HOME or LOGIN, which SetupPresenter handles itself without a
            // fragment, land here and throw; the message includes the enum value.
            default:
                throw new UndefinedScreenException("Undefined screen " + screen);
        }
    }
}
