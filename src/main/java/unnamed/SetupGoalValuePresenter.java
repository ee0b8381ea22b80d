/*
 * Presenter of the goal value step. loadGoalValues settles the goal kind, takes the starting value
 * from the stored goal or the kind's default, builds the list of selectable values and selects the
 * nearest index. onGoalValueSelected turns a list index back into a value, and
 * nextScreenObservable first syncs the chosen goal through GoalsHelper and only then computes the
 * next step.
 */
package unnamed;

import android.content.Context;

import androidx.core.util.Pair;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;

import java.util.Date;

import io.reactivex.Observable;

/**
 * The setup step where the value of the activity goal is picked, from the kind's minimum to its
 * maximum by its step; "next" stores it as the user's activity goal.
 */
public class SetupGoalValuePresenter {

    public final GoalsHelper goalsHelper;
    public final Context context;

    public SetupGoalValueView view;

    public GOAL_TYPE goalType;

    public long value;

    public SetupGoalValuePresenter(GoalsHelper goalsHelper, Context context) {
        this.goalsHelper = goalsHelper;
        this.context = context;
    }

    public void attachView(SetupGoalValueView view) {
        this.view = view;
    }

    /**
     * Shows the values of the picked kind (the device's goal when none was picked), the stored
     * goal's value selected when it is of that kind, else the kind's default.
     */
    public void loadGoalValues(ConfigDeviceModel configModel, GOAL_TYPE goalType) {
        this.goalType = goalType != null ? goalType : configModel.getGoalType();
        GoalData current = goalsHelper.getCurrentGoal(new Date());
        value = current.getGoalType() == this.goalType ? current.getValue() : this.goalType.getDefaultValue();
        // Counts the values from min to max inclusive by step: min 1000, max 20000 and step 1000
        // give 19000 / 1000 + 1 = 20 entries, 1000 to 20000.
        int count = (this.goalType.getMaxValue() - this.goalType.getMinValue()) / this.goalType.getStep() + 1;
        String[] values = new String[count];
        for (int i = 0; i < count; i++) {
            values[i] = String.valueOf(this.goalType.getMinValue() + i * this.goalType.getStep());
        }
        // Integer division rounds down to the entry at or below value: 7500 with min 1000 and step
        // 1000 gives 6, the entry 7000. The clamp below keeps out-of-range values on the first or
        // last entry.
        int position = (int) ((value - this.goalType.getMinValue()) / this.goalType.getStep());
        view.showGoalValues(values, Math.max(0, Math.min(count - 1, position)), context.getString(this.goalType.getLabelResId()));
    }

    public void onGoalValueSelected(int position) {
        // Inverse of the list built at load: index 6 with min 1000 and step 1000 gives 7000. The
        // long cast keeps the product from overflowing int.
        value = goalType.getMinValue() + (long) position * goalType.getStep();
    }

    public Observable<Pair<SetupActivity.SCREEN, Integer>> nextScreenObservable() {
        // The goal sync must complete before the next screen is computed; if it fails, the error
        // reaches SetupPresenter.follow, which logs it and shows no other step.
        return goalsHelper.syncGoals(new GoalData(goalType.getCode(), value))
                .andThen(Observable.fromCallable(() -> SetupActivity.ScreenFlow.next(SetupActivity.SCREEN.ACTIVITY_GOAL_VALUE)));
    }

    public Observable<Pair<SetupActivity.SCREEN, Integer>> previousScreenObservable() {
        return Observable.fromCallable(() -> SetupActivity.ScreenFlow.previous(SetupActivity.SCREEN.ACTIVITY_GOAL_VALUE));
    }
}
