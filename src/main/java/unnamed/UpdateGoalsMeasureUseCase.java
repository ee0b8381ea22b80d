/*
 * Applies a set of user goals in three stages, in order. It writes them into the locally stored
 * user measures, copies a valid steps goal into app preferences, then sends every goal to the
 * server. The local function classes reach the injected managers through static accessors. The
 * server stage discards each response through IgnoreGoalMapper.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Flowable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleSource;
import android.util.Pair;

import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureGoal;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.ArrayList;

public final class UpdateGoalsMeasureUseCase extends BaseUseCase {
    public final AccountProvider accountPreferences;
    public final PreferencesAppManager appPreferences;
    public final DatabaseUserManager databaseUserManager;
    public final LinkdataRepository linkdataRequestsManager;

    public static final Companion COMPANION = new Companion(null);

    public UpdateGoalsMeasureUseCase(AccountProvider preferencesAccountManager, PreferencesAppManager preferencesAppManager, DatabaseUserManager databaseUserManager, LinkdataRepository linkdataRepository) {
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        Intrinsics.checkNotNullParameter(linkdataRepository, "linkdataRequestsManager");
        this.accountPreferences = preferencesAccountManager;
        this.appPreferences = preferencesAppManager;
        this.databaseUserManager = databaseUserManager;
        this.linkdataRequestsManager = linkdataRepository;
    }

    public final Completable execute(GoalData[] goals) {
        // A null or empty array is logged and yields an already-completed Completable, so no stage
        // runs and nothing is sent.
        if (goals == null || goals.length == 0) {
            Logger.logError("UpdateGoalsMeasureUseCase", "execute() : goals is empty or null ", null);
            Completable complete = Completable.complete();
            Intrinsics.checkNotNullExpressionValue(complete, "complete(...)");
            return complete;
        }
        // andThen subscribes each stage only after the previous one completes, so the server sees
        // goals only after the local save. An error in one stage skips the stages after it.
        Completable andThen = saveGoalsToDatabase(goals).andThen(updateStepsGoalCompletable(goals)).andThen(syncGoalsToServer(goals));
        Intrinsics.checkNotNullExpressionValue(andThen, "andThen(...)");
        return andThen;
    }

    public final Completable saveGoalsToDatabase(final GoalData[] goals) {
        Intrinsics.checkNotNullParameter(goals, "goals");
        // The user key is read when the Completable is built, not when it is subscribed.
        final String userLdid = this.accountPreferences.getKey();
        Intrinsics.checkNotNullExpressionValue(userLdid, "getUserLdid(...)");
        // Writes each supported goal into the stored user measures, then saves them
        final class SaveMeasuresFunction extends Lambda<CompletableSource> implements Function1<UserMeasures, CompletableSource> {
            public SaveMeasuresFunction() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(UserMeasures dbMeasures) {
                Intrinsics.checkNotNullParameter(dbMeasures, "dbMeasures");
                // Goals are applied in array order, so a later goal of the same type overwrites
                // the values of an earlier one.
                for (GoalData goalData : goals) {
                    if (goalData.getGoalType() == GOAL_TYPE.SLEEP) {
                        dbMeasures.writeSleepObjective(goalData.getValue());
                    } else if (goalData.getGoalType() == GOAL_TYPE.STEPS) {
                        // A steps goal sets three measures: its type code as the activity goal id,
                        // the raw long value, and the value narrowed to int as the steps
                        // objective.
                        dbMeasures.writeActivityGoalId(goalData.getGoalType().getCode());
                        dbMeasures.writeActivityGoalValue(goalData.getValue());
                        dbMeasures.writeStepsObjective((int) goalData.getValue());
                    } else {
                        Logger.logError("UpdateGoalsMeasureUseCase", "goals.forEach() unsupported goal type : " + goalData, null);
                    }
                }
                // A failed save is only logged. The Completable still completes, so the preference
                // and server stages run anyway.
                try {
                    UpdateGoalsMeasureUseCase.getDatabaseUserManager(UpdateGoalsMeasureUseCase.this).saveUserMeasures(dbMeasures);
                } catch (Exception exc) {
                    Logger.logError("UpdateGoalsMeasureUseCase", "saveDatabaseUserMeasures() error ", exc);
                }
                return Completable.complete();
            }
        }
        final Function1<UserMeasures, CompletableSource> saveMeasures = new SaveMeasuresFunction();
        // Reads the stored measures on the io scheduler. When none exist, switchIfEmpty
        // substitutes fresh empty measures for this user, so the goals are still written and
        // saved.
        Completable flatMapCompletable = this.databaseUserManager.getUserMeasures(userLdid).subscribeOn(Schedulers.io()).switchIfEmpty(DatabaseUserManager.createEmptyMeasures(userLdid)).flatMapCompletable(measures -> mapToMeasuresCompletable(saveMeasures, measures));
        Intrinsics.checkNotNullExpressionValue(flatMapCompletable, "flatMapCompletable(...)");
        return flatMapCompletable;
    }

    /**
     * Adapts the Kotlin Function1 to the Rx lambda and casts its result. mapToGoalSingle and
     * mapToGoalCompletable follow the same pattern.
     */
    public static final CompletableSource mapToMeasuresCompletable(Function1 mapper, Object measures) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (CompletableSource) mapper.invoke(measures);
    }

    /**
     * Defers updateStepsGoal until subscription, so the preference write runs in sequence between
     * the database and server stages.
     */
    public final Completable updateStepsGoalCompletable(final GoalData[] goals) {
        Intrinsics.checkNotNullParameter(goals, "goals");
        Completable fromRunnable = Completable.fromRunnable(() -> UpdateGoalsMeasureUseCase.updateStepsGoal(goals, this));
        Intrinsics.checkNotNullExpressionValue(fromRunnable, "fromRunnable(...)");
        return fromRunnable;
    }

    /**
     * Finds the first STEPS goal and stores its value as the steps number. A value below
     * getMinValue or above getMaxValue stores the type's default value instead.
     */
    public static final void updateStepsGoal(GoalData[] goals, UpdateGoalsMeasureUseCase useCase) {
        GoalData goalData = null;
        Intrinsics.checkNotNullParameter(goals, "$goals");
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        int length = goals.length;
        boolean stepsGoalFound = false;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            GoalData candidate = goals[i];
            if (candidate.getGoalType() == GOAL_TYPE.STEPS) {
                stepsGoalFound = true;
                goalData = candidate;
                break;
            } else {
                i++;
                goalData = candidate;
            }
        }
        // The loop leaves goalData on the last goal it visited even when none was STEPS. This
        // reset makes sure an array without a steps goal writes nothing to preferences.
        if (!stepsGoalFound) {
            goalData = null;
        }
        if (goalData != null) {
            PreferencesAppManager preferencesAppManager = useCase.appPreferences;
            long value = goalData.getValue();
            GOAL_TYPE goalType = GOAL_TYPE.STEPS;
            // The long value is narrowed to int only after the range check has passed.
            preferencesAppManager.setStepsNumber((value < goalType.getMinValue() || goalData.getValue() > goalType.getMaxValue()) ? goalType.getDefaultValue() : (int) goalData.getValue());
        }
    }

    public final Completable syncGoalsToServer(GoalData[] goals) {
        Intrinsics.checkNotNullParameter(goals, "goals");
        // Each goal becomes a (type code, value) pair. For example, a steps goal of 8000 becomes
        // (STEPS code, 8000).
        ArrayList goalPairs = new ArrayList();
        for (GoalData goalData : goals) {
            goalPairs.add(new Pair(Integer.valueOf(goalData.getGoalType().getCode()), Long.valueOf(goalData.getValue())));
        }
        Flowable flowableFromIterable = Flowable.fromIterable(goalPairs);
        // Sends one (goal code, value) pair to the server
        final class SyncGoalFunction extends Lambda<SingleSource<? extends MeasureGoal>> implements Function1<Pair<Integer, Long>, SingleSource<? extends MeasureGoal>> {
            public SyncGoalFunction() {
                super(1);
            }

            @Override
            public final SingleSource<? extends MeasureGoal> invoke(Pair<Integer, Long> pair) {
                Intrinsics.checkNotNullParameter(pair, "pair");
                LinkdataRepository linkdataRepository = UpdateGoalsMeasureUseCase.getLinkdataRequestsManager(UpdateGoalsMeasureUseCase.this);
                Integer numFirst = pair.first;
                Intrinsics.checkNotNullExpressionValue(numFirst, "first");
                Long numSecond = pair.second;
                Intrinsics.checkNotNullExpressionValue(numSecond, "second");
                return linkdataRepository.saveGoal(numFirst.intValue(), numSecond.longValue());
            }
        }
        final Function1<Pair<Integer, Long>, SingleSource<? extends MeasureGoal>> syncGoal = new SyncGoalFunction();
        // flatMapSingle subscribes to one saveGoal request per pair, and the requests may overlap.
        // The result completes once every request succeeds, or fails with the first error.
        Flowable flatMapSingle = flowableFromIterable.flatMapSingle(goalPair -> mapToGoalSingle(syncGoal, goalPair));
        final Function1<MeasureGoal, CompletableSource> ignoreResult = IgnoreGoalMapper.INSTANCE;
        // Each returned MeasureGoal is replaced by an immediate completion, so only the success or
        // failure of the requests is kept.
        Completable completableFlatMapCompletable = flatMapSingle.flatMapCompletable(savedGoal -> mapToGoalCompletable(ignoreResult, savedGoal));
        Intrinsics.checkNotNullExpressionValue(completableFlatMapCompletable, "flatMapCompletable(...)");
        return completableFlatMapCompletable;
    }

    public static final SingleSource mapToGoalSingle(Function1 mapper, Object goalPair) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (SingleSource) mapper.invoke(goalPair);
    }

    public static final CompletableSource mapToGoalCompletable(Function1 mapper, Object savedGoal) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        return (CompletableSource) mapper.invoke(savedGoal);
    }

    /**
     * Static accessors let the local function classes read the injected managers.
     */
    public static final DatabaseUserManager getDatabaseUserManager(UpdateGoalsMeasureUseCase updateGoalsMeasureUseCase) {
        return updateGoalsMeasureUseCase.databaseUserManager;
    }

    public static final LinkdataRepository getLinkdataRequestsManager(UpdateGoalsMeasureUseCase updateGoalsMeasureUseCase) {
        return updateGoalsMeasureUseCase.linkdataRequestsManager;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
