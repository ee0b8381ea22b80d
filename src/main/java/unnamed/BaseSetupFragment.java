/*
 * Fixes the navigation target type to Object and adds the two Completables a setup host runs on
 * next and back. A null from resultExtras means the step adds nothing to the result.
 */
package unnamed;

import android.os.Bundle;

import io.reactivex.Completable;

/**
 * One step of a setup flow shown by a setup activity: on "next" the activity asks the step to apply
 * its changes before moving on, on "back" to discard them before going to the previous step.
 */
public abstract class BaseSetupFragment extends BaseFragment<Object> {

    public abstract Completable applyChanges();

    public abstract Completable discardChanges();

    /**
     * Extras put in the setup activity's result when the flow ends on this step; none by default.
     */
    public Bundle resultExtras() {
        return null;
    }
}
