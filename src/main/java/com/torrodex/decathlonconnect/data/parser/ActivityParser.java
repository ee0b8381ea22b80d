/*
 * Turns one day's list of activity linkdata into totals and pushes them to a listener.
 * parseActivities converts each entry to an ActivitySummary, sums steps, distance, active time and
 * calories, and collects sleep figures from summaries with sport id 402. The sleep lists are then
 * reduced by the chosen SleepCalculation. A sleep-goal fetch and a goal fallback may run, and the
 * listener then receives the goal, the totals and a final onFinished call in a fixed order.
 */
package com.torrodex.decathlonconnect.data.parser;

import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.DateUtils;

import unnamed.AccountProvider;
import unnamed.ActivitySummaryParser;
import unnamed.ActivitySummary;
import unnamed.DatabaseUserManager;
import unnamed.GoalData;
import unnamed.GoalsHelper;
import unnamed.SleepDataHelper;
import unnamed.SleepStatsListener;
import unnamed.Statistics;

public class ActivityParser {

    /**
     * Picks how per-summary sleep figures are reduced: SUM adds them, MEAN averages them through
     * Statistics.
     */
    public enum SleepCalculation {
        SUM,
        MEAN;

        public static SleepCalculation[] getAll() {
            return new SleepCalculation[]{SUM, MEAN};
        }

    }

    /**
     * activities and listener may be null: a null list leaves every total at zero, and a null
     * listener gets no callbacks. sleepCalculation must not be null, since a switch on a null enum
     * throws.
     */
    public static void parseActivities(List<IActivityLinkdata> activities, Date date, DatabaseUserManager dataStore, AccountProvider accountProvider, SleepCalculation sleepCalculation, SleepStatsListener listener) {

        int caloriesTotal = 0;
        int stepsTotal = 0;
        long distanceTotal = 0L;

        int activeTimeTotal  = 0;

        List<ActivitySummary> summaries = null;

        List<Integer> lightSleepList = new ArrayList<>();
        List<Integer> deepSleepList = new ArrayList<>();
        List<Integer> totalSleepList = new ArrayList<>();
        List<Integer> sleepValueList = new ArrayList<>();

        GoalData goalData = new GoalData();
        long maxSleepObjective = 0L;

        if (activities != null) {
            if (listener != null)
                listener.onActivitiesLoaded(activities);

            summaries = new ArrayList<>();
            for (IActivityLinkdata linkdata : activities) {
                summaries.add(ActivitySummaryParser.toActivity(linkdata));
            }

            if (listener != null)
                listener.onActivities(summaries);

            for (ActivitySummary summary : summaries){
                // Sport id 402 marks sleep summaries, and only these feed the sleep lists and the
                // steps goal.
                boolean isSleep = summary.getSportId() == 402;

                stepsTotal += summary.getStepsNumber();
                distanceTotal += summary.getDistance();
                activeTimeTotal += summary.getActiveTime();
                caloriesTotal += summary.getCalories();

                // Sleep summaries whose four figures are all zero are skipped, so they never pull
                // a MEAN down; e.g. totals 300, 0 and 420 feed only 300 and 420. The four lists
                // are added together, so they stay index-aligned.
                if (isSleep
                        && (summary.getLightSleepValue() > 0
                        || summary.getDeepSleep() > 0
                        || summary.getSleepTotal() > 0
                        || summary.getSleepValue() > 0)) {
                    lightSleepList.add(summary.getLightSleepValue());
                    deepSleepList.add(summary.getDeepSleep());
                    totalSleepList.add(summary.getSleepTotal());
                    sleepValueList.add(summary.getSleepValue());
                }

                // max from different summaries' sleep objective
                maxSleepObjective = Math.max(maxSleepObjective, summary.getSleepObjective());

                // max steps objective from the sleep summaries of the day
                if (isSleep && summary.getStepsObjective() > 0) {
                    // The type is set only when a positive steps objective is seen; otherwise
                    // goalData keeps its default type.
                    goalData.setType(GOAL_TYPE.STEPS);
                    goalData.setValue(
                            Math.max(summary.getStepsObjective(), goalData.getValue())
                    );
                }

            }

        }

        int lightSleep = 0;
        int deepSleep = 0;
        int totalSleep = 0;
        int sleepValue = 0;
        switch (sleepCalculation) {
            case SUM:
                lightSleep = Statistics.sum(lightSleepList);
                deepSleep = Statistics.sum(deepSleepList);
                totalSleep = Statistics.sum(totalSleepList);
                sleepValue = Statistics.sum(sleepValueList);
                break;
            case MEAN:
                lightSleep = Statistics.mean(lightSleepList);
                deepSleep = Statistics.mean(deepSleepList);
                totalSleep = Statistics.mean(totalSleepList);
                sleepValue = Statistics.mean(sleepValueList);
                break;
            default:
                break;
        }

        // Only light and deep sleep are clamped at zero; total sleep and the sleep value pass
        // through unchanged.
        lightSleep = Math.max(0,lightSleep);
        deepSleep = Math.max(0,deepSleep);

        // Fetches when no summary had a positive sleep objective, and always when date is today;
        // its result is not used in this method.
        if(maxSleepObjective <= 0 || DateUtils.isSameDay(date, Calendar.getInstance().getTime())) {
            SleepDataHelper.getInstance().fetchSleepGoal(dataStore, accountProvider, date);
        }

        // fall back to the stored current goal
        if (goalData.getValue() == 0 || DateUtils.isSameDay(date, Calendar.getInstance().getTime())) {
            // Replaces goalData entirely, so for today any steps goal found above is dropped; the
            // lookup uses the current time, not date.
            goalData = new GoalsHelper(dataStore, accountProvider).getCurrentGoal(Calendar.getInstance().getTime());
        }

        Logger.debug("ActivityParser", "parse: " + goalData.toString());

        // Callback order is goal, steps, distance, active time, calories, sleep totals, then
        // onFinished last; the two activity callbacks fired earlier, and only for a non-null list.
        if (listener != null) {
            listener.onGoal(goalData);

            listener.onCount(stepsTotal);
            listener.onValue(distanceTotal);
            listener.onDuration(activeTimeTotal);
            listener.onSingleValue(caloriesTotal);

            listener.onTotals(lightSleep, deepSleep, totalSleep, sleepValue);

            listener.onFinished();
        }

    }
}
