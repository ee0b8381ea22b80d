/*
 * Drives a body-measure chart for a year, month or week period. It builds an empty chart with axis
 * labels, fills it from measures the repository returns, and hands summary values and the finished
 * chart to the attached view. Callers must attach the view and call setPeriod before loadData,
 * because both view and graphDataFactory are used there without null checks. Each load runs an
 * RxJava Observable that emits batches tagged BEFORE, BETWEEN or AFTER; onMeasuresLoaded adds each
 * batch to the shared graphData, and onLoadComplete finishes the chart. Measures of the period are
 * kept in storedMeasures with the loaded flag, so later loads fetch only neighbouring measures
 * until onDateSelected clears them.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear;

import android.content.Context;
import android.util.Pair;

import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.factories.BodyGraphDataFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AccountProvider;
import unnamed.BodyChartData;
import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import unnamed.DatabaseUserManager;
import unnamed.DateFormatUtils;
import unnamed.CalendarPeriods;
import unnamed.DefaultPeriodLabelFormatter;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.LinkdataRepository;
import unnamed.BodyMeasurements;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import unnamed.PeriodLabelFormatter;
import unnamed.BodyDetailsCallbacks;
import unnamed.PreferencesAppManager;
import unnamed.SelectedDateHolder;
import unnamed.UserMeasures;
import io.reactivex.SingleSource;
import unnamed.BodyDetailsPresenter;

//presenter
public class BodyDetailsPeriodWeekMonthYearPresenter implements BodyDetailsPresenter {

    public static final String TAG = "BodyDetailsPeriodWeekMonthYearPresenter";
    public LinkdataRepository repository;
    /**
     * Types requested by the whole-period fetch in loadAllMeasures, whatever measureType is; the
     * neighbour fetches request a single type instead.
     */
    public final List<Integer> measureTypeIds = Arrays.asList(186, 185, 184, 182, 181);
    public Context context;
    public PeriodLabelFormatter calendarHelper;
    public PreferencesAppManager settings;
    public BodyDetailsCallbacks view;
    /**
     * Period code shared by every switch here: 0 year, 1 month, 2 week, 3 day. Code 3 is only
     * handled in buildDateRange, and an unknown code leaves ranges null and labels empty.
     */
    public int period;
    public int measureType;
    /**
     * Set once in the constructor from the value UserMeasures::readHeight gives; passed to the
     * factory and to the view.
     */
    public int profileId;
    /**
     * Inner fetch chain of whichever Observable.create subscription ran last; each new
     * subscription disposes it first, so only one chain at a time feeds an emitter.
     */
    public Disposable disposable;
    public SimpleDateFormat dateFormat = DateFormatUtils.isoDateFormat();
    public BodyGraphDataFactory graphDataFactory;
    /**
     * Measures of the current period from the last BETWEEN batch; while loaded is true, loadData
     * redraws them at once instead of fetching them again.
     */
    public List<UserMeasureJSON> storedMeasures = new ArrayList<>();
    public boolean loaded = false;
    public BodyMeasurements measureSummary;
    /**
     * Replaced on every loadData; onMeasuresLoaded and onLoadComplete write into whichever
     * instance is current.
     */
    public BodyChartData graphData;
    /**
     * Null until the first loadData.
     */
    public Disposable loadSubscription;


    public BodyDetailsPeriodWeekMonthYearPresenter(Context context, LinkdataRepository repository, DatabaseUserManager userManager, AccountProvider accountProvider, PreferencesAppManager settings) {
        this.context = context;
        this.repository = repository;
        this.settings = settings;
        // Runs before any setPeriod call, so profileId is already set when setPeriod builds the
        // factory from it.
        initUserProfile(userManager, accountProvider);
        calendarHelper = new DefaultPeriodLabelFormatter();
    }

    @Override
    public void attachView(BodyDetailsCallbacks view) {

        this.view = view;
    }

    @Override
    public void selectPosition(int position) {

        // Starts from the shared selected date, changes one field according to the current period,
        // writes the date back, then tells the view to switch screens.
        Date date = SelectedDateHolder.getInstance().getDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        switch (period) {
            case 0:
                // Year: the position is the month
                calendar.set(Calendar.MONTH, position - 1);
                // MONTH and DATE stay pending until getTime resolves them together. Position 3 on
                // day 31 therefore gives the 1st of March, with no rollover. Positions 1 to 12 map
                // to Calendar months 0 to 11.
                calendar.set(Calendar.DATE, 1);
                SelectedDateHolder.getInstance().setDate(calendar.getTime());
                // The tab bar's tabs are 0 year, 1 month, 2 week, 3 day: a month opens tab 1.
                view.onWeekSelected();
                break;
            case 1:
                // Month: the position is the day of the month
                Calendar selectedCalendar = Calendar.getInstance();
                selectedCalendar.setTime(calendar.getTime());

                // Unlike the year branch, the position is used as is, so position 15 selects day
                // 15 of the selected month.
                selectedCalendar.set(Calendar.DATE, position);
                SelectedDateHolder.getInstance().setDate(selectedCalendar.getTime());
                view.onMonthSelected();
                break;
            case 2:
                // Week: the position is the day of the week
                calendar.set(Calendar.DAY_OF_WEEK, position - 1 + calendar.getFirstDayOfWeek());
                // The offset by getFirstDayOfWeek makes position 1 the locale's first day:
                // DAY_OF_WEEK 2 (Monday) where weeks start on Monday, 1 (Sunday) where they start
                // on Sunday.
                SelectedDateHolder.getInstance().setDate(calendar.getTime());
                view.onYearSelected();
                break;
        }
    }

    @Override
    public void reload() {
        // Keeps loaded as it is, so after a first load only the neighbouring measures are fetched,
        // and the stored ones are redrawn from memory.
        loadData(SelectedDateHolder.getInstance().getDate());
    }

    @Override
    public void setPeriod(int period) {
        // The factory depends on both period and profileId, so a period change replaces it.
        // loadData and buildGraphData call it without a null check, so this must run first.
        graphDataFactory = BodyGraphDataFactory.factoryProvider.createFactory(period, profileId);
        this.period = period;
    }

    @Override
    public void setMeasureType(int measureType) {

        this.measureType = measureType;
    }

    @Override
    public void loadData(Date date) {
        // Disposing the earlier load first stops its late results from reaching onMeasuresLoaded
        // and writing into the new graphData.
        disposeIfActive(loadSubscription);
        //Prepare placeholder data before server response is received
        graphData = buildGraphData(date);
        //Show grid while waiting for data from server
        view.showGraph(graphData);

        //Populate from memory, show data if already loaded - will be replaced from server request result
        if (loaded) {
            Logger.debug(TAG, "DataPeriod is already loaded, populate graph with stored data");
            // Stored points are placed relative to the period start, for example the first of the
            // month when period is 1.
            Date startDate = adjustToPeriod(date, period);
            graphDataFactory.addMeasurePoints(graphData, storedMeasures, startDate, getEffectiveMeasureType());
        }

        //Fetch all measures of the period - before and after
        //If graph is already loaded, fetch before and after measures only
        loadSubscription = createMeasuresSource(date, period, getEffectiveMeasureType(), loaded)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair ->
                        onMeasuresLoaded(date, pair), e -> logError(e), () -> onLoadComplete());
    }

    /**
     * Each batch is drawn relative to the period start from adjustToPeriod. Only BETWEEN sets
     * loaded and storedMeasures, so a load that fails before that step makes the next load fetch
     * the whole period again.
     */
    public final void onMeasuresLoaded(Date date, Pair<RequestStep, List<UserMeasureJSON>> pair) throws Exception {
        Logger.debug(TAG, "loadDataWeekMonthYear onNext=" + pair.first);
        //Convert date to point to beginning of period
        Date startDate = adjustToPeriod(date, period);
        switch (pair.first) {
            case USER_MEASURE_BEFORE:
                Logger.debug(TAG, "onNext() USER_MEASURE_BEFORE");
                graphDataFactory.addEarliestPoint(graphData, pair.second, startDate, getEffectiveMeasureType());
                break;
            case USER_MEASURE_BETWEEN:
                Logger.debug(TAG, "onNext() USER_MEASURE_BETWEEN");
                //Save data for future update
                loaded = true;
                storedMeasures = pair.second;
                graphDataFactory.addMeasurePoints(graphData, pair.second, startDate, getEffectiveMeasureType());
                //Build measure summary for the metrics
                measureSummary = graphDataFactory.averageByType(pair.second);
                view.onMeasurementsLoaded(measureSummary, profileId, settings.getUnitSystem());
                break;
            case USER_MEASURE_AFTER:
                Logger.debug(TAG, "onNext() USER_MEASURE_AFTER");
                graphDataFactory.addLatestPoint(graphData, pair.second, startDate, getEffectiveMeasureType());
                break;
        }
    }

    public final void onLoadComplete() throws Exception {
        // Runs once after every batch has arrived, so conversion, sorting and range update see all
        // points. It converts with the raw measureType, not getEffectiveMeasureType.
        graphDataFactory.applyConversion(graphData, measureType, settings.getUnitSystem());
        graphDataFactory.sortPoints(graphData);
        graphDataFactory.updateRange(graphData);
        // Shows the same object that loadData showed as a placeholder, now filled.
        view.showGraph(graphData);
        Logger.debug(TAG, "loadDataWeekMonthYear onComplete()");
    }

    /**
     * applyPeriod runs first. Bottom labels are day labels from the week start for period 2, month
     * labels for period 0, and an empty array for month and day periods.
     */
    public final BodyChartData buildGraphData(Date date) {
        BodyChartData graphData = new BodyChartData();
        graphDataFactory.applyPeriod(graphData, date, period);
        String[] bottomXAxisLables = new String[0];
        switch (period) {
            case 2:
                Date startDate = adjustToPeriod(date, period);
                bottomXAxisLables = calendarHelper.getDayLabels(startDate);
                break;
            case 0:
                bottomXAxisLables = calendarHelper.getMonthLabels();
                break;
        }
        graphDataFactory.applyLabels(graphData, bottomXAxisLables, period);
        return graphData;
    }

    private void disposeIfActive(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Errors are only logged. onLoadComplete is then skipped, so the graph keeps whatever points
     * were added without conversion, sorting or range update.
     */
    public static void logError(Throwable throwable) throws Exception {
        Logger.logThrowable(TAG, throwable.getMessage(), throwable);
    }

    //emits measures before the range start, then measures after the range end
    public final Completable fetchMeasuresFor(Date date, int period, int measureType, ObservableEmitter<? super Pair<RequestStep, List<UserMeasureJSON>>> emitter) {


        // Order of the chain: measures before range.start are emitted as BEFORE, then measures
        // after range.end are emitted as AFTER. Both lists are emitted even when empty, and the
        // Completable completes after the AFTER emission.
        DateRange range = buildDateRange(date, period);


        Completable checkBeforeMeasures = repository.fetchMeasuresBefore(range.start, measureType)
                .flatMap(userMeasureJSONS -> fetchMeasuresBeforeStep(emitter, range, measureType, userMeasureJSONS))
                .flatMapCompletable(userMeasureJSONS -> emitAfterMeasures(emitter, userMeasureJSONS));


        return checkBeforeMeasures;

    }

    /**
     * Emits the before list, then returns the after fetch, which makes BEFORE always come out
     * ahead of AFTER in fetchMeasuresFor.
     */
    public final SingleSource<List<UserMeasureJSON>> fetchMeasuresBeforeStep(ObservableEmitter<? super Pair<RequestStep, List<UserMeasureJSON>>> emitter, DateRange range, int measureType, List<UserMeasureJSON> measures) throws Exception {
        emitter.onNext(new Pair<>(BodyDetailsPeriodWeekMonthYearPresenter.RequestStep.USER_MEASURE_BEFORE, measures));
        return repository.fetchMeasuresAfter(range.end, measureType);
    }

    /**
     * Same steps as fetchMeasuresBeforeStep; the year path calls it with the month batch around
     * the first before-measure.
     */
    public final SingleSource<List<UserMeasureJSON>> fetchMeasuresBeforeStepAlt(ObservableEmitter<? super Pair<RequestStep, List<UserMeasureJSON>>> emitter, DateRange range, int measureType, List<UserMeasureJSON> measures) throws Exception {
        emitter.onNext(new Pair<>(BodyDetailsPeriodWeekMonthYearPresenter.RequestStep.USER_MEASURE_BEFORE, measures));
        return repository.fetchMeasuresAfter(range.end, measureType);
    }

    //if there is a measure before the range, emits the measures of its month as before measures, then fetches the after measures
    public final SingleSource<List<UserMeasureJSON>> fetchMeasuresAfterStep(int measureType, ObservableEmitter<? super Pair<RequestStep, List<UserMeasureJSON>>> emitter, DateRange range, List<UserMeasureJSON> measures) throws Exception {
        // With no measure before the range, BEFORE is never emitted and the after fetch starts at
        // once.
        if (!measures.isEmpty()) {
            UserMeasureJSON measure = measures.get(0);
            // Only the first entry's date is used, and its whole month (a period 1 range) is then
            // fetched. A date that fails to parse throws, and flatMap turns that into onError for
            // the whole load.
            Date measureDate = DateFormatUtils.isoOffsetFormat().parse(measure.getDate());
            DateRange monthRange = buildDateRange(measureDate, 1);
            List<Integer> measureTypes = new ArrayList<>();
            measureTypes.add(measureType);
            return repository.fetchMeasuresInRange(monthRange.start, monthRange.end, measureTypes)
                    .flatMap(userMeasureJSONS ->
                            fetchMeasuresBeforeStepAlt(emitter, range, measureType, userMeasureJSONS));
        } else {
            return repository.fetchMeasuresAfter(range.end, measureType);
        }
    }


    //if there is a measure after the range, emits the measures of its month as after measures
    public final CompletableSource emitAfterMonthMeasures(int measureType, ObservableEmitter<? super Pair<RequestStep, List<UserMeasureJSON>>> emitter, List<UserMeasureJSON> measures) throws Exception {
        // Mirror of fetchMeasuresAfterStep for the after side. The first after-measure's month is
        // fetched and emitted as AFTER; an empty list completes without any AFTER emission.
        if (!measures.isEmpty()) {
            UserMeasureJSON measure = measures.get(0);
            Date measureDate = DateFormatUtils.isoOffsetFormat().parse(measure.getDate());
            DateRange dateRange = buildDateRange(measureDate, 1);
            List<Integer> measureTypes = new ArrayList<>();
            measureTypes.add(measureType);
            return repository.fetchMeasuresInRange(dateRange.start, dateRange.end, measureTypes)
                    .flatMapCompletable(userMeasureJSONS ->
                            emitAfterMeasuresFlat(emitter, userMeasureJSONS));
        } else {
            return Completable.complete();
        }
    }

    public final Completable completeAfterMeasures(DateRange range, int measureType, ObservableEmitter<? super Pair<RequestStep, List<UserMeasureJSON>>> emitter) {
        // Logs the same text as loadBeforeAndAfterMeasures, even when reached from
        // loadAllMeasures.
        Logger.debug(TAG, "Load only before and after measures");
        //Checks for measures before fetch startDate and after fetch endDate
        return repository.fetchMeasuresBefore(range.start, measureType)
                .flatMap(userMeasureJSONS -> fetchMeasuresAfterStep(measureType, emitter, range, userMeasureJSONS))
                .flatMapCompletable(userMeasureJSONS -> emitAfterMonthMeasures(measureType, emitter, userMeasureJSONS));
    }

    public static CompletableSource emitAfterMeasures(ObservableEmitter<? super Pair<RequestStep, List<UserMeasureJSON>>> emitter, List<UserMeasureJSON> measures) throws Exception {
        // Returning a completed Completable lets flatMapCompletable end the chain right after the
        // emission; emitAfterMeasuresFlat does the same thing.
        emitter.onNext(new Pair<>(BodyDetailsPeriodWeekMonthYearPresenter.RequestStep.USER_MEASURE_AFTER, measures));
        return Completable.complete();
    }

    public static CompletableSource emitAfterMeasuresFlat(ObservableEmitter<? super Pair<RequestStep, List<UserMeasureJSON>>> emitter, List<UserMeasureJSON> measures) throws Exception {
        emitter.onNext(new Pair<>(BodyDetailsPeriodWeekMonthYearPresenter.RequestStep.USER_MEASURE_AFTER, measures));
        return Completable.complete();
    }

    //fetches only the measures before and after the period
    public final Observable<Pair<RequestStep, List<UserMeasureJSON>>> loadBeforeAndAfterMeasures(Date date, int period, int measureType) {
        Logger.debug(TAG, "Load only before and after measures");
        return Observable.create(new ObservableOnSubscribe<Pair<RequestStep, List<UserMeasureJSON>>>() {
            @Override
            public void subscribe(ObservableEmitter<Pair<RequestStep, List<UserMeasureJSON>>>
                                                   emitter) {
                // Runs on every subscription: it disposes the previous inner chain, then takes the
                // year path for period 0 and fetchMeasuresFor otherwise. The inner completion or
                // error ends the emitter.
                disposeIfActive(disposable);
                if (period != 0) {
                    disposable = fetchMeasuresFor(date, period, measureType, emitter)
                            .subscribe(() -> emitter.onComplete(), emitter::onError);
                } else {
                    DateRange range = buildDateRange(date, period);
                    disposable = completeAfterMeasures(range, measureType, emitter)
                            .subscribe(() -> emitter.onComplete(), emitter::onError);
                }
            }

        });

    }

    //right format for server
    public final DateRange buildDateRange(Date date, int period) {
        // An unmatched period returns a DateRange whose start and end stay null.
        DateRange range = new DateRange();
        switch (period) {
            case 3:
                range = buildDayRange(date);
                break;
            case 1:
                range = buildMonthRange(date);
                break;
            case 2:
                range = buildWeekRange(date);
                break;
            case 0:
                range = buildYearRange(date);
                break;
        }
        return range;
    }

    public final DateRange buildDayRange(Date date) {
        DateRange range = new DateRange();
        // Day ranges use a fresh formatter each time and the same string for start and end.
        range.start = DateFormatUtils.isoDateFormat().format(date);
        range.end = DateFormatUtils.isoDateFormat().format(date);
        return range;
    }

    public final DateRange buildMonthRange(Date date) {
        // Bounds come from CalendarPeriods with the default locale, then are formatted with the
        // shared dateFormat.
        Date startDate = CalendarPeriods.getMonthStart(date, Locale.getDefault());
        Date endDate = CalendarPeriods.getMonthEnd(date, Locale.getDefault());
        DateRange range = new DateRange();
        range.start = dateFormat.format(startDate);

        range.end = dateFormat.format(endDate);
        return range;
    }

    public final DateRange buildWeekRange(Date date) {
        // The week start depends on the default locale, so the same date can give different ranges
        // on devices with different locales.
        Date startDate = CalendarPeriods.getWeekStart(date, Locale.getDefault());
        Date endDate = CalendarPeriods.getWeekEnd(date, Locale.getDefault());

        DateRange range = new DateRange();
        range.start = dateFormat.format(startDate);
        range.end = dateFormat.format(endDate);
        return range;

    }

    public final DateRange buildYearRange(Date date) {
        Date startDate = CalendarPeriods.getYearStart(date, Locale.getDefault());
        Date endDate = CalendarPeriods.getYearEnd(date, Locale.getDefault());
        DateRange range = new DateRange();
        range.start = dateFormat.format(startDate);
        range.end = dateFormat.format(endDate);
        return range;
    }


    //Function converts requested date to startDate of the period (so it can be used in range building functions)
    public final Date adjustToPeriod(Date date, int period) {
        // Day periods (3) and unknown codes pass the date through unchanged.
        switch (period) {
            case 1:
                date = CalendarPeriods.getMonthStart(date, Locale.getDefault());
                break;
            case 0:
                date = CalendarPeriods.getYearStart(date, Locale.getDefault());
                break;
            case 2:
                date = CalendarPeriods.getWeekStart(date, Locale.getDefault());
                break;
        }
        return date;
    }

    // 596943 falls back to measure type 181
    public final int getEffectiveMeasureType() {
        // The mapped value is used for every fetch and factory call except the unit conversion in
        // onLoadComplete.
        return measureType == 596943 ? 181 : measureType;
    }

    public final void initUserProfile(DatabaseUserManager databaseHelper, AccountProvider accountHelper) {
        // blockingGet(0) waits on the calling thread for the lookup and falls back to 0 when it
        // yields nothing.
        profileId = databaseHelper.getUserMeasures(accountHelper.getAccountId()).map(UserMeasures::readHeight).blockingGet(0);
    }

    @Override
    public void onDateSelected(Date date) {
        //Reset the stored period data
        loaded = false;
        // Replaced rather than cleared, which leaves the list from the last BETWEEN batch
        // untouched.
        storedMeasures = new ArrayList<>();
        measureSummary = new BodyMeasurements();
        // Sends an empty summary first, so the view drops old values before the full reload.
        view.onMeasurementsLoaded(measureSummary, profileId, settings.getUnitSystem());
        loadData(date);
    }

    /**
     * Tags each batch so onMeasuresLoaded knows how to draw it. On a full load, BETWEEN always
     * comes first, then BEFORE, then AFTER. On the year path, BEFORE and AFTER may be missing.
     */
    public enum RequestStep {
        USER_MEASURE_BEFORE,
        USER_MEASURE_BETWEEN,
        USER_MEASURE_AFTER
    }

    public final Observable<Pair<RequestStep, List<UserMeasureJSON>>> createMeasuresSource(Date date, int period, int measureType, boolean loaded) {
        // When loaded is true, storedMeasures already hold the period, so the in-range fetch is
        // skipped.
        if (!loaded) {
            return loadAllMeasures(date, period, measureType);
        } else {
            return loadBeforeAndAfterMeasures(date, period, measureType);
        }
    }

    public final Observable<Pair<RequestStep, List<UserMeasureJSON>>> loadAllMeasures(Date date, int period, int measureType) {
        Logger.debug(TAG, "Load all body measures");
        return Observable.create(new ObservableOnSubscribe<Pair<RequestStep, List<UserMeasureJSON>>>() {
            @Override
            public void subscribe(ObservableEmitter<Pair<RequestStep,
                    List<UserMeasureJSON>>> emitter) {

                disposeIfActive(disposable);
                // Fetches measureTypeIds over the whole range, not just measureType. emitAndFetch
                // then emits them as BETWEEN and continues with the same neighbour chains that
                // loadBeforeAndAfterMeasures uses.
                DateRange range = buildDateRange(date, period);
                //Fetches all measures of the period, then the measures before and after it
                disposable = repository.fetchMeasuresInRange(range.start, range.end, measureTypeIds)
                        .flatMapCompletable(userMeasureJSONS ->
                                emitAndFetch(emitter,
                                        period,
                                        date,
                                        measureType,
                                        userMeasureJSONS)).
                        subscribe(emitter::onComplete, emitter::onError);
            }

            public final CompletableSource emitAndFetch(ObservableEmitter<? super Pair<RequestStep,
                    List<UserMeasureJSON>>> emitter,
                                                   int period,
                                                   Date date, int measureType,
                                                   List<UserMeasureJSON> userMeasureJSONS) throws Exception {
                emitter.onNext(new Pair<>(RequestStep.USER_MEASURE_BETWEEN, userMeasureJSONS));


                // Period 0 takes the month-expanding year path; every other period uses the plain
                // before/after fetch.
                if (period != 0) {
                    return fetchMeasuresFor(date, period, measureType, emitter);
                } else {
                    DateRange range = buildDateRange(date, period);
                    return completeAfterMeasures(range, measureType, emitter);
                }
            }
        });
    }

    /**
     * Holds formatted strings for the repository calls, not Date values. As an inner class, each
     * instance is tied to the presenter.
     */
    public class DateRange {
        public String start;
        public String end;
    }



}
