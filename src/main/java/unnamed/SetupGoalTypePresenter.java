/*
 * Presenter of the goal type step: loadGoalTypes reads the device's supported kinds, keeps or
 * resets the selection and gives the view their labels. onGoalTypeSelected records the user's pick
 * by position, and getSelectedGoalType exposes it for the value step. attachView must run before
 * loadGoalTypes, which calls the view, and the navigation observables compute the neighbouring
 * step only when SetupPresenter subscribes.
 */
package unnamed;

import android.content.Context;

import androidx.core.util.Pair;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;

import java.util.Arrays;

import io.reactivex.Observable;

/**
 * The setup step where the kind of activity goal is picked among those the device takes; the
 * device's own goal is picked first. The pick is handed to the goal value step.
 */
public class SetupGoalTypePresenter {

    public final Context context;

    public SetupGoalTypeView view;

    /**
     * Empty until loadGoalTypes fills it; the positions passed to onGoalTypeSelected index this
     * array.
     */
    public GOAL_TYPE[] goalTypes = new GOAL_TYPE[0];

    public GOAL_TYPE selectedGoalType;

    public SetupGoalTypePresenter(Context context) {
        this.context = context;
    }

    public void attachView(SetupGoalTypeView view) {
        this.view = view;
    }

    /**
     * Shows the device's goal kinds (none for a device that takes no goal), the last pick or the
     * device's goal selected.
     */
    public void loadGoalTypes(ConfigDeviceModel configModel) {
        goalTypes = configModel.getSupportedGoalTypes();
        if (goalTypes.length == 0) {
            view.showGoalTypes(null, 0);
            return;
        }
        // An earlier pick survives a reload only if the device still supports it; otherwise the
        // device's configured goal takes over.
        if (selectedGoalType == null || !Arrays.asList(goalTypes).contains(selectedGoalType)) {
            selectedGoalType = configModel.getGoalType();
        }
        String[] items = new String[goalTypes.length];
        for (int i = 0; i < goalTypes.length; i++) {
            items[i] = context.getString(goalTypes[i].getLabelResId());
        }
        // indexOf gives -1 when the device's goal is not among its supported kinds; Math.max turns
        // that into position 0, the first label.
        view.showGoalTypes(items, Math.max(0, Arrays.asList(goalTypes).indexOf(selectedGoalType)));
    }

    public void onGoalTypeSelected(int position) {
        // position must lie within the array from the last load; it is not range-checked here.
        selectedGoalType = goalTypes[position];
    }

    public GOAL_TYPE getSelectedGoalType() {
        return selectedGoalType;
    }

    public Observable<Pair<SetupActivity.SCREEN, Integer>> nextScreenObservable() {
        // fromCallable defers ScreenFlow.next until subscription, so the flow is read when
        // SetupPresenter.follow subscribes on the io scheduler.
        return Observable.fromCallable(() -> SetupActivity.ScreenFlow.next(SetupActivity.SCREEN.ACTIVITY_GOAL_TYPE));
    }

    public Observable<Pair<SetupActivity.SCREEN, Integer>> previousScreenObservable() {
        return Observable.fromCallable(() -> SetupActivity.ScreenFlow.previous(SetupActivity.SCREEN.ACTIVITY_GOAL_TYPE));
    }
}
