/*
 * Turns a date, a period type and a filter into totals and a bar chart on a DayDetailsPeriodView.
 * setPeriodType must come before setDate, because setDate calls load at once. load computes the
 * period's bounds from both values, shows the labels, then fetches the activities off the main
 * thread and hands them to showPeriod on the main thread. The summaries and periodStart stay
 * stored, so onFilterSelected can redraw through showGraph without fetching again. onStop cancels
 * a fetch that is still running.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Presenter of the daily activity details for a week, a month or a year: sums the steps, calories,
 * distance and activity time of the period's activities, shows the totals, and one bar per day
 * (per month for a year) of the value the filter picks.
 */
public class DayDetailsPeriodPresenter implements DailyDetailsFilterPresenter {

    public static final String TAG = DayDetailsPeriodPresenter.class.getSimpleName();

    /**
     * Period types as the page's arguments give them: the tab bar's positions.
     */
    public static final int PERIOD_YEAR = 0;
    public static final int PERIOD_MONTH = 1;
    public static final int PERIOD_WEEK = 2;

    public final ActivityRepository activityRepository;
    public final DayDetailsPeriodView view;
    public AccountProvider userRepository;

    /**
     * Any value other than PERIOD_WEEK or PERIOD_MONTH is treated as a year by every switch and if
     * below.
     */
    public int periodType;
    public Date date = new Date();
    public int filter;
    /**
     * Replaced as a whole by each showPeriod; showGraph reads it again whenever the filter
     * changes.
     */
    public List<ActivitySummary> summaries = new ArrayList<>();
    /**
     * Midnight of the loaded period's first day, set by load; buildEntries and selectPeriod count
     * bar indices from it.
     */
    public Date periodStart;
    /**
     * The running fetch, kept so that onStop and the next load can cancel it.
     */
    public Disposable loadDisposable;

    public DayDetailsPeriodPresenter(ActivityRepository activityRepository, DayDetailsPeriodView view) {
        this.activityRepository = activityRepository;
        this.view = view;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    /**
     * Loads the period holding the date.
     */
    public void setDate(Date date) {
        this.date = date;
        load();
    }

    /**
     * The filter picked last is kept by the buttons holder in HomePresenter's retry count.
     */
    public void start() {
        filter = HomePresenter.getRetryCount();
    }

    public void onStop() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
    }

    @Override
    public void onFilterSelected(int filter) {
        // Only the graph is redrawn; the totals don't depend on the filter and stay as they are.
        this.filter = filter;
        showGraph();
    }

    public final void load() {
        // Cancelling the previous fetch first keeps a slow answer for an earlier date from
        // overwriting the period loaded now.
        onStop();
        periodStart = getPeriodStart(date, periodType);
        Date periodEnd = getPeriodEnd(periodStart, periodType);
        // The labels depend on the period alone, so they appear before the activities arrive.
        showLabels(buildLabels(periodStart, periodType));
        // The mapping to summaries runs on an io thread and showPeriod on the main thread. On an
        // error only a log line is written, and the last totals and graph stay shown.
        loadDisposable = activityRepository.getActivitiesWithFallback(periodStart, periodEnd, false)
                .map(DayDetailsPeriodPresenter::toSummaries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPeriod, error -> Logger.logThrowable(TAG, "LoadData Error", error));
    }

    public static List<ActivitySummary> toSummaries(List<IActivityLinkdata> activities) {
        List<ActivitySummary> summaries = new ArrayList<>();
        for (IActivityLinkdata activity : activities) {
            summaries.add(ActivitySummaryParser.toActivity(activity));
        }
        return summaries;
    }

    public final void showPeriod(List<ActivitySummary> summaries) {
        this.summaries = summaries;
        int steps = 0;
        long calories = 0;
        long distance = 0;
        long activity = 0;
        for (ActivitySummary summary : summaries) {
            steps += summary.getStepsNumber();
            calories += summary.getCalories();
            distance += summary.getDistance();
            activity += summary.getActiveTime();
        }
        // The totals go out before the graph is drawn; an empty list shows zeros everywhere and
        // bars of zero.
        view.showSteps(steps);
        view.showCalories(calories);
        view.showDistance(distance);
        view.showActivity(activity);
        showGraph();
    }

    public final void showGraph() {
        // The filter picks the value each bar holds. The period type picks which chart of the view
        // is drawn: the year chart for any type other than week or month.
        ArrayList<BarEntry> entries = buildEntries(summaries, periodStart, periodType, filter);
        switch (periodType) {
            case PERIOD_WEEK:
                view.showWeekGraph(entries, false);
                break;
            case PERIOD_MONTH:
                view.showMonthGraph(entries, false);
                break;
            default:
                view.showYearGraph(entries, false);
                break;
        }
    }

    public final void showLabels(String[] labels) {
        switch (periodType) {
            case PERIOD_WEEK:
                view.showWeekLabels(labels);
                break;
            case PERIOD_MONTH:
                view.showMonthLabels(labels);
                break;
            default:
                view.showYearLabels(labels);
                break;
        }
    }

