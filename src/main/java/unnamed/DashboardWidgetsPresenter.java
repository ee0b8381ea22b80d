/*
 * Decides which dashboard cards to show and feeds each card its data, driven by integer widget ids
 * held in widgetOrder. reload counts stored widget configs: if any exist, loadScaleWidgets reads
 * the saved list and applyWidgetOrder dispatches it. Otherwise observeSports derives cards from
 * sport statistics, and loadMeasureWidgets from linked devices and body measures, before
 * buildWidgetOrder sorts the ids and applyWidgets dispatches them. Every subscription goes into
 * one CompositeDisposable, which reload, loadScaleWidgets and onPause clear. attachView must run
 * before onResume, which observes sync state through the view and reloads on some state
 * transitions.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.model.DatabaseWidgetConfig;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.settings.WidgetConfigType;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityXMLMethods;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.Sport;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils.SynchronizationStateType;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.utils.errors.GenericError;
import com.torrodex.decathlonconnect.utils.exceptions.BluetoothDisabledException;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Also acts as the navigator callback: navigateToToday passes this instance, and the day's results
 * come back through onActivitySummary or onLoadFailed.
 */
public class DashboardWidgetsPresenter implements DashboardPresenterContract, WeighingNavigator.NavigationCallback {

    public static final String TAG = DashboardWidgetsPresenter.class.getSimpleName();
    public final ActivityRepository          activityRepository;
    public final DatabaseUserManager         profileRepository;
    public final LinkdataRepository          measureRepository;
    public final DatabaseDeviceManager       deviceRepository;
    public final AccountProvider             userSession;
    public final PreferencesAppManager       preferences;
    public final SynchronizationFlowManager  syncManager;
    /**
     * schedulerIo supplies the selected device, mainScheduler the inactive-device list and
     * sleepDataSource a step run before widget configs load; none of them is used to pick a
     * thread.
     */
    public final SchedulerIoProvider          schedulerIo;
    public final SchedulerProvider       sleepDataSource;
    public final MainSchedulerProvider       mainScheduler;
    /**
     * Exposed through getRefreshingLiveData; starts false and is re-posted on every sync event as
     * true only while the sync state is idle.
     */
    public final MutableLiveData<Boolean>    weighingEnabled = new MutableLiveData<>(false);

    public DailyHeartRateRepository heartRateUseCase;
    public ActivitySummaryLoader sevenDaysUseCase;

    public DashboardView            view;
    public WeighingNavigator        navigator;
    /**
     * Set by enableScale when the scale lookup succeeds, or by applyDeviceFlags when a linked
     * device has the scale model.
     */
    public boolean hasScale     = false;
    public boolean hasBodyData  = false;
    /**
     * Sport-statistics flags set by processSports; like the device flags below, nothing in this
     * class ever sets them back to false, so values found on an earlier reload carry into later
     * ones.
     */
    public boolean hasDayWidget   = false;
    public boolean hasNightWidget = false;
    public boolean hasSportWidget = false;
    public boolean hasDailyHrWidget =false;
    /**
     * Device flags set per model by applyDeviceFlags; buildWidgetOrder ORs each with its matching
     * statistics flag.
     */
    public boolean hasSportDevice   = false;
    public boolean hasDayDevice     = false;
    public boolean hasNightDevice   = false;
    /**
     * Widget ids in display order; rebuilt in place by buildWidgetOrder, or replaced wholesale by
     * applyWidgetOrder, and the same list object is handed to view.updateSelection.
     */
    public List<Integer>            widgetOrder  = new ArrayList<>();
    /**
     * Holds every pipeline except startWeighing's; clear() disposes the current ones but leaves
     * the container usable, so later reloads can keep adding to it.
     */
    public CompositeDisposable      disposables  = new CompositeDisposable();
    /**
     * When this device reports it is not on its last firmware, id 6 is added to the widget list.
     */
    public UserDeviceSdk            selectedDevice = null;
    /**
     * Last sync state seen, so onSyncStateUpdate reloads only on a change.
     */
    public SynchronizationStateType syncState;

    public DashboardWidgetsPresenter(ActivityRepository activityRepository,
                                     DatabaseUserManager profileRepository,
                                     SynchronizationFlowManager syncManager,
                                     DatabaseDeviceManager deviceRepository,
                                     LinkdataRepository measureRepository,
                                     WeighingNavigator navigator,
                                     AccountProvider userSession,
                                     PreferencesAppManager preferences,
                                     SchedulerIoProvider schedulerIo,
                                     SchedulerProvider sleepDataSource,
                                     MainSchedulerProvider mainScheduler,
                                     DailyHeartRateRepository heartRateUseCase,
                                     ActivitySummaryLoader sevenDaysUseCase) {
        this.activityRepository = activityRepository;
        this.profileRepository  = profileRepository;
        this.deviceRepository   = deviceRepository;
        this.measureRepository  = measureRepository;
        this.navigator          = navigator;
        this.userSession        = userSession;
        this.preferences        = preferences;
        this.syncManager        = syncManager;
        this.schedulerIo        = schedulerIo;
        this.sleepDataSource    = sleepDataSource;
        this.mainScheduler      = mainScheduler;
        this.heartRateUseCase = heartRateUseCase;
        this.sevenDaysUseCase = sevenDaysUseCase;
    }

