/*
 * Presenter for editing a loaded activity's name, start day and sport, driven through the
 * PlaybackCallbacks methods. onMessage loads the activity into the shared fields activity, name,
 * sport and calendar. onTrackChanged, onSeek and onProgressChanged edit those fields and
 * re-evaluate the save button. onPlaybackResume saves, either to the local database for PENDING
 * activities or by uploading a rebuilt import and dropping local copies. onPlaybackError deletes
 * the activity, and both save and delete end in view.finishWithResult. Save, delete, hasChanges
 * and applyEdits dereference activity and sport, so onMessage must have delivered an activity and
 * onSeek must have set a sport before those paths run. Every view call is guarded because view may
 * be null.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

import java.net.UnknownHostException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateUtils;

public class SportDetailsEditionPresenter implements PlaybackCallbacks {

    private final Context context;
    private final ActivityRepository activityRepository;
    private final LinkdataRepository networkActivityStore;
    private final DatabaseActivitiesManager databaseStore;
    private final DatabaseDeviceManager deviceRepository;
    /**
     * Stored but never read in the shown code.
     */
    private PreferencesAppManager sportProvider;
    private AccountProvider userDeviceProvider;
    private final SportEventBus sportEventBus;
    private final SchedulerProvider schedulers;

    private SportDetailsEditionViewContract view;
    private IActivityLinkdata activity;
    /**
     * Subscription of the latest activity load; onMessage replaces it and onPlaybackStart disposes
     * it.
     */
    private Disposable observerDisposable;
    /**
     * Holds the save subscription so onPlaybackStart can cancel an in-flight save.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Edited start date and time. Only year, month and day are changed by onProgressChanged, so
     * the loaded time of day is kept.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * True when the loaded sport id maps to Sports.Sport.UNKNOWN. It is forwarded to
     * sportEventBus.createSportUpdate after a successful save.
     */
    private boolean sportChanged = false;
    private String name;
    /**
     * Null until onSeek runs. onBuffering, hasChanges and applyEdits all call sport.getCode().
     */
    private Sports.Sport sport;

    public SportDetailsEditionPresenter(
            Context context,
            ActivityRepository activityRepository,
            LinkdataRepository networkActivityStore,
            DatabaseActivitiesManager databaseStore,
            PreferencesAppManager sportProvider,
            AccountProvider userDeviceProvider,
            DatabaseDeviceManager deviceRepository,
            SportEventBus sportEventBus,
            SchedulerProvider schedulers
    ) {
        this.context = context;
        this.activityRepository = activityRepository;
        this.networkActivityStore = networkActivityStore;
        this.databaseStore = databaseStore;
        this.sportProvider = sportProvider;
        this.userDeviceProvider = userDeviceProvider;
        this.deviceRepository = deviceRepository;
        this.sportEventBus = sportEventBus;
        this.schedulers = schedulers;
    }

    @Override
    public void onBuffering() {
        if (view != null) view.openSportSelection(sport.getCode());
    }

    @Override
    public void onBufferingEnd() {
        // Going through onTrackChanged clears name and also disables save, since an empty title
        // blocks it. The view is then given the emptied name.
        onTrackChanged("");
        if (view != null) view.setName(name);
    }

    @Override
    public void onPlaybackStart() {
        disposeQuietly(compositeDisposable);
        disposeQuietly(observerDisposable);
    }

    @Override
    public void onPlaybackResume() {
        // Save entry point. The two guards repeat the conditions updateSaveButton uses, so a call
        // with save disabled does nothing.
        Logger.debug("SportDetailsEditionPresenter", "onSaveButtonClicked sport=" + sport + " date=" + new Date(calendar.getTimeInMillis()) + " name=" + name);
        if (isTitleEmpty()) {
            Logger.info("SportDetailsEditionPresenter", "Title can't be empty!");
            return;
        }
        if (!hasChanges()) {
            Logger.info("SportDetailsEditionPresenter", "No modifications to save");
            return;
        }

        Logger.debug("SportDetailsEditionPresenter", "Let's go!");
        showLoading();

        // The remote chain is assembled first. The PENDING branch swaps it out before anything
        // subscribes.
        Completable saveCompletable = fetchActivityChain();
        // For PENDING activities the edits are written straight into the in-memory activity and
        // stored locally. The old values are captured so doOnError can roll the object back. For
        // example, if a rename from "Run" to "Morning run" fails, the name reverts to "Run",
        // hasChanges sees the edit again, and the user can retry.
        if (activity.getStatus() == IActivityLinkdata.Status.PENDING) {
            final String previousName = activity.getName();
            final Date previousStartDate = activity.getStartDate();
            final int previousSportId = activity.getSportId();
            applyEdits(activity);
            saveCompletable = createPendingSaveCompletable().doOnError(e -> {
                activity.setName(previousName);
                // The start date is restored through its ISO offset string because the setter
                // takes a string.
                activity.setStartDateString(DateFormatUtils.isoOffsetFormat().format(previousStartDate));
                activity.setSportId(previousSportId);
            });
        }

        // The sport update from the event bus runs only after the save completes. Results are then
        // delivered on the main thread.
        compositeDisposable.add(saveCompletable
                .observeOn(Schedulers.io())
                .andThen(sportEventBus.createSportUpdate(sportChanged, sport))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaveComplete, this::onSaveError));
    }

    @Override
    public void onPlaybackPause() {
        // Cancel path: result code 0 with no id.
        if (view != null) view.finishWithResult(Activity.RESULT_CANCELED, 0, null);
    }

    @Override
    public void onPlaybackStop() {
        if (view != null) view.showDatePicker();
    }

    @Override
    public void onPlaybackComplete() {
        /* do nothing */
    }

    @Override
    public void onPlaybackReset() {
        if (view != null) view.showDeleteConfirmation();
    }

    @Override
    public void onPlaybackError() {
        // Delete entry point; the progress state blocks further saves until it ends.
        showLoading();

        // PENDING activities are removed only from the local import table. Otherwise the remote
        // delete runs first, then both local records; andThen stops at the first error, so local
        // data survives a failed remote delete.
        Completable deleteCompletable =
                (activity.getStatus() == IActivityLinkdata.Status.PENDING)
                        ? databaseStore.deleteImportActivityLegacy(ActivityDatabaseMapper.INSTANCE.toDatabase(activity))
                        : networkActivityStore.deleteActivity(activity.getId())
                        .andThen(databaseStore.deleteSimpleActivity(activity.getId()))
                        .andThen(databaseStore.deleteFullActivityLegacy(activity.getId()));

        // This subscription is not added to compositeDisposable, so onPlaybackStart does not
        // cancel a running delete.
        deleteCompletable
                .subscribeOn(Schedulers.io())
                .andThen(schedulers.execute())
                .ignoreElement()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //nothing here
                    }

                    @Override
                    public void onComplete() {
                        Logger.info("SportDetailsEditionPresenter", "deleteActivity: onComplete");
                        if (view != null) {
                            view.hideProgress();
                            // Result code 2 marks a deletion. As in onSaveComplete, the database
                            // id is returned for PENDING activities and the remote id otherwise.
                            if (activity.getStatus() == IActivityLinkdata.Status.PENDING) {
                                view.finishWithResult(Activity.RESULT_OK, 2, activity.getDatabaseId());
                            } else {
                                view.finishWithResult(Activity.RESULT_OK, 2, activity.getId());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logThrowable("SportDetailsEditionPresenter", "deleteActivity onError", e);
                        if (view != null) {
                            // Re-enables the controls so the user can retry. An
                            // UnknownHostException gets the internet banner and any other error
                            // the generic deletion message.
                            restoreEditStateAfterError();
                            if (e instanceof UnknownHostException) {
                                view.showError(context.getString(R.string.banner_error_internet));
                            } else {
                                view.showError(context.getString(R.string.sports_list_sport_deletion_failure));
                            }
                        }

                    }
                });
    }

    @Override
    public void onTrackChanged(String label) {
        // A null label is allowed here: isTitleEmpty treats it as empty and hasChanges compares
        // with equals on the stored name.
        name = label;
        updateSaveButton();
    }

    @Override
    public void onStateChanged(SportDetailsEditionViewContract view) {
        this.view = view;
    }

    @Override
    public void onMessage(String activityid) {
        // Each result replaces the whole edit state with the loaded activity's values.
        activityRepository.getActivityWithFallback(activityid)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IActivityLinkdata>() {
                    @Override
                    public void onNext(IActivityLinkdata activityResult) {
                        activity = activityResult;
                        // A sport id without a known Sports.Sport counts as a sport change.
                        sportChanged = Sports.Sport.UNKNOWN == Sports.findByCode(activity.getSportId(), Sports.Sport.UNKNOWN);
                        calendar.setTime(activityResult.getStartDate());
                        name = activityResult.getName();
                        // A null name is normalised to "" on both the field and the activity, so
                        // hasChanges can call activity.getName().equals without a
                        // NullPointerException.
                        if (name == null) {
                            if (activity.getName() == null) {
                                activity.setName("");
                            }
                            name = "";
                        }
                        if (view != null) {
                            view.setDay(formatCalendarDate());
                            view.setName(name);
                            // sport is set only when a view is attached; without one it keeps its
                            // previous value.
                            onSeek(activityResult.getSportId());
                        }
                        updateSaveButton();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the raw exception text, not a localised message.
                        if (view != null) view.showError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        //nothing to do
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the earlier load ensures only the newest onMessage result
                        // updates the fields.
                        disposeQuietly(observerDisposable);
                        observerDisposable = d;
                    }
                });
    }

    @Override
    public void onSeek(int sportCode) {
        // Unknown codes fall back to Sports.Sport.UNKNOWN rather than null.
        sport = Sports.findByCode(sportCode, Sports.Sport.UNKNOWN);
        if (view != null) view.showSport(sport);
        updateSaveButton();
    }

    @Override
    public void onProgressChanged(int year, int month, int dayOfMonth) {
        // Calendar.MONTH is zero-based, so the picker's month 0 means January. Hours and minutes
        // stay untouched.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (view != null) view.setDay(formatCalendarDate());
        updateSaveButton();
    }

    private void onSaveComplete() throws Exception {
        if (view != null) {
            view.hideProgress();
            // Result code 1 marks a save and returns the database id for a pending activity, else
            // the remote id.
            if (activity.getStatus() == IActivityLinkdata.Status.PENDING) {
                view.finishWithResult(Activity.RESULT_OK, 1, activity.getDatabaseId());
            } else {
                view.finishWithResult(Activity.RESULT_OK, 1, activity.getId());
            }
        }
    }

    /**
     * Mirrors the delete error handling, but with the saving-failure message for non-network
     * errors.
     */
    private void onSaveError(Throwable throwable) throws Exception {
        Logger.logThrowable("SportDetailsEditionPresenter", "SportDetailsEditionPresenter::onError failed to save activity", throwable);
        if (view != null) {
            restoreEditStateAfterError();
            if (throwable instanceof UnknownHostException) {
                view.showError(context.getString(R.string.banner_error_internet));
            } else {
                view.showError(context.getString(R.string.sports_list_sport_saving_failure));
            }
        }
    }

    private void showLoading() {
        if (view != null) {
            view.showProgress();
            // Disabling save and the right action while progress shows prevents a second save or
            // delete from starting.
            view.disableSave();
            view.disableRightAction();
        }
    }

    private void updateSaveButton() {
        if (view != null) {
            // Save is enabled only when some field differs from the loaded activity and the title
            // is non-empty.
            if (hasChanges() && !isTitleEmpty()) {
                view.enableSave();
            } else {
                view.disableSave();
            }
        }
    }

    private String formatCalendarDate() {
        // Uses the full date style in the default locale. The time of day is not shown, matching
        // hasChanges, which compares by day.
        return DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault())
                .format(calendar.getTimeInMillis());
    }

    private void disposeQuietly(Disposable dv) {
        // Null-safe, and a no-op on an already disposed subscription.
        if (dv != null && !dv.isDisposed()) dv.dispose();
    }

    private void restoreEditStateAfterError() {
        if (view != null) {
            view.hideProgress();
            view.enableSave();
            view.enableRightAction();
        }
    }

    /**
     * Remote save pipeline, all on io threads. It fetches the full activity locally or remotely
     * and rebuilds it as an import carrying the account's physical devices and the edits. It
     * uploads that with the devices, keeps the first element of the returned pair, and records its
     * id in EditedActivities. It then deletes both local records for that id and finally runs
     * schedulers.execute, discarding its value.
     */
    private Completable fetchActivityChain() {
        return activityRepository
                .getActivityLocalOrRemote(activity.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(this::buildUpdatedActivity)
                .flatMapSingle(this::saveActivityWithSports)
                .map(LinkdataPair::getFirst)
                .map(SportDetailsEditionPresenter::logActivityId)
                .flatMapCompletable(this::replaceActivity)
                .observeOn(Schedulers.io())
                .andThen(schedulers.execute())
                .ignoreElement();
    }

    private Completable createPendingSaveCompletable() {
        // Mapping and saving happen only on subscription, on an io thread.
        return Single.fromCallable(this::loadDatabaseActivity)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMapCompletable(this::saveDatabaseActivityAsync);
    }

    private LinkdataPair<IActivityLinkdata, List> buildUpdatedActivity(IActivityLinkdata existingActivity) throws Exception {
        // Devices of the current account are mapped to user-device models. The raw List is carried
        // in the pair to the upload.
        List devices = deviceRepository.getPhysicalDevices(userDeviceProvider.getAccountId())
                .stream()
                .map(LinkdataMapper.INSTANCE::toUserDevice)
                .collect(Collectors.toList());

        // Assumes the repository returned an ActivityFullLinkdataJSON. Any other implementation
        // throws ClassCastException, which reaches onSaveError.
        IActivityLinkdata updatedActivity = ((ActivityFullLinkdataJSON) existingActivity).toImport(devices);
        applyEdits(updatedActivity);

        return new LinkdataPair<>(updatedActivity, devices);
    }

    private SingleSource<LinkdataPair<IActivityLinkdata, IActivityLinkdata>> saveActivityWithSports(LinkdataPair<IActivityLinkdata, List> val) throws Exception {
        // first is the rebuilt activity and second the device list.
        return networkActivityStore.updateActivityWithDevice(val.first, val.second);
    }

    private CompletableSource replaceActivity(IActivityLinkdata updatedActivity) throws Exception {
        // Removes the simple record first, then the full legacy record, both keyed by the uploaded
        // activity's id.
        return databaseStore.deleteSimpleActivity(updatedActivity.getId())
                .andThen(databaseStore.deleteFullActivityLegacy(updatedActivity.getId()));
    }

    private static IActivityLinkdata logActivityId(IActivityLinkdata updatedActivity) throws Exception {
        // Records the id before the local deletion step runs.
        EditedActivities.getInstance().add(updatedActivity.getId());
        return updatedActivity;
    }

    private void applyEdits(IActivityLinkdata updatedActivity) {
        updatedActivity.setName(name);
        // The ISO offset string comes from the full calendar, so it includes the kept time of day.
        updatedActivity.setStartDateString(DateFormatUtils.isoOffsetFormat().format(calendar.getTime()));
        updatedActivity.setSportId(sport.getCode());
    }

    private IDatabaseActivityLinkdata loadDatabaseActivity() throws Exception {
        return ActivityDatabaseMapper.INSTANCE.toDatabase(activity);
    }

    private CompletableSource saveDatabaseActivityAsync(IDatabaseActivityLinkdata pendingActivity) throws Exception {
        // fromAction defers the database write until subscription, which happens on the io
        // scheduler.
        return Completable.fromAction(() -> saveDatabaseActivity(pendingActivity));
    }

    private void saveDatabaseActivity(IDatabaseActivityLinkdata pendingActivity) {
        databaseStore.savePostActivity(pendingActivity);
    }

    private boolean hasChanges() {
        // Any one difference counts: sport code, exact case-sensitive name, or calendar day of the
        // start date. Moving the start from 07:30 on one day to 07:30 the next day is a change,
        // while a change of time within the same day is not.
        return (sport.getCode() != activity.getSportId() ||
                !activity.getName().equals(name) ||
                !DateUtils.isSameDay(activity.getStartDate(), calendar.getTime())
        );
    }

    private boolean isTitleEmpty() {
        // Null and "" count as empty; a whitespace-only title does not.
        return TextUtils.isEmpty(name);
    }

}
