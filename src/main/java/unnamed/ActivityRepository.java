/*
 * Serves activities, monthly totals, sport statistics and sport images as RxJava streams by
 * combining a local database with a remote service. Most read paths emit local data first and then
 * a refreshed or fallback result, saving remote items into the database on the way. Lists from
 * both sides are merged by start date, sport id and device model. When the advice flag is set,
 * sport 402 activities recorded on another device model are dropped. Many lookup errors become
 * empty sources, so several streams can complete without emitting.
 */
package unnamed;

import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.collections.CollectionsKt;

import io.reactivex.CompletableSource;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.graphics.Bitmap;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.exceptions.ActivityLinkdataNotFoundException;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.Sport;
import com.torrodex.decathlonconnect.data.network.linkdata.StatisticsJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.TotalMonth;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.data.network.linkdata.generic.MapKeyValueJSON;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.utils.exceptions.InvalidSportImageUrl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.DateUtils;

public class ActivityRepository {
    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = "xj8";

    /**
     * Collaborators supplied through the constructor; session provides the account id used for
     * device and user lookups.
     */
    public final LinkdataRepository network;
    public final DatabaseActivitiesManager database;
    public final DatabaseDeviceManager devices;
    public final AccountProvider session;
    public final DatabaseUserManager userRepository;

    public ActivityRepository(LinkdataRepository network,
        AccountProvider session,
        DatabaseActivitiesManager database,
        DatabaseDeviceManager devices,
        DatabaseUserManager userRepository) {
        this.network = network;
        this.database = database;
        this.devices = devices;
        this.session = session;
        this.userRepository = userRepository;
    }

    /**
     * Waits for the local list, then passes remote as the first argument of mergeDuplicates. Every
     * remote item is therefore kept, and a local item is added only when no remote item with the
     * same start date matches it by sport and device model.
     */
    public final Single<List<IActivityLinkdata>> mergeWithExisting(Single<List<IActivityLinkdata>> local,
        List<? extends IActivityLinkdata> remote) {
        return local.flatMap(localList -> mergeDuplicates(remote, localList));
    }

    /**
     * Returns local activities in a time range merged with the given list,
     * filtered by device model if needed
     * @param remote Activities list to merge into result
     * @param startDate Start of the range
     * @param endDate End of the range
     * @param adviceEnabled SportsAdviceActivity feature enabled
     * @return Local activities merged with remote
     */
    public Single<List<IActivityLinkdata>> getActivitiesInRange(List<? extends IActivityLinkdata> remote,
                                                                 Date startDate,
                                                                 Date endDate,
                                                                 boolean adviceEnabled
    ) {
        // Local post activities in the range are merged with remote, then the device filter
        // removes items only if adviceEnabled is true.
        return mergeWithExisting(database.getPostActivitiesOnDateInterval(startDate, endDate).map(ActivityDatabaseMapper.INSTANCE::toActivityLinkdataList),
            remote)
            .flatMap(linkdataList -> toActivityObservable(adviceEnabled, linkdataList));
    }

    /**
     * Same merge as getActivitiesInRange, but over one page of import activities and with no
     * device filter.
     */
    public Single<List<IActivityLinkdata>> getActivitiesForPeriod(List<IActivityLinkdata> remote, int period) {
        return mergeWithExisting(database.getImportActivitiesPage(period).map(ActivityDatabaseMapper.INSTANCE::toActivityLinkdataList), remote);
    }

    /**
     * The local hit only lets the local-or-remote lookup run, which reads the id again;
     * firstOrError fails with NoSuchElementException if that lookup emits nothing, and that error
     * is re-emitted. A not-found error from the first local read falls back to the import table.
     */
    public Single<IActivityLinkdata> getActivityFirst(String activityId) {
        return getLocalActivity(activityId)
            .flatMapObservable(activity ->  fetchRemoteOnNotFound(activityId, activity))
            .firstOrError()
            .onErrorResumeNext(e ->  fallbackSingleOnNotFound(activityId, e));
    }