    @Override
    public void attachView(DashboardView view) {
        this.view = view;
    }

    @Override
    public void onResume() {
        ScreenState.setCurrentScreen(3);

        // Records the current state first so that the value LiveData delivers on observe, if it
        // matches, does not start a second reload on top of the one below.
        syncState = syncManager.getState();
        // The view's navigation host is the lifecycle owner, so updates stop when that owner is
        // destroyed.
        syncManager.getStateLiveData().observe(view.getNavigationHost(), this::onSyncStateUpdate);
        reload();
    }

    @Override
    public void onPause() {
        // Cancels all widget pipelines so no results reach the view while paused; onResume
        // restarts them through reload.
        disposables.clear();
    }

    @Override
    public void onStop() {
    }

    @Override
    public LiveData<Boolean> getRefreshingLiveData() {
        return weighingEnabled;
    }

    @Override
    public void startWeighing() {
        Logger.debug(TAG, "isManualWeighingEnabled => " +  preferences.isManualWeighingEnabled());

        // With manual weighing on, the user types the weight and no scale lookup happens.
        if(preferences.isManualWeighingEnabled()){
            if(view != null){
                view.openAddWeight();
            }
        } else {
            // The Bluetooth check runs right away on the calling thread; fetchScaleDevice turns
            // false into a BluetoothDisabledException, and otherwise the scale device is looked up
            // on io and shown on the main thread.
            Single.just(MeasureHelper.isBluetoothEnabled())
                    .flatMap(this::fetchScaleDevice)
                    .map(DeviceEntityMapper.COMPANION::toSdk)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showScaleDevice, this::onWeighingError);
        }
    }

    @Override
    public void handleActivityResult(boolean success) {
        // Only a successful result is shown; a failure is logged and the view is left as it was.
        if(success){
            if(view != null){
                view.openSuccessScreen();
            }
        }else{
            Logger.logError(TAG,"",new Exception("Get weight finished with an error"));
        }
    }

    /**
     * The argument comes from reload: true when at least one widget config is stored, which
     * selects the saved-layout path; false builds the layout from sports and devices.
     */
    public final void onManualWeighingChanged(Boolean isEnabled) throws Exception {
        if(Boolean.TRUE.equals(isEnabled)){
            loadScaleWidgets();
        } else {
            observeSports();
        }
    }

    /**
     * Maps the user's database record to a device factory, pairs it with the sport statistics,
     * then lets processSports set flags and start loadMeasureWidgets; elements are ignored, so
     * only completion or error is logged.
     */
    public final void observeSports() {
        String id = userSession.getAccountId();

        disposables.add(deviceRepository.getUser(id)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(DeviceListMapper.COMPANION::fromDatabase)
                        .toObservable()
                        .observeOn(Schedulers.io())
                        .flatMap(this::loadActivitiesObservable,LinkdataPair::new)
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMapSingle(this::processSports).ignoreElements()
                .subscribe(DashboardWidgetsPresenter::logDashboardBuilt
                                , DashboardWidgetsPresenter::logDashboardBuildError));
    }

    @Override
    public void reload() {
        // Cleared up front so ids from a previous build never mix with the new one; disposables
        // are cleared too, so earlier in-flight builds cannot append late.
        widgetOrder.clear();
        if(view != null){
            view.showProgress();
        }
        disposables.clear();
        disposables.add(profileRepository.countWidgetConfigs()
                .map(DashboardWidgetsPresenter::isPositiveId)
                .subscribe(this::onManualWeighingChanged,DashboardWidgetsPresenter::logError));
    }

    public static Boolean isPositiveId(Long id) throws Exception {
        return id > 0L;
    }

    /**
     * The factory argument is not used; it only lets this serve as the flatMap mapper. Any
     * statistics error becomes an empty list, so the dashboard still builds with no sport flags.
     */
    public final ObservableSource<List> loadActivitiesObservable(UserDeviceFactory factory) throws Exception {
        return activityRepository.getSportsStatistics()
                .map(v -> extractActivities(v))
                .onErrorResumeNext(e -> emptyListOnError(e))
                .toObservable();
    }

    public static SingleSource emptyListOnError(Throwable e) throws Exception {
        return Single.fromCallable(ArrayList::new);
    }

    /**
     * Side effect: the pair's second element is saved as the filter sport ids before the first
     * element is returned as the sport list.
     */
    public final List extractActivities(LinkdataPair v) throws Exception {
        preferences.setFilterSportIds((Collection) v.second);
        return (List) v.first;
    }


    /**
     * For sport id 402, a positive sport duration sets the day flag and any nonzero deep, light or
     * REM duration sets the night flag; any other id except 1 with a positive duration sets the
     * sport flag. Example: id "402" with durations 0, 0, 0, 300 sets only the night flag. A
     * non-numeric id makes parseInt throw, ending the chain in logDashboardBuildError.
     */
    public final SingleSource<Boolean> processSports(LinkdataPair v) throws Exception {
        for(Sport s : (List<Sport>) v.second){
            int id = Integer.parseInt(s.getId());
            if(id == 402){
                if(s.getSportDuration() > 0){
                    hasDayWidget = true;
                }
                if(s.getDeepSleepDuration() != 0 || s.getLightSleepDuration() != 0 || s.getRemSleepDuration() != 0){
                    hasNightWidget = true;
                }
            } else {
                if(id != 1){
                    if(s.getSportDuration() > 0){
                        hasSportWidget = true;
                    }
                }
            }
        }
        // Measure widgets start only after every sport has been scanned, because buildWidgetOrder
        // reads these flags; the returned Single is only a completion signal.
        loadMeasureWidgets(((UserDeviceFactory) v.first).getUserDevices());
        return Single.just(true);
    }

    public static void logDashboardBuilt() throws Exception {
        Logger.debug(TAG, "buildDefaultDashboard() : Finished");
    }

    public static void logDashboardBuildError(Throwable e) throws Exception {
        Logger.logThrowable(TAG, "buildDefaultDashboard() : Error",e);
    }


    public static void logError(Throwable e) throws Exception {
        Logger.logThrowable(TAG, "", e);
    }

    /**
     * Only a transition into idle, connecting or finalizing triggers a reload; other new states
     * are recorded without one. postValue lets this run off the main thread.
     */
    public final void onSyncStateUpdate(SynchronizationState syncStateEvent) {
        SynchronizationStateType currentState = syncStateEvent.getType();

        //Refresh widget if the sync state has changed
        if(syncState != currentState) {
            syncState = currentState;
            switch (currentState) {
                case SYNC_STATE_IDLE:
                case SYNC_STATE_CONNECTING:
                case SYNC_STATE_FINALIZING:
                    reload();
                    break;
                default:
                    break;
            }
        }
        // Posted on every event, repeats included, so the LiveData always reflects the latest
        // event.
        weighingEnabled.postValue(syncStateEvent.getType() == SynchronizationStateType.SYNC_STATE_IDLE);
    }

    /**
     * Runs in order: four measure fetches into a shared map, the selected device into
     * selectedDevice, the inactive devices into sdk, then a body measure built from the map. A
     * missing weight (NoSuchElementException) becomes an empty Optional so applyWidgets gets null;
     * any other error goes to onWidgetsError.
     */
    public final void loadMeasureWidgets(final List<UserDeviceSdk> devices){
        // Filled by the merged requests and read only after the merge completes, because
        // emitBodyMeasures runs inside a later andThen.
        final Map<Integer,UserMeasureJSON> measures = new HashMap<>();
        final List<Completable> fetch = buildMeasureRequests(measures);

        final List<UserDeviceSdk> sdk = new ArrayList<>();
        disposables.add(Completable.merge(fetch)
                        .subscribeOn(Schedulers.io())
                        .andThen(schedulerIo.getSelectedDevice())
                        .doOnSuccess(this::assignDevice)
                        .ignoreElement()
                        .andThen(mainScheduler.getInactiveDevices())
                        .doOnSuccess(sdk::addAll)
                        .ignoreElement()
                        .andThen(Single.create(
                                (SingleEmitter<BodyMeasure> vx) -> emitBodyMeasures(measures,vx)).map(Optional::of)
                                .onErrorResumeNext(e -> e instanceof NoSuchElementException ? Single.just(Optional.<BodyMeasure>empty()) : Single.error(e))
                        ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Optional<BodyMeasure> y) -> applyWidgets(devices,sdk,y.orElse(null)),
                                this::onWidgetsError));
    }

    /**
     * Same measure fetch as loadMeasureWidgets, but when no weight exists, or any step fails, the
     * last body measure stored in the profile repository is shown instead; if that also fails,
     * onLastBodyMeasureError sends null.
     */
    public final void loadBodyWidget(){
        final Map<Integer,UserMeasureJSON> measures = new HashMap<>();
        List<Completable> fetch = buildMeasureRequests(measures);
        disposables.add(Completable.merge(fetch)
                        .andThen(Single.create(
                                (SingleEmitter<BodyMeasure> vx) -> emitBodyMeasureFromMap(measures,vx)))
                .onErrorResumeNext(e -> fallbackToBodyMeasure(e))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((BodyMeasure y) -> showLastBodyMeasure(y),
                                (Throwable e) -> onLastBodyMeasureError(e)));
    }


    /**
     * The error itself is ignored; every failure takes the stored-measure path.
     */
    public final SingleSource<BodyMeasure> fallbackToBodyMeasure(Throwable e) throws Exception {
        return profileRepository.getLastBodyMeasure().map(BodyMeasureMapper.Companion::toBodyMeasure);
    }

    public final void showLastBodyMeasure(BodyMeasure y) throws Exception {
        if(view != null){
            view.onActivityUpdated(y,hasScale);
        }
    }

    /**
     * The view still gets an update with a null measure, so the body card can leave its loading
     * state.
     */
    public final void onLastBodyMeasureError(Throwable e) throws Exception {
        Logger.logThrowable(TAG,"Failed to retrieve last body measure",e);

        if (view != null) {
            view.onActivityUpdated(null, hasScale);
        }
    }

    /**
     * Marks body data present when a measure arrived, rebuilds the order from flags and devices,
     * then dispatches each id in sorted order.
     */
    public final void applyWidgets(List<UserDeviceSdk> devices, List<UserDeviceSdk> sdk, BodyMeasure y) throws Exception {
        if(y != null){
            hasBodyData = true;
        }

        // applyDeviceFlags may insert id 3 at the front, so the list must be empty before it runs.
        widgetOrder.clear();

        applyDeviceFlags(devices);
        buildWidgetOrder(y,devices,sdk);
        // Ids 2 and 3 have no case here; they reach the view only through updateSelection in
        // buildWidgetOrder.
        for (Integer type : widgetOrder) {
            switch(type){
                case 4:
                    view.onActivityUpdated(y,hasScale);
                    break;
                case 6:
                    view.onUserDeviceUpdated(selectedDevice);
                    break;
                case 7:
                    view.onDevicesLoaded(sdk);
                    break;
                case 5:
                    navigateToToday();
                    break;
                case 0:
                    loadDailyActivities(Calendar.getInstance().getTime());
                    break;
                case 1:
                    loadSportsWidgetData();
                    break;
                case 8:
                    loadDailyHrWidget();
                    break;
            }
        }
    }

    public final void onWidgetsError(Throwable e) throws Exception {
        Logger.logThrowable(TAG,"configureDefaultDashboard() : Error",e);
        view.showEmptyState();
    }

    public final void assignDevice(UserDeviceSdk sdk) throws Exception {
        selectedDevice = sdk;
    }

    /**
     * Appends one 7 per inactive device, 6 for outdated firmware, then one id per card whose
     * statistics or device flag is set, writing each decision to preferences even when false. A
     * fallback and the always-present 2 follow, then the list is sorted and sent.
     */
    public final void buildWidgetOrder(BodyMeasure y,List<UserDeviceSdk> devices,List<UserDeviceSdk> sdk) {
        // Zero is the same id that applyWidgets dispatches to loadDailyActivities.
        Integer wrapId  = 0;
        for (int i = 0;i < sdk.size();i++){
            widgetOrder.add(7);
        }
        if(selectedDevice != null && !selectedDevice.isDeviceLastFirmware()) {
            widgetOrder.add(6);
        }

        if(hasDayWidget || hasDayDevice){
            widgetOrder.add(wrapId);
        }
        preferences.setBooleanPreference(hasDayWidget || hasDayDevice, "PREF_DAY_WIDGET");

        if (hasDailyHrWidget){
            widgetOrder.add(8);
        }
        preferences.setBooleanPreference(hasDailyHrWidget, "PREF_DAILY_HR_WIDGET");
        if(hasNightWidget || hasNightDevice){
            widgetOrder.add(5);
        }
        preferences.setBooleanPreference(hasNightWidget || hasNightDevice, "PREF_NIGHT_WIDGET");

        if(hasSportWidget || hasSportDevice){
            widgetOrder.add(1);
        }
        preferences.setBooleanPreference(hasSportWidget || hasSportDevice, "PREF_SPORT_WIDGET");

        if(hasBodyData || hasScale){
            widgetOrder.add(4);

            if (view != null) {
                view.onActivityUpdated(y, hasScale);
            }
        }
        preferences.setBooleanPreference(hasBodyData || hasScale, "PREF_BODY_WIDGET");

        // Fall back to the day widget when nothing else would be shown
        if((widgetOrder.size() == 1 && !devices.isEmpty())
            ||(widgetOrder.isEmpty() && devices.isEmpty())){
            widgetOrder.add(wrapId);
            preferences.setBooleanPreference(true, "PREF_DAY_WIDGET");
        }

        // Added on every build, so the list the view receives is never empty.
        widgetOrder.add(2);

        sortWidgets();

        if(view != null){
            view.updateSelection(widgetOrder);
        }
    }

    public final void sortWidgets() {
        // Collections.sort is stable, so repeated ids such as several 7s keep their relative
        // order; the final order follows the priority map, not insertion order.
        Collections.sort(widgetOrder,Comparator.comparing(WidgetPriority.getOrder()::get));
    }

    /**
     * Lets a failed scale lookup complete, so the rest of loadScaleWidgets still runs without a
     * scale.
     */
    public static CompletableSource completeOnError(Throwable e) throws Exception {
        return Completable.complete();
    }

    public final void setSelectedDevice(UserDeviceSdk sdk) throws Exception {
        selectedDevice = sdk;
    }

    /**
     * The device itself is not kept; only hasScale changes.
     */
    public final void enableScale(UserDeviceSdk2 sdk) throws Exception {
        hasScale = true;
    }

    /**
     * Maps enabled configs to type ids in stored order, then inserts 6 and one 7 per device at the
     * front and appends 2; no sort is applied. Example: enabled [0, 1], outdated firmware, two
     * inactive devices, two user devices including a scale, idle: [0,1] becomes [6,0,1], then
     * [7,7,6,0,1,2], then [3,7,7,6,0,1,2].
     */
    public final SingleSource<List<Integer>> buildWidgetList(List<UserDeviceSdk> devices, List<DatabaseWidgetConfig> configs) throws Exception {
        List<Integer> list = new ArrayList<>();
        for (DatabaseWidgetConfig config : configs){
            if(config.isWidgetEnabled()){
                list.add(WidgetConfigType.fromDatabaseType(config.getConfigType()).getTypeId());
            }
        }
        if(selectedDevice != null && !selectedDevice.isDeviceLastFirmware())
         {
            list.add(0,6);
        }
        for (int i = 0;i < devices.size();i++){
            list.add(0,7);
        }
        list.add(2);

        // Captured when the list is built, not when the device count arrives.
        boolean isSynchronized = isSyncIdle();
        String userId = userSession.getAccountId();

        return deviceRepository.countUserDevices(userId).flatMap(integer -> {
            if(integer > 0){
                return deviceRepository.findDeviceForUser(userId, ConfigDeviceModel.SCALE700.name()).flatMap(scaleDevice -> {
                    if(integer > 1 && isSynchronized){
                        list.add(0,3);
                    }
                    return Single.just(list);
                }).onErrorResumeNext(error -> {
                    // No scale found means every linked device counts toward id 3, so it only
                    // needs sync to be idle; any other lookup error fails the whole list.
                    if(error instanceof NoSuchElementException){
                        if(isSynchronized){
                            list.add(0,3);
                        }
                        return Single.just(list);
                    }
                    return Single.error(error);
                });
            }else{
                return Single.just(list);
            }
        });

    }

    /**
     * The devices list is read only inside flatMap, after the earlier steps of loadScaleWidgets
     * have filled it, even though this Single is assembled before they run.
     */
    public final Single<List<Integer>> loadWidgetConfigs(final List<UserDeviceSdk> devices) {
        return profileRepository.getWidgetConfigs().observeOn(Schedulers.io())
                .flatMap(widgets -> buildWidgetList(devices,widgets));

    }

    /**
     * Takes the activities from getActivitiesWithPage(3), completes them through
     * getActivitiesForPeriod, then keeps up to three distinct activities, newest first, as display
     * items.
     */
    public final void loadSportsWidgetData() {
        Disposable dis = activityRepository.getActivitiesWithPage(3).flatMapSingle(l -> loadLimitedActivities(l))
                .map(l -> sortAndLimitActivities(l))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSportsWidget,DashboardWidgetsPresenter::logLoadDataError);
        disposables.add(dis);
    }

    public static Boolean isSameActivity(IActivityLinkdata activity, IActivityLinkdata other) {
        // An activity with a null id never matches, so such activities are never merged as
        // duplicates.
        return activity.getId() != null && activity.getId().equals(other.getId());
    }

    public static List sortAndLimitActivities(List list) throws Exception {
        List distinct = IterableUtils.distinctWith(list, DashboardWidgetsPresenter::isSameActivity);
        ActivityXMLMethods.sortActivitiesDescDate(distinct);
        return ActivityItemBuilder.buildItems(IterableUtils.take(distinct, 3), false, false, true);
    }

    public static void logLoadDataError(Throwable e) throws Exception {
        Logger.logThrowable(TAG, "LoadData Error", e);
    }

    /**
     * Uses the same moment as start and end, so only activities of the current day are requested,
     * then turned into view models.
     */
    public final void loadDailyActivities(final Date now){
        Disposable dis = activityRepository.getActivitiesWithFallback(now, now,false)
                .flatMapSingle(l -> loadActivitiesForDate(now, l))
                .map(activities -> toViewModels(activities))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<DailyDataItem>>() {
                    @Override
                    public void onNext(List<DailyDataItem> viewModel) {
                        if(view != null) {
                            view.showWeights(viewModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logThrowable(TAG, "", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        disposables.add(dis);
    }

    /**
     * Without the feature flag set to TRUE (null counts as off), only sport id 402 entries are
     * kept. When any 402 entry is an ActivityImportLinkdataJSON, 402 entries that are not of that
     * type are dropped. Example, flag on: [402 stored, 402 import JSON, sport 1] becomes [402
     * import JSON, sport 1].
     */
    public final List<DailyDataItem> toViewModels(List<IActivityLinkdata> activities) {
        List<DailyDataItem> vm = new ArrayList<>();
        boolean isExpeditea = false;
        for(IActivityLinkdata activity : activities){
            boolean isSdv = activity.getSportId() == 402;
            if(!Boolean.TRUE.equals(FeatureFlags.enabled) && !isSdv){
                continue;
            }
            if(isSdv && activity instanceof ActivityImportLinkdataJSON){
                isExpeditea = true;
            }

            ActivitySummary summary = ActivitySummaryParser.toActivity(activity);
            DailyDataItem viewModel = new DailyDataItem();
            viewModel.setSportId(summary.getSportId());
            viewModel.setStartDate(summary.getStartDate());
            viewModel.setDuration(summary.getDuration());
            viewModel.setDistance(summary.getDistance());
            viewModel.setCalories(summary.getCalories());
            viewModel.setSteps(summary.getStepsNumber());
            viewModel.setDaily(isSdv);
            viewModel.setNotImported(activity instanceof ActivityImportLinkdataJSON);
            vm.add(viewModel);
        }
        if(isExpeditea){
            Logger.debug(TAG, "getViewModels() : Found a not imported daily activity so remove older ones if present");
            List<DailyDataItem> filter = new ArrayList<>();
            for(DailyDataItem viewModel : vm){
                // Keep not sdv ones
                if(!viewModel.isDaily()){
                    filter.add(viewModel);
                }else if(viewModel.isNotImported()){
                    filter.add(viewModel);
                }
                // keep only those with the flag
            }
            return filter;
        }
        return vm;
    }

    public final SingleSource<List<IActivityLinkdata>> loadActivitiesForDate(Date now, List<IActivityLinkdata> dl) throws Exception {
        return activityRepository.getActivitiesInRange(dl,now, now,false);
    }


    public final SingleSource<List<IActivityLinkdata>> loadLimitedActivities(List<IActivityLinkdata> l) throws Exception {
        return activityRepository.getActivitiesForPeriod(l, 3);
    }

    public final void loadScaleWidgets() {
        // Clears again because this is also reached from onManualWeighingChanged outside reload.
        disposables.clear();
        final List<UserDeviceSdk> devices = new ArrayList<>();
        final Disposable widgets = deviceRepository.findDeviceForUser(userSession.getAccountId(), ConfigDeviceModel.SCALE700.name())
                .doOnSuccess(this::enableScale)
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(DashboardWidgetsPresenter::completeOnError)
                .andThen(schedulerIo.getSelectedDevice())
                .doOnSuccess(this::setSelectedDevice)
                .ignoreElement()
                .andThen(mainScheduler.getInactiveDevices())
                .doOnSuccess(devices::addAll)
                .ignoreElement()
                .observeOn(Schedulers.io())
                .andThen(sleepDataSource.execute().ignoreElement().onErrorComplete())
                .andThen(loadWidgetConfigs(devices))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((List<Integer> list) -> applyWidgetOrder(devices,list),
                                this::onConfigureError);
        disposables.add(widgets);
    }

    public final void onConfigureError(Throwable e) throws Exception {
        Logger.logThrowable(TAG,"",e);
        view.showEmptyState();
    }

    /**
     * False yields a BluetoothDisabledException, which onWeighingError turns into the
     * Bluetooth-off error on screen.
     */
    public final SingleSource<UserDeviceSdk2> fetchScaleDevice(Boolean aBoolean) throws Exception {
        if (Boolean.TRUE.equals(aBoolean)) {
            return deviceRepository.findDeviceForUser(userSession.getAccountId(),
                    ConfigDeviceModel.SCALE700.name());
        }
        return Single.error(new BluetoothDisabledException());
    }

    /**
     * Unlike applyWidgets, the stored order is used unsorted, and id 4 starts its own body-measure
     * fetch through loadBodyWidget instead of a measure already loaded.
     */
    public final void applyWidgetOrder(List<UserDeviceSdk> inactiveDevices, List<Integer> list) throws Exception {
        widgetOrder = list;
        view.updateSelection(widgetOrder);
        for (Integer type : widgetOrder) {
            switch(type){
                case 0:
                    loadDailyActivities(Calendar.getInstance().getTime());
                    break;
                case 1:
                    loadSportsWidgetData();
                    break;
                case 4:
                    loadBodyWidget();
                    break;
                case 6:
                    view.onUserDeviceUpdated(selectedDevice);
                    break;
                case 7:
                    view.onDevicesLoaded(inactiveDevices);
                    break;
                case 5:
                    navigateToToday();
                    break;
                case 8:
                    loadDailyHrWidget();
                    break;
            }
        }
    }

    public final void navigateToToday() {
        navigator.loadDay(Calendar.getInstance().getTime(), this);
    }

    public final void showScaleDevice(UserDeviceSdk sdk) throws Exception {
        if(view != null) {
            view.openGetWeight(sdk);
        }
    }

    /**
     * Only the Bluetooth case is shown to the user; every other error is just logged.
     */
    public final void onWeighingError(Throwable e) throws Exception {
        Logger.logThrowable(TAG, "", e);
        if (e instanceof BluetoothDisabledException) {
            if(view != null){
                view.showError(GenericError.WEIGHING_BLUETOOTH_OFF);
            }
        }
    }

    public final void showSportsWidget(List<DiffableItem> list) throws Exception {
        Logger.debug(TAG, "loadSportsDataForWidget.... size : " + list.size());
        if(view != null) {
            view.onActivitiesLoaded(list);
        }
    }

    @Override
    public void openActivity(IActivityLinkdata activity) {
        int id  = activity.getSportId();
        // The physical device lookup runs on the calling thread; when no device matches, the model
        // passed on is null.
        UserDevice userDevice = activity.getUserDevice(LinkdataMapper.INSTANCE.toUserDevices(deviceRepository.getPhysicalDevices(userSession.getAccountId())));
        String model;
        if(userDevice != null){
            model = userDevice.getModel();
        } else {
            model = null;
        }

        // Pending activities open by database id with the last argument false; all others open by
        // their id with true.
        if(activity.getStatus() == IActivityLinkdata.Status.PENDING){
            if(activity.getSportId() == Sports.Sport.UNKNOWN.getCode()){
                view.openActivityDetail(activity.getDatabaseId(),model,id,false);
            }else{
                view.openActivityDetail(activity.getDatabaseId(),model,id,false);
            }
        }else{
            view.openActivityDetail(activity.getId(),model,id,true);
        }
    }

    @Override
    public void onActivitySummary(List<ActivitySummary> list, List<MeasureEntry> measures, long dateStart) {
        // The night card takes the night's deep, light, REM and awake times.
        long deep = 0;
        long light = 0;
        long rem = 0;
        long awake = 0;
        // Sums every entry; an empty list sends four zeros. The summary list and start date are
        // not used.
        for (MeasureEntry m : measures){
            deep += m.getDeepDuration();
            light += m.getLightDuration();
            rem += m.getRemDuration();
            awake += m.getAwakeDuration();
        }

        view.onStatsChanged(deep,light,rem,awake);
    }

    public final void showHeartRateData(WeightedHeartRateData data) throws Exception {
        Logger.debug(TAG, "Data= " + data);
        view.onRangeInserted(data.getMeanHeartRate(), data.getMaxHeartRate());
    }

    public final void showNoHeartRateData() throws Exception {
        Logger.debug(TAG, "fetchHeartRateWeightedAverageUseCase() => No data");
        view.onDataCleared();
    }

    public static void logHeartRateAverageError(Throwable e) throws Exception {
        Logger.warning(TAG, "fetchHeartRateWeightedAverageUseCase() => error : " + e.toString());
    }

    public final void showSevenDaysAverage(AverageSummary data) throws Exception {
        Logger.debug(TAG, "Data= " + data);
        // Math.round rounds halves up, so an average of 61.5 shows as 62.
        view.onRangeRemoved(Math.round(data.getAverageHeartRate().floatValue()), Math.round(data.getRestingHeartRate().floatValue()));
    }

    public final void showNoSevenDaysData() throws Exception {
        Logger.debug(TAG, "fetchSevenDaysAverageHrUseCase() => No data");
        view.resetList();
    }

    public static void logSevenDaysAverageError(Throwable e) throws Exception {
        Logger.warning(TAG, "fetchSevenDaysAverageHrUseCase() => error : " + e.toString());
    }

    @Override
    public void onLoadFailed() {
        Log.e("onLoadingFailed", "");
    }

    /**
     * Starts two independent loads, today's heart rates and the weekly summary; completing with no
     * value calls the matching no-data handler, while an error is only logged and leaves that part
     * of the view unchanged.
     */
    public final void loadDailyHrWidget() {
        Logger.debug(TAG, "loadDailyHrDataForWidget");
        disposables.add(heartRateUseCase.loadDayHeartRates(LocalDate.now())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> showHeartRateData(data),
                                error -> logHeartRateAverageError(error),
                                () -> showNoHeartRateData()));
        disposables.add(sevenDaysUseCase.getWeeklySummary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> showSevenDaysAverage(data),
                   error -> logSevenDaysAverageError(error),
                   () -> showNoSevenDaysData()));
    }

    public final List<Completable> buildMeasureRequests(Map<Integer, UserMeasureJSON> measures) {
        List<Completable> fetch = new ArrayList<>();
        // One request per datatype; emitBodyMeasure reads these same four keys back from the map.
        final int[] dataType = new int[]{181,182,184,185};
        for( int i=0 ;i <4; i++) {
            int type = dataType[i];
            // Each request writes its first measure into the shared map and then completes, so
            // merge finishes only once all four have been handled.
            fetch.add(measureRepository.fetchMeasuresForTypes(type).flatMapCompletable(el -> storeLatestMeasure(measures, el)));
        }
        return fetch;
    }

    @Override
    public void scrollToBodyWidget() {
        // indexOfBodyWidget gives 0 both when the body card is first and when it is absent, so
        // neither case scrolls.
        int i = indexOfBodyWidget();
        if(i != 0){
            view.scrollToPosition(i);
        }
    }

    public int indexOfBodyWidget(){
        for(int i = 0; i <widgetOrder.size();i++){
            if(widgetOrder.get(i) == 4){
                return i;
            }
        }
        return 0;
    }

    /**
     * Sets device flags by model; models not listed leave flags unchanged. Afterwards, while sync
     * is idle, id 3 goes to the front when there is at least one device besides a scale: a scale
     * plus a watch qualifies, a scale alone does not. hasScale may already be true from an earlier
     * enableScale call.
     */
    public final void applyDeviceFlags(List<UserDeviceSdk> devices) {
        for (UserDeviceSdk device : devices) {
            switch(device.getAppModel()){
                case ONCOACH100:
                case ONCOACH900:
                    hasDayDevice   = true;
                    hasNightDevice = true;
                    hasSportDevice = true;
                    break;
                case ONCOACH900HR:
                case IDO_ID205L:
                case CW900GPS:
                case CW900GPS2:
                case CW500M:
                case CW500S:
                    hasDayDevice     = true;
                    hasNightDevice   = true;
                    hasSportDevice   = true;
                    hasDailyHrWidget = true;
                    break;
                case KIPRUN550:
                    hasDayDevice     = true;
                    hasSportDevice   = true;
                    hasDailyHrWidget = true;
                    break;
                case BC900:
                case BC900LEV:
                case ONMOVE200:
                case ONMOVE220:
                case ONMOVE500:
                case KIPRUN500:
                case BC100:
                    hasSportDevice = true;
                    break;
                case SCALE700:
                    hasScale = true;
                    break;
                default:
                    break;
            }
        }
        boolean isSynchronized = isSyncIdle();
        if(((hasScale && devices.size()>1) || (!hasScale && !devices.isEmpty())) && isSynchronized){
            widgetOrder.add(0,3);
        }
    }


    public final boolean isSyncIdle() {
        return syncManager.getState() == SynchronizationStateType.SYNC_STATE_IDLE;
    }

    /**
     * An empty list leaves the map as it was; the key is the measure's own datatype id, and a
     * later measure with the same id replaces the earlier one.
     */
    public static CompletableSource storeLatestMeasure(Map<Integer, UserMeasureJSON> measures, List<UserMeasureJSON> el) throws Exception {
        if (!el.isEmpty()) {
            UserMeasureJSON last = el.get(0);
            measures.put(last.getDatatypeId(),last);
        }
        return Completable.complete();
    }

    public final void emitBodyMeasures(Map<Integer, UserMeasureJSON> measures, SingleEmitter<BodyMeasure> v) throws Exception {
        emitBodyMeasure(v, measures);
    }

    public final void emitBodyMeasureFromMap(Map<Integer, UserMeasureJSON> measures, SingleEmitter<BodyMeasure> v1) throws Exception {
        emitBodyMeasure(v1, measures);
    }

    /**
     * Weight decides everything: without the 181 entry, NoSuchElementException is emitted, which
     * both callers treat as no body data. Other values are copied only when their date string
     * equals the weight's date exactly.
     */
    public final void emitBodyMeasure(SingleEmitter<BodyMeasure> v, Map<Integer, UserMeasureJSON> measures) {
        UserMeasureJSON weight    = measures.get(181);
        UserMeasureJSON body      = measures.get(182);
        UserMeasureJSON muscle    = measures.get(184);
        UserMeasureJSON imc       = measures.get(185);
        if(weight != null) {
            String date = weight.getDate();
            BodyMeasure y = new BodyMeasure();
            // The cast truncates toward zero, so a weight of 72.8 is stored as 72.
            y.setWeight((int) weight.getValue());
            if(body != null && date.equals(body.getDate())){
                y.setBodyFat(body.getValue());
            }
            if(muscle != null && date.equals(muscle.getDate())){
                y.setMusclePercentage(muscle.getValue());
            }
            if(imc != null && date.equals(imc.getDate())){
                y.setImc(imc.getValue());
            }

            // If datatype 181 (weight) is available
            OffsetDateTime actualDate = OffsetDateTime.parse(
                    date,
                    DateTimeFormatter.ISO_OFFSET_DATE_TIME);

            // Converting via the instant applies the offset, so equal instants written with
            // different offsets give the same milliseconds.
            Date trueDate = new Date(actualDate.toInstant()
                    .toEpochMilli());

            Logger.debug(TAG,"date="+date+" trueDate="+actualDate);

            y.setMeasureDate(trueDate.getTime());
            v.onSuccess(y);
        } else {
            v.onError(new NoSuchElementException());
        }
    }
}
