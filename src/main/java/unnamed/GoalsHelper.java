/*
 * Reads and writes the account's activity goal stored in the user measures. getCurrentGoal blocks
 * on the measures query and falls back to a default steps goal. syncGoals wraps the write in a
 * Completable, so nothing happens until it is subscribed, and it creates a measures record when
 * the account has none.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;

import io.reactivex.Completable;

import java.util.Date;

/**
 * The user's activity goal as stored with the account's measures (goal type code and value);
 * the default steps goal when none is stored.
 */
public class GoalsHelper {

    public final DatabaseUserManager dataStore;
    public final AccountProvider accountProvider;

    public GoalsHelper(DatabaseUserManager dataStore, AccountProvider accountProvider) {
        this.dataStore = dataStore;
        this.accountProvider = accountProvider;
    }

    /**
     * The goal in force at the given date: the stored one, which applies from the moment it is set.
     */
    public GoalData getCurrentGoal(Date date) {
        // Blocks the calling thread until the measures are read.
        UserMeasures measures = dataStore.getUserMeasures(accountProvider.getKey()).blockingGet();
        // A goal id of 0 or below counts as no stored goal; e.g. id 0 falls through to the steps
        // default.
        if (measures != null && measures.readActivityGoalId() > 0) {
            return new GoalData(measures.readActivityGoalId(), measures.readActivityGoalValue());
        }
        // The default gives only the type; its value comes from GoalData's one-argument
        // constructor.
        return new GoalData(GOAL_TYPE.STEPS);
    }

    /**
     * Stores the given goal with the account's measures (a first set of measures when the account
     * has none yet) as the goal in force.
     */
    public Completable syncGoals(GoalData goal) {
        return Completable.fromAction(() -> {
            String key = accountProvider.getKey();
            // switchIfEmpty substitutes fresh measures for the account when none are stored, so
            // the writes below have a target.
            UserMeasures measures = dataStore.getUserMeasures(key)
                    .switchIfEmpty(DatabaseUserManager.createEmptyMeasures(key))
                    .blockingGet();
            // The type is stored as its code, the same number getCurrentGoal reads back as the
            // goal id.
            measures.writeActivityGoalId(goal.getGoalType().getCode());
            measures.writeActivityGoalValue(goal.getValue());
            dataStore.saveUserMeasures(measures);
        });
    }
}
