/*
 * Turns server measures and goals into pairs of datatype id and value and hands them to
 * UserMeasures.applyFieldValues, which stores them. A goal of the steps type is also written as
 * the steps objective and as the activity goal before the generic path runs.
 */
package unnamed;

import android.util.Pair;

import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureGoal;
import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the user's measures from the Sports-Tracking-Data server (by datatype id) into the stored
 * UserMeasures; a later measure of a type wins over an earlier one.
 */
public final class MeasureMapper {

    public static void applyMeasures(UserMeasures local, List<UserMeasureJSON> measures) {
        List<Pair<Integer, Integer>> values = new ArrayList<>();
        for (UserMeasureJSON measure : measures) {
            // Pairs keep the input order, so applyFieldValues sees a later measure of the same id
            // after an earlier one; the value is narrowed to int.
            values.add(new Pair<>(measure.getDatatypeId(), (int) measure.getValue()));
        }
        local.applyFieldValues(values);
    }

    /**
     * Puts a goal from the server into the stored measures under its datatype id, the same way as a
     * measure; the steps goal is kept as the steps objective and the activity goal, as the goals
     * screen keeps it.
     */
    public static void mapGoal(UserMeasures local, MeasureGoal goal) {
        if (goal.getDatatypeId() == GOAL_TYPE.STEPS.getCode()) {
            local.writeStepsObjective((int) goal.getGoal());
            // The activity goal id is the steps code itself, and the goal value is passed without
            // the int cast used for the objective.
            local.writeActivityGoalId(GOAL_TYPE.STEPS.getCode());
            local.writeActivityGoalValue(goal.getGoal());
        }
        List<Pair<Integer, Integer>> values = new ArrayList<>();
        values.add(new Pair<>(goal.getDatatypeId(), (int) goal.getGoal()));
        local.applyFieldValues(values);
    }

    public static UserMeasures toUserMeasures(List<UserMeasureJSON> measures) {
        // Starts from a new UserMeasures, so no previously stored values take part.
        UserMeasures userMeasures = new UserMeasures();
        applyMeasures(userMeasures, measures);
        return userMeasures;
    }
}