    /**
     * A picked bar selects its day (its month for a year): the date moves there and the next finer
     * period opens, the day for a week or a month, the month for a year. The view's showWeekTab
     * moves the tab bar to position 1, which is the month, and its showYearTab to position 3, the day.
     */
    public void selectPeriod(int index) {
        // Example: in a month period starting on the 1st, index 9 gives the 10th; in a year, index
        // 2 gives the first day of the year's third month.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(periodStart);
        if (periodType == PERIOD_YEAR) {
            calendar.add(Calendar.MONTH, index);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, index);
        }
        SelectedDateHolder.getInstance().setDate(calendar.getTime());
        if (periodType == PERIOD_YEAR) {
            view.showWeekTab();
        } else {
            view.showYearTab();
        }
    }

    /**
     * One bar per day of a week or a month, one per month of a year; each holds the sum of the
     * filter's value (0 steps, 1 calories, 2 distance, 3 activity time) of the activities that
     * start in it.
     */
    public static ArrayList<BarEntry> buildEntries(List<ActivitySummary> summaries, Date periodStart, int periodType, int filter) {
        // count is 7, the month's number of days, or 12, and any index outside 0 to count - 1 is
        // dropped below.
        int count = getBarCount(periodStart, periodType);
        float[] values = new float[count];
        Calendar start = Calendar.getInstance();
        start.setTime(periodStart);
        Calendar calendar = Calendar.getInstance();
        for (ActivitySummary summary : summaries) {
            // Summaries without a start date belong to no bar and are skipped.
            if (summary.getStartDate() == null) {
                continue;
            }
            calendar.setTime(summary.getStartDate());
            int index;
            if (periodType == PERIOD_YEAR) {
                // Months apart across years. Example: a period starting in the first month and an
                // activity in the third month of the same year give 2 - 0 + 12 * 0 = 2.
                index = calendar.get(Calendar.MONTH) - start.get(Calendar.MONTH)
                        + 12 * (calendar.get(Calendar.YEAR) - start.get(Calendar.YEAR));
            } else {
                // Whole days since periodStart, from the milliseconds divided by 86400000. An
                // activity 3 days and 5 hours after the start gives floor(3.21) = 3; one before
                // the start gives a negative index.
                index = (int) Math.floor((summary.getStartDate().getTime() - periodStart.getTime()) / 86400000d);
            }
            if (index >= 0 && index < count) {
                values[index] += valueOf(summary, filter);
            }
        }
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Every bar gets an entry, zero when no activity fell in it, so the chart always has count
        // bars at x = 0 to count - 1.
        for (int i = 0; i < count; i++) {
            entries.add(new BarEntry(i, values[i]));
        }
        return entries;
    }

    public static float valueOf(ActivitySummary summary, int filter) {
        // Filter 1 is calories, 2 is distance and 3 is active time; 0 and any other value give
        // steps.
        switch (filter) {
            case 1:
                return summary.getCalories();
            case 2:
                return summary.getDistance();
            case 3:
                return summary.getActiveTime();
            default:
                return summary.getStepsNumber();
        }
    }

    /**
     * A week always has 7 bars and a month as many as its actual days, for example 29 for February
     * of a leap year; any other type has 12.
     */
    public static int getBarCount(Date periodStart, int periodType) {
        if (periodType == PERIOD_WEEK) {
            return 7;
        }
        if (periodType == PERIOD_MONTH) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(periodStart);
            return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        return 12;
    }

    /**
     * Midnight of the first day of the week (the locale's first day), of the month or of the year
     * holding the date.
     */
    public static Date getPeriodStart(Date date, int periodType) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Clearing the time first puts the start at midnight whatever hour the date has.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (periodType == PERIOD_WEEK) {
            // Days back to the locale's first weekday. Wednesday (4) with Monday (2) first gives
            // (4 - 2 + 7) % 7 = 2, and Sunday (1) gives 6; adding 7 keeps the remainder from going
            // negative.
            int shift = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
            calendar.add(Calendar.DAY_OF_MONTH, -shift);
        } else if (periodType == PERIOD_MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            calendar.set(Calendar.DAY_OF_YEAR, 1);
        }
        return calendar.getTime();
    }

    /**
     * The last millisecond of the period starting at periodStart.
     */
    public static Date getPeriodEnd(Date periodStart, int periodType) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(periodStart);
        if (periodType == PERIOD_WEEK) {
            calendar.add(Calendar.DAY_OF_MONTH, 7);
        } else if (periodType == PERIOD_MONTH) {
            calendar.add(Calendar.MONTH, 1);
        } else {
            calendar.add(Calendar.YEAR, 1);
        }
        // Stepping back one millisecond from the next period's start makes the end inclusive
        // without reaching into the next period; a week ends at 23:59:59.999 of its seventh day.
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    /**
     * Week bars are labelled with the short day name, month bars with the day number, year bars
     * with the short month name.
     */
    public static String[] buildLabels(Date periodStart, int periodType) {
        int count = getBarCount(periodStart, periodType);
        String pattern = periodType == PERIOD_WEEK ? "EEE" : periodType == PERIOD_MONTH ? "d" : "MMM";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(periodStart);
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = format.format(calendar.getTime());
            // Steps one month for a year and one day otherwise, the same way buildEntries indexes
            // its bars, so label i names bar i.
            calendar.add(periodType == PERIOD_YEAR ? Calendar.MONTH : Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }
}