    /**
     * Emits the filtered local list for the interval, then the saved remote list for startDate to
     * one day past endDate, with that extra day removed.
     */
    public Observable<List<IActivityLinkdata>> getActivitiesWithFallback(Date startDate,
                                                                         Date endDate,
                                                                         boolean adviceEnabled) {
        return database.getActivitiesInInterval(startDate, endDate)
            .map(ActivityDatabaseMapper.INSTANCE::toActivityLinkdataList)
            .flatMap(linkdataList -> toActivitySingle(adviceEnabled, linkdataList))
            .flatMapObservable(linkdataList -> addNextDayActivities(endDate, startDate, linkdataList));
    }

    public Single<IActivityLinkdata> getLocalActivity(String activityId) {
        return database.getActivityById(activityId).map(ActivityDatabaseMapper.INSTANCE::fromDatabase);
    }

    /**
     * On a local hit, emits the local-then-remote sequence for the id; an
     * ActivityLinkdataNotFoundException switches to the import table lookup, and any other error
     * is re-emitted.
     */
    public Observable<IActivityLinkdata> getActivityWithFallback(String activityId) {
        return getLocalActivity(activityId)
            .flatMapObservable(activity -> fetchLocalOnNotFound(activityId, activity))
            .onErrorResumeNext(e -> {
                return fallbackToRemoteOnNotFound(activityId, e);
            });
    }

