/*
 * Loads activity data for a week, month or year and pushes axis labels, a duration summary and bar
 * entries to the view. loadDataForPeriod cancels earlier loads and picks the loader from
 * periodType. The week and month loaders fetch on an io thread and pass each list to
 * ActivityParser with the MEAN calculation, whose listener formats the totals and builds the
 * chart. The year loader reloads each month into a TransferCounters through SleepStatsCallback and
 * averages them in publishMonthStats. onBarClicked moves the shared SelectedDateHolder date to the
 * tapped bar. activityRepository, preferences and profile must be assigned before any load.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.TotalMonth;
import com.torrodex.decathlonconnect.data.parser.ActivityParser;
import com.torrodex.decathlonconnect.log.Logger;
import com.github.mikephil.charting.data.BarEntry;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PeriodDetailsPresenter
        implements PresenterLifecycle {

    public final static String TAG = "y55";

    public final NightDetailsPeriodWeekMonthYearView view;

    /**
     * 0 is year, 1 is month and 2 is week, with 0 as the default. Set it before loadDataForPeriod
     * or onBarClicked: both switch on it, and any other value makes them only log.
     */
    public int periodType;
    public final Context context;
    /**
     * Each presenter builds its own mappers for the week, month and year; they build both the axis
     * labels and the bar entries.
     */
    public final SleepBarEntryFactory weekBarMapper;
    public final SleepChartBuilder monthBarMapper;
    public final BarChartEntryMapper yearBarMapper;
    /**
     * Public and not set by the constructor; every loader calls it without a null check, so it
     * must be assigned before loadDataForPeriod.
     */
    public ActivityRepository activityRepository;
    /**
     * Like profile, it is passed to ActivityParser on every parse and is not set by the
     * constructor.
     */
    public AccountProvider preferences;
    public DatabaseUserManager profile;
    /**
     * Handle of the current week, month or year fetch; it is replaced on each load and is the only
     * handle onStop cancels.
     */
    public Disposable loadDisposable;
    /**
     * Handle of the per-month year aggregation started by updateYearValues; it is cancelled at the
     * start of each loadDataForPeriod.
     */
    public Disposable yearDisposable;

    public PeriodDetailsPresenter(Context context, NightDetailsPeriodWeekMonthYearView view) {
        this.context = context;
        this.view = view;
        this.weekBarMapper = new SleepBarEntryFactory();
        this.monthBarMapper = new SleepChartBuilder();
        this.yearBarMapper = new BarChartEntryMapper();
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    /**
     * Skips a handle that is null or already disposed, so it can run on a handle that was never
     * set or has already ended.
     */
    private void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Converts the currently selected chart bar index into a Date and
     * dispatches the appropriate navigation event to the view.
     *
     * @param index bar index clicked on the chart
     */
    public void onBarClicked(int index) {
        // The stored Date is converted with the system zone, and the new value is written back
        // below with the same zone.
        LocalDateTime date = SelectedDateHolder.getInstance().getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
        // periodType 0: year, 1: month, 2: week
        switch (periodType) {
            // Year view: the bar index is a zero-based month, so index 2 gives the first day of
            // the third month of the stored year, keeping the time of day.
            case 0:
                date = date.withMonth(index + 1).withDayOfMonth(1);
                long timeInMillis = date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                SelectedDateHolder.getInstance().setDate(new Date(timeInMillis));
                // The tab bar's tabs are 0 year, 1 month, 2 week, 3 night: a month opens tab 1.
                view.onWeekPeriod();
                break;
            // Month view: each bar is seven days after the first of the month, so index 2 gives
            // day 15. plusDays rolls over, so in a 28-day month index 4 lands on the first day of
            // the next month.
            case 1:
                date = date.withDayOfMonth(1);
                date = date.plusDays(index * 7L);
                timeInMillis = date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                SelectedDateHolder.getInstance().setDate(new Date(timeInMillis));
                view.onMonthPeriod();
                break;
            // Week view: the bars start on the Monday on or before the stored date, so index 0 is
            // that Monday and index 6 the following Sunday.
            case 2:
                date = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                date = date.plusDays(index);
                timeInMillis = date.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                SelectedDateHolder.getInstance().setDate(new Date(timeInMillis));
                view.onYearPeriod();
                break;
            // Any other period leaves the stored date and the view untouched; only the log below
            // runs.
            default:
                break;
        }

        Logger.debug(
                TAG, "onBarClicked: index = " + index + " new Date is "
                + SelectedDateHolder.getInstance().getDate());
    }

    /**
     * Disposes the running loads and loads the data of the current period around the given date.
     */
    public void loadDataForPeriod(Date sourceDate) {

        // Both handles are cancelled first, so a late result from the previous period cannot
        // redraw the view after the new period's labels are shown.
        disposeQuietly(loadDisposable);
        disposeQuietly(yearDisposable);

        Logger.debug(
                TAG, "DayDetailsPeriodWeekMonthYearPresenter loadDatasNightDetails at date : "
                + sourceDate.toString());

        // periodType 0: year, 1: month, 2: week
        switch (periodType) {
            case 2:
                loadWeekDatas(sourceDate);
                break;
            case 1:
                loadMonthDatas(sourceDate);
                break;
            case 0:
                loadYearDatas(sourceDate);
                break;
            default:
                break;
        }
    }

    public final void loadMonthDatas(Date sourceDate) {

        Date firstMonthDate = CalendarPeriods.getMonthStart(sourceDate, Locale.getDefault());
        Date lastMonthDate = CalendarPeriods.getMonthEnd(sourceDate, Locale.getDefault());

        Logger.verbose(TAG, "LoadMonthDatas FirstMonthDate: " + firstMonthDate);
        Logger.verbose(TAG, "LoadMonthDatas LastMonthDate: " + lastMonthDate);

        // Labels are shown before the fetch starts, so the axis changes even when the load later
        // fails.
        String[] labels = monthBarMapper.buildLabels(firstMonthDate, lastMonthDate, context);
        view.showMonthLabels(labels);

        //Disposing old disposable
        disposeQuietly(loadDisposable);

        // This subscription is stored in loadDisposable by onSubscribe below, so onStop or a new
        // load can cancel it.
        activityRepository.getActivitiesWithFallback(firstMonthDate, lastMonthDate, false)
                          .flatMapSingle(activities -> fetchMonthActivities(sourceDate, activities)).subscribeOn(
                        Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Observer<List<IActivityLinkdata>>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Cancels anything stored in loadDisposable since the dispose
                                // above, so only one load stays live.
                                disposeQuietly(loadDisposable);
                                loadDisposable = disposable;
                            }

                            @Override
                            public void onNext(List<IActivityLinkdata> values) {
                                // The stream is an Observable, so every emitted list triggers a
                                // full refresh, and the last one shown stays.
                                refreshNightMonthDatas(values, firstMonthDate, lastMonthDate);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are only logged; the labels already shown stay next to
                                // the previous chart.
                                Logger.logThrowable(TAG, "LoadData Error", e);
                            }

                            @Override
                            public void onComplete() {
                                Logger.verbose(TAG, "LoadData complete");
                            }
                        });
    }

    public final void loadWeekDatas(Date sourceDate) {

        // Week bounds come from CalendarPeriods with the default locale; the labels are built from
        // the first day.
        Date firstWeekDate = CalendarPeriods.getWeekStart(sourceDate, Locale.getDefault());
        Date lastWeekDate = CalendarPeriods.getWeekEnd(sourceDate, Locale.getDefault());

        String[] labels = weekBarMapper.buildLabels(firstWeekDate);
        view.showWeekLabels(labels);

        //Disposing old disposable
        disposeQuietly(loadDisposable);

        // Same chain as the month load, over the week's bounds; onSubscribe below stores the
        // handle in loadDisposable.
        activityRepository.getActivitiesWithFallback(firstWeekDate, lastWeekDate, false)
                          .flatMapSingle(activities -> fetchWeekActivities(sourceDate, activities)).subscribeOn(
                        Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Observer<List<IActivityLinkdata>>() {

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                disposeQuietly(loadDisposable);
                                loadDisposable = disposable;
                            }

                            @Override
                            public void onNext(List<IActivityLinkdata> values) {
                                // Only the week's first day is passed on, and
                                // buildWeeklyBarEntries takes it as its reference date.
                                refreshNightWeekDatas(values, firstWeekDate);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.logThrowable(TAG, "LoadData Error", e);
                            }

                            @Override
                            public void onComplete() {
                                Logger.verbose(TAG, "LoadData complete");
                            }
                        });
    }

    public final void loadYearDatas(Date sourceDate) {

        // Only the calendar year of sourceDate is used, read in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sourceDate);

        int year = calendar.get(Calendar.YEAR);

        // Year labels take no input, so they are the same for every year.
        String[] labels = yearBarMapper.buildLabels();
        view.showYearLabels(labels);

        //Disposing old disposable
        disposeQuietly(loadDisposable);
        // subscribeWith returns the observer itself, so the handle is stored here rather than in
        // onSubscribe as in the week and month loads.
        loadDisposable = activityRepository.getTotalMonths(year)
                                          .subscribeOn(Schedulers.io())
                                          .observeOn(AndroidSchedulers.mainThread())
                                          .subscribeWith(new DisposableObserver<List<TotalMonth>>() {

                                              @Override
                                              public void onNext(List<TotalMonth> totalMonths) {
                                                  Logger.debug(TAG, "LoadData End for year");
                                                  // Hands the month totals to updateYearValues, which
                                                  // starts a second subscription held in
                                                  // yearDisposable.
                                                  refreshNightYearDatas(totalMonths);
                                              }

                                              @Override
                                              public void onError(Throwable e) {
                                                  Logger.logThrowable(TAG, "LoadData Error", e);
                                              }

                                              @Override
                                              public void onComplete() {
                                                  Logger.verbose(TAG, "LoadData complete");
                                              }
                                          });
    }

    /**
     * Called when the activity data for the selected month is fetched.
     * <p>
     * Parses the activities, shows their totals
     * and refreshes the month chart.
     *
     * @param activities list of {@link IActivityLinkdata} for the selected month
     */
    public final void refreshNightMonthDatas(List<IActivityLinkdata> activities, final Date firstDate, final Date lastDate) {

        Logger.verbose(TAG, "refresNighthMonthDatas");

        // Of the listener's callbacks, only onTotals and onActivitiesLoaded act; the others are
        // empty.
        ActivityParser.parseActivities(activities, firstDate, profile, preferences,
                                       ActivityParser.SleepCalculation.MEAN, new SleepStatsListener() {
                    @Override
                    public void onCount(int count) {

                    }

                    @Override
                    public void onActivities(List<ActivitySummary> activities) {

                    }

                    @Override
                    public void onGoal(GoalData goal) {

                    }

                    @Override
                    public void onDuration(long duration) {

                    }

                    @Override
                    public void onValue(long value) {

                    }

                    @Override
                    public void onSingleValue(long value) {

                    }

                    @Override
                    public void onTotals(long charging, long discharging, long standby, long total) {

                        // The overall figure adds the other three values to total: charging 100,
                        // discharging 200, standby 0 and total 50 give 350.
                        long sum = total + charging + discharging + standby;

                        String chargingTimeText = DateFormatUtils.formatDuration(false, charging, false);
                        String dischargingTimeText = DateFormatUtils.formatDuration(false, discharging, false);
                        // Standby is formatted only when it is positive; otherwise the view
                        // receives an empty string for it.
                        String standbyTimeText = standby > 0 ? DateFormatUtils.formatDuration(false, standby, false)
                                                             : "";
                        String totalTimeText = DateFormatUtils.formatDuration(false, sum, false);

                        // showSummary takes the discharging text before the charging text.
                        view.showSummary(periodType, dischargingTimeText, chargingTimeText, standbyTimeText, totalTimeText);
                    }

                    @Override
                    public void onActivitiesLoaded(List<IActivityLinkdata> entries) {

                        // The chart is built from the list the parser passes back, bounded by the
                        // month's first and last day.
                        ArrayList<BarEntry> barEntries = monthBarMapper.buildChart(entries, firstDate, lastDate);
                        view.showBarChart(barEntries);

                    }
                });
    }

    public final void refreshNightWeekDatas(List<IActivityLinkdata> entries, final Date firstDate) {

        Logger.verbose(TAG, "refreshNightWeekDatas");

        // Same parsing and summary as the month refresh; only the chart mapper differs.
        ActivityParser.parseActivities(entries, firstDate, profile, preferences,
                                       ActivityParser.SleepCalculation.MEAN, new SleepStatsListener() {
                    @Override
                    public void onCount(int count) {

                    }

                    @Override
                    public void onActivities(List<ActivitySummary> activities) {

                    }

                    @Override
                    public void onGoal(GoalData goal) {

                    }

                    @Override
                    public void onDuration(long duration) {

                    }

                    @Override
                    public void onValue(long value) {

                    }

                    @Override
                    public void onSingleValue(long value) {

                    }

                    @Override
                    public void onTotals(long charging, long discharging, long standby, long total) {

                        // As in the month refresh, the other three values are added to total.
                        long sum = total + charging + discharging + standby;

                        String chargingTimeText = DateFormatUtils.formatDuration(false, charging, false);
                        String dischargingTimeText = DateFormatUtils.formatDuration(false, discharging, false);
                        String standbyTimeText = standby > 0 ? DateFormatUtils.formatDuration(false, standby, false)
                                                             : "";
                        String totalTimeText = DateFormatUtils.formatDuration(false, sum, false);

                        view.showSummary(periodType, dischargingTimeText, chargingTimeText, standbyTimeText, totalTimeText);
                    }

                    @Override
                    public void onActivitiesLoaded(List<IActivityLinkdata> entries) {

                        // The weekly bars use the list returned by the parser and the week's first
                        // day.
                        ArrayList<BarEntry> barEntries = weekBarMapper.buildWeeklyBarEntries(entries, firstDate);
                        view.showBarChart(barEntries);
                    }
                });
    }

    /**
     * Called when the total yearly values are fetched.
     * <p>
     * Delegates to {@link #updateYearValues(List)} to compute and notify the view.
     *
     * @param totalMonths list of {@link TotalMonth} objects from the repository
     */
    public final void refreshNightYearDatas(final List<TotalMonth> totalMonths) {
        Logger.verbose(TAG, "refreshNightYearDatas");
        updateYearValues(totalMonths);
    }

    /**
     * Computes sleep statistics for each month in the given {@link TotalMonth} list.
     * <p>
     * For each {@link TotalMonth}, the corresponding month date boundaries are computed,
     * activities are fetched from the repository, parsed,
     * and totals (charging, discharging, standby, total) are collected.
     * After all months are processed, totals are computed and displayed by notifying the view.
     *
     * @param totalMonths list of {@link TotalMonth} representing monthly totals
     */
    public final void updateYearValues(List<TotalMonth> totalMonths) {

        Logger.verbose(TAG, "updateNightYearValues ");

        // A null list shows nothing and leaves yearDisposable as it was.
        if (totalMonths != null) {

            // Without subscribeOn, the loop that emits each month's id runs on the calling thread,
            // which is the main thread when called from loadYearDatas. flatMapSingle merges the
            // month loads, so toList collects them in completion order, not in list order; each
            // TransferCounters carries its own year and month. One failing month fails the whole
            // list, and then only logError runs.
            yearDisposable = Observable.create((ObservableEmitter<String> emitter) -> {
                                          for (TotalMonth totalMonth : totalMonths) {
                                              emitter.onNext(totalMonth.getYearMonthId());
                                          }
                                          emitter.onComplete();
                                       })
                                       .flatMapSingle(this::loadMonthFromString)
                                       .toList()
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(this::publishMonthStats, PeriodDetailsPresenter::logError);
        }
    }

    public final void publishMonthStats(List<TransferCounters> totals) throws Exception {
        ArrayList<Integer> chargingTimeList = new ArrayList<>();
        ArrayList<Integer> dischargingTimeList = new ArrayList<>();
        ArrayList<Integer> standbyTimeList = new ArrayList<>();
        ArrayList<Integer> totalTimeList = new ArrayList<>();

        // A month counts only when charging, discharging or standby is positive. The fourth value
        // is not checked, so a month with only that value is left out of every mean.
        for (TransferCounters sleepData : totals) {
            if (sleepData.getTotalBytes() > 0 || sleepData.getRxBytes() > 0 || sleepData.getTxBytes() > 0) {
                // Each long is cut to int before it is averaged, so values above Integer.MAX_VALUE
                // wrap around.
                chargingTimeList.add((int) sleepData.getTotalBytes());
                dischargingTimeList.add((int) sleepData.getRxBytes());
                standbyTimeList.add((int) sleepData.getTxBytes());
                totalTimeList.add((int) sleepData.getLastUpdate());
            }
        }

        // The year shows the mean of the months' means, as the month and week show means.
        long chargingTime = (long) CollectionsKt.averageOfInt(chargingTimeList);
        long dischargingTime = (long) CollectionsKt.averageOfInt(dischargingTimeList);
        long standbyTime = (long) CollectionsKt.averageOfInt(standbyTimeList);
        // The overall total adds the other three means to the fourth value's mean, matching the
        // month and week totals.
        long totalTime = chargingTime + dischargingTime + standbyTime + (long) CollectionsKt.averageOfInt(totalTimeList);

        String chargingTimeText = DateFormatUtils.formatDuration(false, chargingTime, false);
        String dischargingTimeText = DateFormatUtils.formatDuration(false, dischargingTime, false);
        String standbyTimeText = standbyTime > 0 ? DateFormatUtils.formatDuration(false, standbyTime, false) : "";
        String totalTimeText = DateFormatUtils.formatDuration(false, totalTime, false);

        view.showSummary(periodType, dischargingTimeText, chargingTimeText, standbyTimeText, totalTimeText);
        // The chart receives the full list, including the months left out of the means.
        ArrayList<BarEntry> barEntries = yearBarMapper.createEntries(totals);
        view.showBarChart(barEntries);
    }

    public final SingleSource<List<IActivityLinkdata>> fetchMonthActivities(final Date firstMonthDate,
                                                                       List<IActivityLinkdata> activities) throws Exception {
        return activityRepository.getActivitiesInRange(activities,
                                                       firstMonthDate, firstMonthDate, false);
    }

    public final SingleSource<List<IActivityLinkdata>> fetchWeekActivities(final Date firstWeekDate,
                                                                      List<IActivityLinkdata> activities) throws Exception {
        return activityRepository.getActivitiesInRange(activities,
                                                       firstWeekDate, firstWeekDate, false);
    }

    public final SingleSource<List<IActivityLinkdata>> fetchYearActivities(final Date finalFirstMonthDate,
                                                                      List<IActivityLinkdata> activities) throws Exception {
        return activityRepository.getActivitiesInRange(activities,
                                                       finalFirstMonthDate,
                                                       finalFirstMonthDate, false);
    }

    /**
     * Runs inside Single.create: SleepStatsCallback fills sleepData from onTotals and emits it on
     * onFinished. If the parser never calls onFinished, this Single never succeeds and the year
     * summary never appears.
     */
    public final void loadSleepData(final List<IActivityLinkdata> activities, final Date finalFirstMonthDate,
                               final TransferCounters sleepData,
                               SingleEmitter<TransferCounters> emitter) throws Exception {
        ActivityParser.parseActivities(activities, finalFirstMonthDate, profile, preferences,
                                       ActivityParser.SleepCalculation.MEAN, new SleepStatsCallback(this, sleepData, emitter));
    }

    public final SingleSource<TransferCounters> createDataObservable(final Date finalFirstMonthDate,
                                                                final TransferCounters sleepData,
                                                                final List<IActivityLinkdata> activities) throws Exception {
        // Single.create defers the parse until the month's chain subscribes.
        return Single.create(
                emitter -> loadSleepData(activities, finalFirstMonthDate, sleepData, emitter));
    }

    public final SingleSource<TransferCounters> loadMonthFromString(String yearMonthId) throws Exception {
        // The id is read as four year characters followed by the month. An id shorter than four
        // characters throws here, outside the try, and the error fails the year stream.
        String year = yearMonthId.substring(0, 4);
        String month = yearMonthId.substring(4);

        try {
            int monthValue = Integer.parseInt(month);
            int y = Integer.parseInt(year);
            Calendar calendar = Calendar.getInstance();

            calendar.set(Calendar.YEAR, y);
            // Calendar months are zero-based, so month 1 maps to 0.
            calendar.set(Calendar.MONTH, monthValue - 1);
            // Only year, month and day are set; the time of day stays the current one.
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            Date displayDate = calendar.getTime();

            // The fetch range runs from getWeekStartOfMonth to getWeekEndOfMonth of the month's
            // first day.
            final Date firstMonthDate = CalendarPeriods.getWeekStartOfMonth(displayDate, Locale.getDefault());
            final Date lastMonthDate = CalendarPeriods.getWeekEndOfMonth(displayDate, Locale.getDefault());
            // Tagged with its year and month. SleepStatsCallback fills in its values, and every
            // emission for this month shares the same object.
            final TransferCounters sleepData = new TransferCounters(y, monthValue);

            return activityRepository.getActivitiesWithFallback(firstMonthDate, lastMonthDate, false)
                                     .flatMapSingle(activities -> fetchYearActivities(displayDate, activities))
                                     .flatMapSingle(activities -> createDataObservable(firstMonthDate, sleepData, activities))
                                     .toList()
                                     .map((totals) -> {
                                         // One counters object is emitted for each list the
                                         // repository emits, and the last one is kept. If nothing
                                         // was emitted, get(-1) throws and the year fails.
                                         if (totals.size() == 1) {
                                             return totals.get(0);
                                         }
                                         return totals.get(totals.size() - 1);
                                     });
        } catch (NumberFormatException exception) {
            // A non-numeric year or month is logged and returned as an error Single, which fails
            // the whole year aggregation.
            Logger.logError(TAG, "Cannot cast this month value: " + yearMonthId, exception);
            return Single.error(exception);
        }
    }

    /**
     * Error consumer for the year aggregation; it only logs.
     */
    public static void logError(Throwable error) throws Exception {
        Logger.logThrowable(TAG, "", error);
    }

    @Override
    public void onStop() {
        // Cancels the current fetch held in loadDisposable.
        disposeQuietly(loadDisposable);
    }

    @Override
    public void onDestroy() {

    }
}
