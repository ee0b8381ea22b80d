/*
 * Runs the single-day page. start() shows the steps goal as the circle target, loadDay() fetches
 * the day's activities on the io scheduler, and showDay() totals and charts them on the main
 * thread. The goal comes from the stored UserMeasures of the current account, with the default
 * steps goal as the fallback. DayDetailsPeriodPresenter.toSummaries turns the repository's
 * activities into ActivitySummary objects. userSettings, deviceSession and crashReporter must be
 * set before start() or loadDay() runs, and loadDisposable holds the one load in flight.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.github.mikephil.charting.data.BarEntry;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Presenter of the single-day page of the daily activity details: the day's steps hour by hour,
 * its step and calorie totals, and the steps against the user's steps goal.
 */
public class DayDetailsPeriodDayPresenter {

    public static final String TAG = DayDetailsPeriodDayPresenter.class.getSimpleName();

    /**
     * Measure id of the steps goal in the user's measures.
     */
    public static final int STEPS_GOAL_ID = 29;

    public final Context context;
    public final ResultModel view;

    /**
     * The user's measures (the steps goal).
     */
    public DatabaseUserManager userSettings;
    public Application application;
    /**
     * The activities of the day.
     */
    public ActivityRepository deviceSession;
    public PreferencesAppManager eventBus;
    /**
     * The account whose goal is read.
     */
    public AccountProvider crashReporter;

    /**
     * At most one load is in flight: loadDay disposes the previous one before it stores the new
     * subscription.
     */
    public Disposable loadDisposable;

    public DayDetailsPeriodDayPresenter(Context context, ResultModel view) {
        this.context = context;
        this.view = view;
    }

    public void start() {
        // readStepsGoal blocks on the database read on whatever thread calls start. The long goal
        // is cast to int for the circle.
        view.showCircleTarget((int) readStepsGoal());
    }

    public void onStop() {
        // loadDisposable starts null and is checked with isDisposed, so this can run before any
        // load and more than once.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    /**
     * The steps goal of the user's measures when it is the steps goal (id 29), else the default
     * steps goal.
     */
    public final long readStepsGoal() {
        // blockingGet returns null when the Maybe completes empty, which happens when no measures
        // are stored for this account.
        UserMeasures userMeasures = userSettings.getUserMeasures(crashReporter.getAccountId()).blockingGet();
        // Only id 29 counts: id 29 with value 8000 gives 8000, while id 30 with any value gives
        // the default steps goal.
        if (userMeasures != null && userMeasures.readActivityGoalId() == STEPS_GOAL_ID) {
            return userMeasures.readActivityGoalValue();
        }
        return GOAL_TYPE.STEPS.getDefaultValue();
    }

    public void loadDay(Date date) {
        // Cancels the previous load first, so a slow earlier day cannot overwrite the new day's
        // chart.
        onStop();
        Date dayStart = DateHelper.truncateToDay(date);
        Date dayEnd = DateHelper.getEndOfDay(date);
        // The 24 bars and the labels "0" to "23" are set before data arrives, so the frame shows
        // even if the load fails.
        view.showStepGraph(buildHourLabels(), 24);
        // Fetching and mapping run on the io scheduler, and showDay and the error log run on the
        // main thread. Errors are only logged, so a failed load leaves the empty frame.
        loadDisposable = deviceSession.getActivitiesWithFallback(dayStart, dayEnd, false)
                .map(DayDetailsPeriodPresenter::toSummaries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDay, error -> Logger.logThrowable(TAG, "LoadData Error", error));
    }

    public final void showDay(List<ActivitySummary> summaries) {
        // The sums start at zero, so an empty day shows 0 steps, 0 calories and flat bars; steps
        // is cast to int for the progress circle.
        long steps = 0;
        long calories = 0;
        long distance = 0;
        for (ActivitySummary summary : summaries) {
            steps += summary.getStepsNumber();
            calories += summary.getCalories();
            distance += summary.getDistance();
        }
        view.showStepChart(buildHourEntries(summaries));
        // The page shows this value as the day's distance.
        view.showSteps(distance);
        view.showCalories(calories);
        view.showCircleProgress((int) steps);
    }

    /**
     * 24 bars, one per hour of the day, each the steps counted in that hour: those of each measure
     * of an activity's stream in the hour its interval starts, or for an activity without a
     * stream, all its steps in the hour it starts.
     */
    public static ArrayList<BarEntry> buildHourEntries(List<ActivitySummary> summaries) {
        // One slot per hour from 0 to 23, as floats because BarEntry takes float values.
        float[] steps = new float[24];
        Calendar calendar = Calendar.getInstance();
        for (ActivitySummary summary : summaries) {
            boolean streamed = false;
            for (MeasureEntry lap : summary.getLaps()) {
                for (MeasureRecord record : lap.getRecords()) {
                    // Start times are taken as seconds: dividing by 3600 gives hours, and % 24
                    // folds them into the day. For example, 27000 gives hour 7 and 93600 gives
                    // hour 2; each record adds its own delta.
                    steps[(int) (record.getStartTime() / 3600 % 24)] += record.getDeltaValue();
                    streamed = true;
                }
            }
            // An activity that has any stream record is counted only through its records, so its
            // total is not added a second time. Without records, all its steps go to its starting
            // hour in the phone's zone: a start at 14:40 with 1200 steps adds 1200 to bar 14. An
            // activity with neither records nor a start date adds nothing.
            if (!streamed && summary.getStartDate() != null) {
                calendar.setTime(summary.getStartDate());
                steps[calendar.get(Calendar.HOUR_OF_DAY)] += summary.getStepsNumber();
            }
        }
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int hour = 0; hour < 24; hour++) {
            // The x value is the hour, so bar index and label index match buildHourLabels.
            entries.add(new BarEntry(hour, steps[hour]));
        }
        return entries;
    }

    public static String[] buildHourLabels() {
        String[] labels = new String[24];
        for (int hour = 0; hour < 24; hour++) {
            labels[hour] = String.valueOf(hour);
        }
        return labels;
    }
}