    /**
     * Get local linkdata activity using activityId, if not present it gets it from Remote
     * @param activityId id of the activity
     * @return Local activity if present otherwise remote one
     */
    public Observable<IActivityLinkdata> getActivityLocalOrRemote(String activityId) {
        // A local read error becomes empty, so both a miss and a failure trigger the remote fetch
        // below.
        return database.getLinkdataById(activityId)
                .map(ActivityDatabaseMapper.INSTANCE::fromDatabase)
                .toObservable()
                .onErrorResumeNext(e -> {
                    return skipLocalLookupError(e);
                })
                .switchIfEmpty(network.fetchActivityDetail(activityId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(this::fetchAndSaveRemote)
                        .observeOn(Schedulers.io())
                        .toObservable()
                        .onErrorResumeNext(e -> {
                            return logFetchFullActivityErrorSingle(e);
                        })
                );
    }

    /**
     * Emits up to two items: the stored activity if it can be read, then the remote detail, which
     * is not saved here. A failure on either side drops only that side's item.
     */
    public Observable<IActivityLinkdata> getActivityLocalThenRemote(String activityId) {
        return database.getLinkdataById(activityId)
                .map(ActivityDatabaseMapper.INSTANCE::fromDatabase)
                .toObservable()
                .onErrorResumeNext(e -> {
                    return skipLocalError(e);
                })
                .concatWith(
                        network.fetchActivityDetail(activityId)
                                .map(IActivityLinkdata.class::cast)
                                .toObservable()
                                .onErrorResumeNext(e -> {
                                    return logFetchFullActivityError(e);
                                })
                );
    }

    /**
     * Get All Local available activities from (startDate, endDate) interval
     * then fetch Remote from (startDate, endDate) interval saving it into db
     * It emit local first then Remote items.
     *
     *
     * @param startDate Start sync interval
     * @param endDate End sync interval
     * @param adviceEnabled If user have advice service enabled
     * @param simpleProcess flag passed to the local activities query
     * @return  List of activities from local db and after remotes ones it propagates local first and
     * remote items in the same observable in sequence
     */
    public Observable<List<IActivityLinkdata>> getAllActivities(Date startDate,
                                                            Date endDate,
                                                            boolean adviceEnabled,
                                                            boolean simpleProcess
    ) {

        //get local activities
        return database.getActivitiesInIntervalOrDefault(startDate, endDate, simpleProcess)
                .flatMap(database::getFullActivities)
                .map(ActivityDatabaseMapper.INSTANCE::toActivityLinkdataList)
                .toObservable()
                //concat remote to the interval
                .concatWith(network.fetchActivitiesBetween(startDate, endDate)
                        .flatMap(this::saveAndFetchAll)
                        .toObservable()
                        .onErrorResumeNext(e -> {
                            // A remote failure is dropped, so subscribers still get the local list
                            // and then completion. The local list and the remote list each go
                            // through the device filter separately.
                            return skipRemoteError(e);
                        })
                )
                .flatMap(linkdataList -> toFilteredObservable(adviceEnabled, linkdataList));
    }

    /**
     * Emits the local simple activities for the page, then the first page items of remote page 1,
     * so page also acts as an item count. For example, page 3 with 20 remote items yields the
     * first 3. A failed remote page yields an empty list, not an error.
     */
    public Observable<List<IActivityLinkdata>> getActivitiesWithPage(int page) {
        return Observable.concat(
            database.getSimpleActivitiesPage(page)
                .map(ActivityDatabaseMapper.INSTANCE::toActivityLinkdataList)
                .toObservable(),
            getActivityPage(1)
                .map(linkdataPair -> pageItems(page, linkdataPair))
                .toObservable()
        );
    }

    /**
     * Saves the fetched year stats as month rows, then emits what the database holds for the year,
     * not the fetched values directly. Any fetch or save error propagates.
     */
    public final Observable<List<TotalMonth>> saveMonthTotals(int year) {
        return network.fetchYearStats(year)
            .map(ActivityRepository::toTotalMonths)
            .flatMapCompletable(this::saveMonthTotalsCompletable)
            .andThen(database.getMonthlyActivities(year))
            .map(TotalMonthMapper.INSTANCE::toTotalMonths);
    }

    public Single<Bitmap> getSportImage(Context context, IActivityLinkdata linkdataActivity) {
        // Only full activity details can supply a map URL; any other type gets an error Single
        // rather than a thrown exception.
        if (linkdataActivity instanceof ActivityFullLinkdataJSON) {
            ActivityFullLinkdataJSON activityFullLinkdataJSON = ((ActivityFullLinkdataJSON) linkdataActivity);
            String mapUrl = null;
            if (activityFullLinkdataJSON.getMap() != null) {
                //use the one provided by response
                mapUrl = activityFullLinkdataJSON.getMap();
            } else {
                //build it from the local user's gender
                DatabaseUserInfo userInfo = userRepository.getUserInfo(session.getAccountId());
                // Without stored user info, mapUrl stays null and the result is an
                // InvalidSportImageUrl error.
                if (userInfo != null) {
                    // The match is case-sensitive, so any value other than exactly "male" maps to
                    // "f"; the letter and the sport id fill the sport_image_url format string.
                    String gender = userInfo.getGender().equals("male") ? "h" : "f";
                    int sportId = linkdataActivity.getSportId();
                    mapUrl = String.format(Locale.getDefault(), context.getString(R.string.sport_image_url), sportId, gender);
                }
            }
            return mapUrl == null ? Single.error(new InvalidSportImageUrl("Could not get sport image url")) : network.fetchBitmap(mapUrl);
        } else {
            return Single.error(new ClassCastException("IActivityLinkdata is not type of ActivityFullLinkdataJSON"));
        }
    }

    /**
     * @param pageIndex index to paginate
     * @return LinkdataPair with current activities and next page indicator Integer
     */
    public Single<LinkdataPair<List<IActivityLinkdata>, Integer>> getActivityPage(int pageIndex) {
        return getActivityPageFrom(pageIndex, null);
    }

    /**
     *
     * @param pageIndex index to paginate
     * @param filterDate date to filter results, may be null
     * @return LinkdataPair with current activities and next page indicator Integer, -1 on error
     */
    public Single<LinkdataPair<List<IActivityLinkdata>, Integer>> getActivityPageFrom(int pageIndex, Date filterDate) {
        // Each fetched page is written with replaceActivities and an empty second list before the
        // pair is emitted; a failure while fetching or saving is absorbed by emptyPageOnError.
        return network.fetchLinkdataPageDate(pageIndex, filterDate)
            .flatMap(this::savePage)
            .onErrorResumeNext(ActivityRepository::emptyPageOnError);
    }

    /**
     * Emits cached month totals first, then the refreshed ones; a refresh failure arrives as an
     * error after the cached list.
     */
    public Observable<List<TotalMonth>> getTotalMonths(int year) {
        return database.getMonthlyActivities(year)
            .map(TotalMonthMapper.INSTANCE::toTotalMonths)
            .concatWith(saveMonthTotals(year));
    }

    public Single<LinkdataPair<List<Sport>, Collection<Integer>>> getSportsStatistics() {
        return network.fetchStatistics()
                .map(ActivityRepository::mapStatistics);
    }

    /**
     * Sport ids come from the sports map keys parsed as integers, so a non-numeric key throws
     * NumberFormatException and fails the Single from getSportsStatistics. One Sport is built per
     * allSumup entry, in the map's iteration order.
     */
    public static LinkdataPair<List<Sport>, Collection<Integer>> mapStatistics(StatisticsJSON jsonStatistics) throws Exception {
        Map<String, MapKeyValueJSON> allSumup = jsonStatistics.getStats().getAllSumup();
        List<Sport> sports = new ArrayList<>();
        //map from keys to integers
        Collection<Integer> sportIds = jsonStatistics.getSports()
                .keySet()
                .stream()
                .map(Integer::parseInt)
                .collect(Collectors.toList());

        //map sport
        for (Map.Entry<String, MapKeyValueJSON> entry : allSumup.entrySet()) {
            //map to Sport
            sports.add(new Sport(entry.getKey(), entry.getValue()));
        }

        return new LinkdataPair<>(sports, sportIds);
    }

    /**
     * Wraps the possibly asynchronous device filter in a Single; the list passed in may be
     * modified in place.
     */
    public final <T extends IActivityLinkdata> Single<List<T>> filterOwnDeviceActivities(List<T> linkdataList, boolean adviceEnabled) {
        return Single.create(emitter -> filterByDeviceModelIfNeeded(adviceEnabled, linkdataList, emitter));
    }

    /**
     * Merges both lists, skipping items of the second list that repeat an item of the first one
     * @param linkdataList Activities kept as they are
     * @param remoteList Activities added unless already present
     * @return merged Linkdata activities
     */
    public final SingleSource<List<IActivityLinkdata>> mergeDuplicates(List<? extends IActivityLinkdata> linkdataList,
                                                                 List<IActivityLinkdata> remoteList) throws Exception {
        // A shallow copy, so appending items leaves the caller's first list unchanged.
        List<IActivityLinkdata> handList = new ArrayList<>(linkdataList);
        // Groups first-list items by start date, so each second-list item is compared only with
        // entries sharing its exact start instant.
        Map<Date, List<IActivityLinkdata>> dateMap = new HashMap<>();

        for (IActivityLinkdata localHand: handList) {
            Date date = localHand.getStartDate();
            if (!dateMap.containsKey(date)) {
                dateMap.put(date, new ArrayList<>());
            }

            dateMap.get(date).add(localHand);
        }

        // Second-list items are never added to dateMap, so repeats within that list are all kept.
        // Example: the first list has A at 10:00, sport 1, model X; B at 10:00, sport 1, model X
        // is skipped, while B with model Y or starting at 10:05 is appended.
        for(IActivityLinkdata remoteLinkdata: remoteList) {
            // sport 402 is never deduplicated
            if (remoteLinkdata.getSportId() == 402) {
                handList.add(remoteLinkdata);
                continue;
            }

            List<IActivityLinkdata> remoteLinkdatas = dateMap.get(remoteLinkdata.getStartDate());
            if(remoteLinkdatas != null && !remoteLinkdatas.isEmpty()) {
                boolean isSameDeviceActivity = false;
                for(IActivityLinkdata localLinkdata: remoteLinkdatas) {
                    isSameDeviceActivity = isSameActivity(localLinkdata, remoteLinkdata);
                    if (isSameDeviceActivity) {
                        Logger.debug(TAG, "removed " + remoteLinkdata + " from the list");
                        break;
                    }
                }

                if (!isSameDeviceActivity) {
                    handList.add(remoteLinkdata);
                }
            } else {
                handList.add(remoteLinkdata);
            }
        }

        return Single.just(handList);
    }

    public final SingleSource<List<IActivityLinkdata>> toActivityObservable(boolean adviceEnabled, List<IActivityLinkdata> linkdataList) throws Exception {
        return filterOwnDeviceActivities(linkdataList, adviceEnabled);
    }

    public final ObservableSource<List<IActivityLinkdata>> addNextDayActivities(Date endDate, Date startDate, List<IActivityLinkdata> linkdataList) throws Exception {
        // Moves the end bound forward by 86,400,000 ms, so an end of Monday 10:00 becomes Tuesday
        // 10:00.
        Date endPlusDate = new Date(endDate.getTime() + TimeUnit.DAYS.toMillis(1));

        // The local list goes out first. The remote list follows only after it is saved and
        // trimmed, and any remote or save error just completes the stream.
        return Observable.just(linkdataList)
            .concatWith(fetchAndMergeActivities(startDate, endPlusDate, linkdataList)
                .flatMapObservable(nextDayActivities -> removeActivitiesOutsideDay(endPlusDate, nextDayActivities))
                .onErrorResumeNext(Observable.empty())
            );
    }

    public final SingleSource<List<IActivityLinkdata>> toActivitySingle(boolean adviceEnabled, List<IActivityLinkdata> linkdataList) throws Exception {
        return filterOwnDeviceActivities(linkdataList, adviceEnabled);
    }

    /**
     * Emits only the fetched list once it is saved; it is not merged with linkdataList.
     */
    public final Single<List<IActivityLinkdata>> fetchAndMergeActivities(Date startDate, Date endDate, List<IActivityLinkdata> linkdataList) {
        return network.fetchActivitiesBetween(startDate, endDate)
            .flatMap(fetchedList -> saveActivities(linkdataList, fetchedList));
    }

    public final SingleSource<List<IActivityLinkdata>> saveActivities(List<IActivityLinkdata> linkdataList, List<IActivityLinkdata> fetchedList) throws Exception {
        // replaceActivities gets the fetched rows first and the passed list second; fetchedList is
        // emitted only after that write completes.
        return database.replaceActivities(ActivityDatabaseMapper.INSTANCE.toDatabaseList(fetchedList),
            ActivityDatabaseMapper.INSTANCE.toDatabaseList(linkdataList))
            .andThen(Single.just(fetchedList));
    }

    public final ObservableSource<IActivityLinkdata> fetchLocalOnNotFound(String activityId, IActivityLinkdata activity) throws Exception {
        return getActivityLocalThenRemote(activityId);
    }

    /**
     * flatMapSingle runs the detail fetches concurrently, so the list holds one entry per input
     * but may not follow input order.
     */
    public final Single<List<IActivityLinkdata>> saveAndFetchAll(List<IActivityLinkdata> linkdataList) {
        return Observable.fromIterable(linkdataList)
            .flatMapSingle(this::saveAndFetchFull)
            .toList();
    }

    public final SingleSource<IActivityLinkdata> saveAndFetchFull(IActivityLinkdata linkdata) throws Exception {
        // The full detail is fetched first; only then is the summary row deleted and the detail
        // saved. If any step fails the summary item is kept.
        return network.fetchActivityDetail(linkdata.getId())
            .flatMap(detail -> database.deleteSimpleActivity(linkdata.getId())
                .andThen(saveFullActivity(detail)))
            .onErrorReturnItem(linkdata);
    }

    public final ObservableSource<IActivityLinkdata> fetchRemoteOnNotFound(String activityId, IActivityLinkdata activity) throws Exception {
        return getActivityLocalOrRemote(activityId);
    }

    public final SingleSource<IActivityLinkdata> fallbackSingleOnNotFound(String activityId, Throwable e) throws Exception {
        // Only a not-found error is retried against the import table, using the id parsed as a
        // long. An id that does not parse is logged, and the original error is emitted.
        if (e instanceof ActivityLinkdataNotFoundException) {
            try {
                return getRemoteActivity(Long.parseLong(activityId));
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.warning(TAG, ex.getMessage());
            }
        }
        return Single.error(e);
    }

    public final ObservableSource<IActivityLinkdata> fallbackToRemoteOnNotFound(String activityId,
                                                                    Throwable e) throws Exception {
        // Like fallbackSingleOnNotFound, except that a failure of the import lookup itself ends
        // the stream without an item instead of with an error.
        if (e instanceof ActivityLinkdataNotFoundException) {
            try {
                return getRemoteActivity(Long.parseLong(activityId)).toObservable()
                    .onErrorResumeNext(e1 -> {
                        return skipLinkDataNotFound(e1);
                    });
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger.warning(TAG, ex.getMessage());
            }
        }
        return Observable.error(e);
    }

    /**
     * Reads the database import table by external id; no network call happens here.
     */
    public Single<IActivityLinkdata> getRemoteActivity(long externalId) {
        return database.getImportActivityById(externalId).map(ActivityDatabaseMapper.INSTANCE::fromDatabase);
    }

    public final ObservableSource<List<IActivityLinkdata>> toFilteredObservable(boolean adviceEnabled,
                                                                     List<IActivityLinkdata> linkdataList) throws Exception {
        return filterOwnDeviceActivities(linkdataList, adviceEnabled)
            .toObservable();
    }

    public static ObservableSource<List<IActivityLinkdata>> removeActivitiesOutsideDay(Date dateBounds,
                                                                           List<IActivityLinkdata> remoteLinkdata) throws Exception {
        // Walks backwards so that removing index i does not shift elements still to be visited,
        // and changes the list in place. isSameDay compares calendar days in the default time
        // zone: with dateBounds at Tuesday 10:00, every item starting on Tuesday is dropped.
        if (!remoteLinkdata.isEmpty()) {
            for (int i = remoteLinkdata.size() - 1; i >= 0; i--) {
                IActivityLinkdata currentActivity = remoteLinkdata.get(i);
                // Removes items that DateUtils.isSameDay reports for the day of dateBounds.
                if (DateUtils.isSameDay(currentActivity.getStartDate(), dateBounds)) {
                    Logger.debug(TAG, "Remove activities for startDate=" + currentActivity.getStartDate() + " because extra day (" + dateBounds + ")");
                    remoteLinkdata.remove(i);
                }
            }
        }
        return Observable.just(remoteLinkdata);
    }

    public final void filterByDeviceModelIfNeeded(boolean adviceEnabled, List linkdata, SingleEmitter emitter) throws Exception {
        // Returns the list unchanged when advice is off or the list is null or empty. Otherwise
        // the result comes later from the device SDK callback, or the SDK error is forwarded.
        if (!adviceEnabled || linkdata == null || linkdata.isEmpty()) {
            emitter.onSuccess(linkdata);
        } else {
            // The SDK is subscribed on the main thread, and filtering runs on the computation
            // scheduler.
            devices.getDeviceSdk(session.getAccountId()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.computation()).subscribe(deviceSdk -> {
                filterByDeviceModel(linkdata, emitter, deviceSdk);
            }, emitter::onError);
        }
    }

    public final void filterByDeviceModel(List<IActivityLinkdata> linkdata, SingleEmitter emitter, UserDeviceSdk2 deviceSdk) throws Exception {
        // Walks backwards for in-place removal. An item is dropped only if it is sport 402, a user
        // device is found for it, and that device's model differs from the SDK model id as a
        // string. For example, SDK id 12 drops such an item on model "15" but keeps one on "12" or
        // with no device.
        for(int i = linkdata.size()-1; i>=0; i--) {
            // only sport 402 activities recorded with another device model are removed
            boolean isAsport402 = linkdata.get(i).getSportId() == 402;
            UserDevice userDevice = findUserDevice(linkdata.get(i));
            String modelId = userDevice != null ? userDevice.getModel() : null;
            if(isAsport402 && userDevice != null && !String.valueOf(deviceSdk.fetchDeviceModelId()).equals(modelId)) {
                linkdata.remove(i);
            }
        }

        emitter.onSuccess(linkdata);
    }

    public final boolean isSameActivity(IActivityLinkdata localActivity, IActivityLinkdata remoteActivity) {
        UserDevice localDevice = findUserDevice(localActivity);
        UserDevice remoteDevice = findUserDevice(remoteActivity);
        String localId = null;
        String remoteId = null;
        if (localDevice != null) localId = localDevice.getModel();
        if (remoteDevice != null) remoteId = remoteDevice.getModel();
        // Start dates and sport ids must be equal, and device models must be both missing or
        // equal; one missing and one present counts as different.
        return localActivity.getStartDate().equals(remoteActivity.getStartDate()) && localActivity.getSportId() == remoteActivity.getSportId() && ((localId == null && remoteId == null)|| localId != null && localId.equals(remoteId));
    }

    /**
     * Get userDevice from Linkdata activity
     * @param localActivity linkdata activity
     * @return userDevice info
     */
    public final UserDevice findUserDevice(IActivityLinkdata localActivity) {
        // Reads and maps the account's physical devices again on every call, so merging and
        // filtering repeat this for each item; the activity then picks its own device from the
        // list.
        List<UserDevice> userDevice = devices.getPhysicalDevices(session.getAccountId())
                .stream()
                .map(LinkdataMapper.INSTANCE::toUserDevice)
                .collect(Collectors.toList());
        return localActivity.getUserDevice(userDevice);
    }

    public final SingleSource<IActivityLinkdata> fetchAndSaveRemote(ActivityFullLinkdataJSON activityDetail) throws Exception {
        Logger.debug(TAG,"Get from remote!");
        // Emits the row returned by the save, mapped back to an activity, rather than the detail
        // passed in.
        return database.saveLinkdataSingle(ActivityDatabaseMapper.INSTANCE.toDatabase(activityDetail))
            .map(ActivityDatabaseMapper.INSTANCE::fromDatabase);
    }

    /**
     * Builds one TotalMonth per key of the stats map, in the map's iteration order; an empty map
     * gives an empty list.
     */
    public static List<TotalMonth> toTotalMonths(Map<String, Map<String, MapKeyValueJSON>> map) throws Exception {
        List<TotalMonth> totalMonths = new ArrayList<>();
        for (Map.Entry<String, Map<String, MapKeyValueJSON>> stringMapEntry: map.entrySet()) {
            totalMonths.add(new TotalMonth(stringMapEntry.getKey(), stringMapEntry.getValue()));
        }

        return totalMonths;
    }

    public final CompletableSource saveMonthTotalsCompletable(List<TotalMonth> totalMonths) throws Exception {
        return database.saveMonthlyActivities(TotalMonthMapper.INSTANCE.toDatabaseMonths(totalMonths));
    }

    public final SingleSource<LinkdataPair<List<IActivityLinkdata>, Integer>> savePage(LinkdataPair<List<IActivityLinkdata>, Integer> linkdataPair) throws Exception {
        return database.replaceActivities(ActivityDatabaseMapper.INSTANCE.toDatabaseList(linkdataPair.getFirst()), new ArrayList<>()).andThen(Single.just(linkdataPair));
    }

    public static SingleSource<LinkdataPair<List<IActivityLinkdata>, Integer>> emptyPageOnError(Throwable throwable) throws Exception {
        return Single.just(LinkdataPair.of(new ArrayList<>(), -1));
    }

    public final SingleSource<IActivityLinkdata> saveFullActivity(IActivityLinkdata fullActivity) throws Exception {
            Logger.debug(TAG, "saveActivitiesAndGetFullActivitiesWithSave::saveDatabaseLinkdataFullActivity label=" + fullActivity.getName());
            return database.saveLinkdataSingle(ActivityDatabaseMapper.INSTANCE.toDatabase(fullActivity))
                .map(ActivityDatabaseMapper.INSTANCE::fromDatabase);
    }

    /**
     * Turns a failed remote detail fetch into an empty source, so the outer stream completes
     * without that item.
     */
    public static ObservableSource<IActivityLinkdata> logFetchFullActivityErrorSingle(Throwable e) throws Exception {
        // avoid log if it's a 404
        if (!(e instanceof NoSuchElementException)) {
            Logger.logThrowable(TAG, "fetchLinkDataFullActivity Error", e);
        }
        return Observable.empty();
    }

    /**
     * Drops the remote list in getAllActivities, leaving only the local emission.
     */
    public static ObservableSource<List<IActivityLinkdata>> skipRemoteError(Throwable e1) throws Exception {
        return Observable.empty();
    }

    public static ObservableSource<IActivityLinkdata> logFetchFullActivityError(Throwable e) throws Exception {
        // avoid log if it's a 404
        if (!(e instanceof NoSuchElementException)) {
            Logger.logThrowable(TAG, "fetchLinkDataFullActivity Error", e);
        }
        return Observable.empty();
    }

    /**
     * Ends the local side of getActivityLocalThenRemote without an item, so the remote detail can
     * still follow.
     */
    public static ObservableSource<IActivityLinkdata> skipLocalError(Throwable e1) throws Exception {
        return Observable.empty();
    }

    public static ObservableSource<IActivityLinkdata> skipLocalLookupError(Throwable e1) throws Exception {
        return Observable.empty();
    }

    public static ObservableSource<IActivityLinkdata> skipLinkDataNotFound(Throwable e1) throws Exception {
        return Observable.empty();
    }

    /**
     * Returns the first page items, or the whole list when it is shorter; Kotlin's take throws
     * IllegalArgumentException for a negative page.
     */
    public static <T> List<T> pageItems(int page,
                                         LinkdataPair<List<T>, Integer> linkdataPair) throws Exception {
        return CollectionsKt.take(linkdataPair.getFirst(), page);
    }
}
