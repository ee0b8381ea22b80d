/*
 * Drives a sport picker for an activity. It loads the last sport choice, shows a sorted list of
 * localized sport names, and on confirmation either returns the chosen sport's code or reloads the
 * activity with the new sport and returns its ids. setPresenter attaches the view. showSport
 * records the target activity, by numeric id or by name, and starts the sport-choice lookup, whose
 * result reaches showSports. showCount then selects a sport by its index in the sorted list, and
 * hideContent finishes. The fields carry state between these calls, and dispose cancels the
 * running reload and the sport-choice subscriptions.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import android.content.Context;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.log.Logger;

import java.text.Normalizer;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class SportSelectionPresenter implements ActivationListView
{
    public final Context context;
    public final DatabaseDeviceManager deviceRepository;
    public final DatabaseActivitiesManager activityRepository;
    public final LinkdataRepository linkdataService;
    public final AccountProvider accountProvider;
    public final SchedulerProvider syncManager;
    public final SportChoiceRepository sportChoiceRepository;
    public final SportEventBus sportFilter;
    /**
     * Null until setPresenter. Methods that check it for null skip their UI calls while it is
     * unset.
     */
    public SportSelectionView view;
    /**
     * Holds only the latest reload started by hideContent. Setting a new one disposes the previous
     * one, and showContent disposes the current one.
     */
    public SerialDisposable requestDisposable;
    public final CompositeDisposable subscriptions;
    /**
     * Set by showSport. In hideContent it decides whether the activity is reloaded or only the
     * sport code is returned.
     */
    public boolean forceReload = false;
    /**
     * Set by setSelectable. It is passed to the sport-choice lookup and to the sport update, and
     * it turns on the sync step during a reload.
     */
    public boolean syncRequired = false;
    /**
     * buildActivitySource uses this id only when it is greater than 0, so null and 0 both mean no
     * id.
     */
    public Long activityId;
    public Sports.Sport selectedSport;
    public String activityName;
    /**
     * Null until showSports. showCount indexes into it, so showSports must run before showCount.
     */
    public List<Sports.Sport> sports;

    public SportSelectionPresenter(Context context,
                                   DatabaseDeviceManager deviceRepository,
                                   DatabaseActivitiesManager activityRepository,
                                   LinkdataRepository linkdataService,
                                   AccountProvider accountProvider,
                                   SchedulerProvider syncManager,
                                   SportChoiceRepository sportChoiceRepository,
                                   SportEventBus sportFilter) {
        this.context = context;
        this.deviceRepository = deviceRepository;
        this.activityRepository = activityRepository;
        this.linkdataService = linkdataService;
        this.accountProvider = accountProvider;
        this.syncManager = syncManager;
        this.sportChoiceRepository = sportChoiceRepository;
        this.sportFilter = sportFilter;
        this.subscriptions = new CompositeDisposable();
        this.requestDisposable = new SerialDisposable();
    }

    @Override
    public void setPresenter(SportSelectionView presenter) {
        this.view = presenter;
    }

    @Override
    public void showSport(String value, boolean isName, com.torrodex.decathlonconnect.data.model.Sports.Sport sport, boolean forceReload) {
        this.forceReload = forceReload;
        if (isName){
            this.activityName = value;
        }else {
            // A value that is not a number, such as "abc", is logged and stored as 0.
            // buildActivitySource treats 0 as no id, so the name path or an error follows.
            try {
                activityId =  Long.parseLong(value);
            } catch (NumberFormatException e) {
                Logger.logError("SportSelectionPresenter", "", e);
                activityId = 0L;
            }
        }
        if(view != null) {
            view.showProgress();
            // The last sport choice is read on the io scheduler and delivered on the main thread.
            // onSportChosen fills the list, and onSportError only logs and hides progress.
            subscriptions.add(sportChoiceRepository
                    .observeSport(syncRequired, sport)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onSportChosen, this::onSportError));
        }
    }

    @Override
    public void showContent() {
        // Cancels a pending reload so that its result cannot reach the view after the view is
        // closed.
        disposeQuietly(requestDisposable.get());
        if (view != null) {
            view.close();
        }
    }

    @Override
    public void hideContent() {
        if (view != null) {
            view.showProgress();
        }

        // Devices are resolved before the chain starts so that onLinkdataLoaded can match the
        // reloaded activity to a device model.
        List<UserDevice> devices = deviceRepository.getPhysicalDevices(accountProvider.getAccountId()).stream()
                .map(LinkdataMapper.INSTANCE::toUserDevice)
                .collect(Collectors.toList());

        if (forceReload){
            Single<IActivityLinkdata> activitySource = buildActivitySource();

            // The steps run in order: build the activity with the chosen sport, run the sport
            // update, run the optional sync, then deliver on the main thread. A failure in any
            // step skips the remaining steps and goes to onLoadError.
            Disposable request = activitySource
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap(linkdata -> fetchSportInfo(linkdata))
                    .observeOn(Schedulers.io())
                    .flatMap(linkdata -> syncIfNeededThenPass(linkdata))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(linkdata -> this.onLinkdataLoaded(devices, linkdata), e -> this.onLoadError(e));

            // Putting a new request in the serial slot disposes any earlier reload that is still
            // running.
            requestDisposable.set(request);
        }else {
            if (view != null) {
                // selectedSport must already be set by showSports or showCount, or this throws.
                view.returnSportId(selectedSport.getCode());
            }
        }
    }

    @Override
    public void setSelectable(boolean selectable) {
        this.syncRequired = selectable;
    }

    @Override
    public void showCount(int count) {
        // count is an index into the sorted list built by showSports, not into
        // Sports.Sport.values(). An index outside that list throws.
        this.selectedSport = sports.get(count);
    }

    @Override
    public void dispose() {
        requestDisposable.dispose();
        subscriptions.dispose();
    }

    /**
     * Sorts the available sports by localized name and shows them with the given sport selected
     *
     * @param selectedSportNum sport to select in the list
     */
    public final void showSports(Sports.Sport selectedSportNum) {
        this.selectedSport = selectedSportNum;
        // The filter keeps the sports that are not in Sports.EXCLUDED. The sort compares lowercased NFD names, so
        // accented names sort next to their unaccented base letters.
        this.sports = Arrays.stream(Sports.Sport.values()).filter(SportSelectionPresenter::isSportExcluded).sorted(this::compareSportNames).collect(Collectors.toList());
        // The names sent to the view are the same lowercased NFD strings used for sorting, and
        // they match sports index by index.
        String[] sportsNames = sports.stream().map(this::localizedSportName).toArray(SportSelectionPresenter::newStringArray);
        // A sport not in the list, such as an excluded one or null, gives -1, and the list opens
        // on its first entry. selectedSport still keeps the given sport.
        final int selectedSportIndex = sports.indexOf(selectedSportNum);

        if (view != null) {
            view.showSportList(sportsNames, selectedSportIndex == -1 ? 0 : selectedSportIndex);
        }
    }

    public final Single<IActivityLinkdata> buildActivitySource() {
        List<UserDevice> devices = deviceRepository.getPhysicalDevices(accountProvider.getAccountId()).stream()
                .map(LinkdataMapper.INSTANCE::toUserDevice)
                .collect(Collectors.toList());

        // An id greater than 0 takes priority over a name. With neither, the source fails with an
        // IllegalStateException created at subscription. Both paths read selectedSport, so it must
        // already be set.
        if (activityId != null && activityId > 0) {
            return fetchActivityById(activityId, selectedSport.getCode(), devices);
        }

        if (activityName != null){
            return fetchActivityByQuery(activityName, selectedSport.getCode(), devices);
        }

        return Single.error(IllegalStateException::new);
    }

    /**
     * Local path: load the stored import, convert it, set the sport id, then name it from that
     * sport. The name step depends on the sport id set just before it. The activity is then paired
     * with devices through the service, and both halves are saved.
     */
    public final Single<IActivityLinkdata> fetchActivityById(long id, int sportNum, List<UserDevice> devices) {
        return activityRepository
                .getImportActivityById(id)
                .map(ActivityDatabaseMapper.INSTANCE::fromDatabase)
                .flatMap(linkdata -> assignSportId(sportNum, linkdata))
                .flatMap(linkdata -> createNamedLinkdata(linkdata))
                .flatMap(linkdata -> attachDevices(devices, linkdata))
                .flatMap(pair -> updateLinkdata(pair));
    }

    /**
     * Remote path: fetch the full activity by query, convert it to an import with the devices, set
     * the sport id, and update it with devices through the service. The second half of the pair is
     * then saved and emitted. No name is assigned on this path.
     */
    public final Single<IActivityLinkdata> fetchActivityByQuery(String query, int sportNum, List<UserDevice> devices) {
        return linkdataService
                .fetchActivityDetail(query)
                .flatMap(fullActivity -> importFromJson(devices, fullActivity))
                .flatMap(linkdata -> assignSportIdFromJson(sportNum, linkdata))
                .flatMap(linkdata -> attachDevicesFromJson(devices, linkdata))
                .flatMap(pair -> saveFromJson(pair));
    }

    public final Single<IActivityLinkdata> assignSportId(int sportNum, IActivityLinkdata linkdata) {
        return createSportLinkdata(linkdata, sportNum);
    }

    public final Single<IActivityLinkdata> createNamedLinkdata(IActivityLinkdata linkdata) {
        return Single.create(emitter -> assignName(linkdata, emitter));
    }

    public final Single<IActivityLinkdata> createSportLinkdata(IActivityLinkdata linkdata, int sportNum) {
        return Single.create(emitter -> applySportId(linkdata, sportNum, emitter));
    }

    public final Single<LinkdataPair<IActivityLinkdata, IActivityLinkdata>> attachDevices(List<UserDevice> devices, IActivityLinkdata linkdata) {
        return linkdataService.pairActivityWithDevice(linkdata, devices);
    }

    public final Single<IActivityLinkdata> updateLinkdata(LinkdataPair<IActivityLinkdata, IActivityLinkdata> pair) {
        // Deferred so that the save chain for this pair is built only when the outer chain
        // subscribes to it.
        return Single.defer(() -> saveAndCombine(pair));
    }

    /**
     * Raw pair, as pairActivityWithDevice makes it: the server's copy first, the import second.
     * The import goes through saveLinkdata and the server's copy through persistActivity, and only
     * the server's copy is emitted.
     */
    public final SingleSource<IActivityLinkdata> saveAndCombine(LinkdataPair pair) throws Exception {
        IActivityLinkdata linkdata = (IActivityLinkdata) pair.getSecond();
        IActivityLinkdata res = (IActivityLinkdata) pair.getFirst();

        // The steps run strictly in sequence: saveLinkdata on the import, then persistActivity on
        // the server's copy, then emit the server's copy. An error in either save ends the chain
        // before anything is emitted.
        return saveActivityCompletable(linkdata)
                .andThen(persistActivity(res))
                .andThen(Single.just(res));
    }

    public final Single<IActivityLinkdata> importFromJson(List<UserDevice> devices, ActivityFullLinkdataJSON fullActivity) {
        return buildImportActivity(fullActivity, devices);
    }

    public final Single<IActivityLinkdata> assignSportIdFromJson(int sportNum, IActivityLinkdata linkdata) {
        return createSportLinkdata(linkdata, sportNum);
    }

    public final Single<LinkdataPair<IActivityLinkdata, IActivityLinkdata>> attachDevicesFromJson(List<UserDevice> devices, IActivityLinkdata linkdata) {
        return linkdataService.updateActivityWithDevice(linkdata, devices);
    }

    public final Single<IActivityLinkdata> saveFromJson(LinkdataPair<IActivityLinkdata, IActivityLinkdata> pair) {
        // The second element of the pair is both persisted and emitted.
        return persistActivity(pair.getSecond()).andThen(Single.just(pair.getSecond()));
    }

    public final void onLinkdataLoaded(List<UserDevice> devices, IActivityLinkdata linkdata) throws Exception {
        if (view != null) {
            // If no device matches, the device name is null and no error is raised.
            final UserDevice activityDevice = linkdata.getUserDevice(devices);
            String deviceName = null;
            if (activityDevice != null) {
                deviceName = activityDevice.getModel();
            }
            view.hideProgress();
            // activityId is passed as stored, so it is null when only a name has ever been given.
            view.returnActivityResult(activityId , linkdata.getId(), deviceName);
        }
    }

    public final void onLoadError(Throwable throwable) throws Exception {
        if (view != null) {
            view.hideProgress();
            // The message is throwable.toString(), which is the exception's class name followed by
            // its message, if it has one.
            view.showError(throwable.toString());
        }
    }

    public final Single<IActivityLinkdata> buildImportActivity(ActivityFullLinkdataJSON fullActivity, List<UserDevice> devices) {
        return Single.create(emitter -> convertFullActivity(fullActivity, devices, emitter));
    }

    public final Completable syncIfNeeded(boolean performSync) {
        // With performSync false this completes at once. Otherwise it waits for the sync to finish
        // and ignores the value it produces.
        Completable completable = Completable.complete();
        if (performSync) {
            completable = syncManager.execute().ignoreElement().hide();
        }
        return completable;
    }

    public final Completable persistActivity(IActivityLinkdata linkdata) {
        // Completes when the repository's deleteSimpleActivity call for this activity's id
        // completes.
        return activityRepository.deleteSimpleActivity(linkdata.getId());
    }

    public final Completable saveActivityCompletable(IActivityLinkdata linkdata) {
        return Completable.create(emitter -> saveLinkdata(linkdata, emitter));
    }

    public final void saveLinkdata(IActivityLinkdata linkdata, CompletableEmitter emitter) throws Exception {
        // The activity is converted to its database form first. An exception thrown here becomes
        // the completable's error, and onComplete is not reached.
        activityRepository.deletePostLinkdata(ActivityDatabaseMapper.INSTANCE.toDatabase(linkdata));
        emitter.onComplete();
    }

    public final void onSportChosen(Sports.Sport choice) throws Exception {
        view.hideProgress();
        // Progress is hidden before the list is built, and the chosen sport becomes the
        // preselected entry.
        showSports(choice);
    }

    public final void onSportError(Throwable throwable) throws Exception {
        Logger.logThrowable("SportSelectionPresenter", "SportSelectionPresenter threw an error while retrieving last sport choice", throwable);
        view.hideProgress();
    }

    public final SingleSource<IActivityLinkdata> syncIfNeededThenPass(IActivityLinkdata linkdata) throws Exception {
        // Waits for the optional sync, then emits the same linkdata unchanged.
        return syncIfNeeded(syncRequired).andThen(Single.fromCallable(() -> SportSelectionPresenter.passThroughLinkdata(linkdata)));
    }

    public final SingleSource<IActivityLinkdata> fetchSportInfo(IActivityLinkdata linkdata) throws Exception {
        // The sport update uses syncRequired and selectedSport, and the linkdata passes through
        // unchanged once the update completes.
        return sportFilter.createSportUpdate(syncRequired, selectedSport).andThen(Single.fromCallable(() -> SportSelectionPresenter.returnLinkdata(linkdata)));
    }

    /**
     * Called by the presenter to assign a name to the activity
     *
     * @param linkdata The activity to be manipulated
     * @param emitter  The emitter to notify exceptions or result
     */
    public final void assignName(IActivityLinkdata linkdata, SingleEmitter<IActivityLinkdata> emitter) throws Exception {
        // The name comes from linkdata.getSportId(), so this step relies on the sport id having
        // been set earlier in the chain.
        linkdata.setName(SportNames.fromSportId(context, linkdata.getSportId()));
        emitter.onSuccess(linkdata);
    }

    /* Utility methods */

    public static IActivityLinkdata returnLinkdata(IActivityLinkdata linkdata) throws Exception {
        return linkdata;
    }

    public static IActivityLinkdata passThroughLinkdata(IActivityLinkdata linkdata) throws Exception {
        return linkdata;
    }

    /**
     * Array constructor for Stream.toArray. size is the number of sports in the list.
     */
    public static String[] newStringArray(int size) {
        return new String[size];
    }

    public final void disposeQuietly(Disposable disposable) {
        // Null handles and handles that are already disposed are skipped.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Sets the sport id on the activity and emits it
     *
     * @param linkdata  The activity to be manipulated
     * @param sportNum  The sport num to be applied to the activity
     * @param emitter   Receives the updated activity
     */
    public static void applySportId(IActivityLinkdata linkdata, int sportNum, SingleEmitter<IActivityLinkdata> emitter) throws Exception {
        linkdata.setSportId(sportNum);
        emitter.onSuccess(linkdata);
    }

    public static void convertFullActivity(ActivityFullLinkdataJSON fullActivity, List<UserDevice> devices, SingleEmitter<IActivityLinkdata> emitter) throws Exception {
        if (fullActivity != null) {
            // A null full activity ends the single with an error instead of calling toImport on
            // null.
            emitter.onSuccess(fullActivity.toImport(devices));
        } else {
            emitter.onError(new Exception("fullActivityToImportActivity full activity should not be null"));
        }
    }


    public static boolean isSportExcluded(Sports.Sport s){
        // Negated membership test: true means the sport stays in the list.
        return !Sports.EXCLUDED.contains(s);
    }

    public final int compareSportNames(Sports.Sport a, Sports.Sport b) {
        // Locale.ROOT keeps the case mapping the same whatever the device locale is. For example,
        // "École" becomes "e", then a combining accent, then "cole", so it sorts before any name
        // starting with "f".
        String first = Normalizer.normalize(context.getString(a.getNameResId()).toLowerCase(Locale.ROOT), Normalizer.Form.NFD);
        String second = Normalizer.normalize(context.getString(b.getNameResId()).toLowerCase(Locale.ROOT), Normalizer.Form.NFD);
        return first.compareTo(second);
    }

    public final String localizedSportName(Sports.Sport s){
        return Normalizer.normalize(context.getString(s.getNameResId()).toLowerCase(Locale.ROOT), Normalizer.Form.NFD);
    }
}
