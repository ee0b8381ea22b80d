/*
 * Stores, reads and deletes user activity records in the default Realm database, exposing each
 * operation as an RxJava Completable, Single or Observable. Simple activities are matched by a
 * string id, full activities by id and also kept in the shared ActivityCache, and import (post)
 * records by a millisecond time key; ActivityMonth rows form a fourth table read by year-month id
 * prefix. Many public methods defer to a static helper that opens the default Realm, runs a query
 * or write inside executeTransaction, signals the emitter and closes the Realm in a finally block.
 * Full-activity reads check the cache before Realm and cache each copy they load, while full
 * deletes and clearing evict entries from it.
 */
package unnamed;

import io.reactivex.CompletableSource;

import kotlin.Unit;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleEmitter;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Single;
import io.reactivex.Completable;

import com.torrodex.decathlonconnect.data.exceptions.ActivityLinkdataNotFoundException;
import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.log.Logger;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * It contains all the methods to save, delete, and fetch a list of user activities
 */
public class DatabaseActivitiesManager {

    /**
     * Tag for every Logger call in this class, passed directly or through getTag().
     */
    public static final String logTag = "dc1";

    /**
     * The class holds no instance fields; the debug line only records which instance was created.
     */
    public DatabaseActivitiesManager(){
        Logger.debug(logTag,"DatabaseActivitiesManager() this="+this);
    }

    /**
     * Save a list of activity linkdata
     */
    public Completable saveMonthlyActivities(List<ActivityMonth> activities) {
        // Nothing runs until subscription; doSaveActivities then upserts every month in one
        // transaction and reports a failure through tryOnError.
        return Completable.create(emitter -> doSaveActivities(activities,emitter));
    }

    /**
     * Delete Simple activity linkdata
     */
    public Completable deleteSimpleActivityLinkdata(final DatabaseActivityLinkdataJSON linkdata) {
        // The lambda gets its Realm and emitter from RealmUtilsKt.transactionCompletable;
        // deleteSimpleLinkdata completes whether or not a row matched the id.
        return RealmUtilsKt.transactionCompletable((realm, emitter) -> deleteSimpleLinkdata(linkdata, realm, emitter));
    }

    /**
     * Save a list of SIMPLE activities
     */
    public Completable saveSimpleActivities(List<DatabaseActivityLinkdataJSON> activities) {
        // The Realm arrives as a Single from RealmUtilsKt rather than being opened here.
        Single<Realm> defaultRealmSingle = RealmUtilsKt.getDefaultRealmSingle();
        // Because of observeOn, saveListCompletable is built and subscribed on the main thread,
        // and it writes the whole list in one transaction on the Realm the Single produced.
        return defaultRealmSingle.observeOn(AndroidSchedulers.mainThread()).flatMapCompletable(realm -> saveListCompletable(activities, realm));
    }

    /**
     * Delete a SIMPLE activity from the database according to its ID
     */
    public Completable deleteSimpleActivity(final String activityID) {
        // Completion is signalled by deleteSimpleActivityFromDatabase after the transaction ends,
        // also when no row has the id.
        return Completable.create(emitter -> deleteSimpleActivityFromDatabase(activityID,emitter));
    }

    /**
     * Load a Simple activity from the database according to its ID
     */
    public Single<IDatabaseActivityLinkdata> getActivityById(final String activityID) {
        // Hand-written Single so that each subscription opens the Realm, runs the lookup in a
        // transaction and closes it within the same call.
        return new Single<IDatabaseActivityLinkdata>() {
            @Override
            public void subscribeActual(final SingleObserver<? super IDatabaseActivityLinkdata> observer) {
                // Closed in the finally block only after getSimpleActivityFromRealm has emitted a
                // detached copy, so the result stays readable once the Realm is closed.
                final Realm defaultRealm = Realm.getDefaultInstance();
                try{
                    // A missing id reaches the observer as ActivityLinkdataNotFoundException
                    // through onError rather than as an empty result.
                    defaultRealm.executeTransaction(transactionRealm -> getSimpleActivityFromRealm(activityID, observer, transactionRealm));
                }finally {
                    defaultRealm.close();
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Load a list of Full activities from the database according to a list of activity.
     * @param linkdatas : The activities list to process <br>
     * @return :A Single that contains the full activities if there are in the database <br>
     * If an activity is in cache, it is not searched in Realm and it is removed from the parameter list
     */
    public Single<List<IDatabaseActivityLinkdata>> getFullActivities(final List<IDatabaseActivityLinkdata> linkdatas) {
        // Resolves full activities in two passes: cache hits first, then one Realm query for the
        // ids left over. The caller's list is modified in place and ends up holding only the ids
        // the cache lacked.
        return new Single<List<IDatabaseActivityLinkdata>>() {
            @Override
            public void subscribeActual(final SingleObserver<? super List<IDatabaseActivityLinkdata>> observer) {
                // initializing a new list which will store all the fully processed activities
                final List<IDatabaseActivityLinkdata> completedActivity = new ArrayList<>();
                // look for the activities in the cache first
                if (!linkdatas.isEmpty()) {
                    // Walking from the last index down lets remove(i) shrink the list without
                    // shifting elements still to visit; e.g. with ids [a,b,c] and only b cached,
                    // i=2 checks c, i=1 removes b, i=0 checks a, leaving [a,c] and a result of
                    // [b].
                    for (int i = linkdatas.size() - 1; i >= 0; i--) {
                        // Get the simple activity to process and try to find it into the cache
                        final IDatabaseActivityLinkdata simpleActivity = linkdatas.get(i);
                        // Lookup by id in the shared ActivityCache; null means the activity is not
                        // cached.
                        final IDatabaseActivityLinkdata cacheActivity = ActivityCache.getInstance().get(simpleActivity.getId());
                        Logger.debug(getTag(), "getDatabaseFullActivities -> cache=" + cacheActivity);
                        if (cacheActivity != null) {
                            // If the activity was found add it to the completed set and remove this one of the list
                            completedActivity.add(cacheActivity);
                            // Removing the hit here is what keeps cached ids out of the Realm
                            // query below.
                            linkdatas.remove(i);
                        }
                    }
                }
                // if all the activity were found into the cache
                if (linkdatas.isEmpty()) {
                    // Also reached when the input list was empty from the start, which yields an
                    // empty result list.
                    observer.onSuccess(completedActivity);
                } else {
                    // else search the activity into realm
                    final Realm realm = Realm.getDefaultInstance();
                    try{
                        // Sized after the cache pass, so it holds only the ids still unresolved.
                        final String[] arrayOfLinkListId = new String[linkdatas.size()];
                        // collect the ids of the activities left
                        for (int i=0; i<linkdatas.size(); i++) {
                            arrayOfLinkListId[i] = linkdatas.get(i).getId();
                        }
                        //search all the activity in the database with the same id of linkdatas
                        realm.executeTransaction(transactionRealm -> whereIdIsIn(arrayOfLinkListId, completedActivity, observer, transactionRealm));
                    }catch (Exception e){
                        // A failed query still ends in success with whatever the cache supplied,
                        // so subscribers get a partial list instead of an error.
                        Logger.logError(getTag(),"getDatabaseFullActivities error : ",e);
                        observer.onSuccess(completedActivity);
                    }finally {
                        // Closed after whereIdIsIn has copied each result out of Realm, so the
                        // emitted objects outlive this Realm instance.
                        realm.close();
                    }
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Save a Full activity linkdata
     */
    public Single<IDatabaseActivityLinkdata> saveLinkdataSingle(final IDatabaseActivityLinkdata linkdata) {
        // saveFullLinkdata casts to DatabaseActivityFullLinkdataJSON, so any other implementation
        // throws ClassCastException inside Single.create, which RxJava delivers to the subscriber
        // as an error; a null input ends in a bare Throwable.
        return Single.create(emitter -> saveFullLinkdata(linkdata,emitter));
    }

    /**
     * Save a Simple activity linkdata
     */
    public Completable saveLinkdata(final IDatabaseActivityLinkdata linkdata) {
        // saveSimpleLinkdata decides the outcome: null completes without writing, SIMPLE status is
        // upserted, any other status fails.
        return Completable.create(emitter -> saveSimpleLinkdata(linkdata, emitter));
    }

    /**
     * Returns all activities (both Activity Imports and Simple activities)
     */
    public Single<List<IDatabaseActivityLinkdata>> getAllActivities() {
        // The list holds the live query results of both tables, simple rows first then import
        // rows, with no sport or date filter and nothing copied out of Realm.
        return RealmUtilsKt.transactionSingle((realm, observer) -> collectAllActivities(realm, observer));
    }

    /**
     * Load all activities between the input dates
     */
    public Single<List<IDatabaseActivityLinkdata>> getActivitiesBetween(final Date dateFrom, final Date dateTo) {
        // Simple activities are filtered in memory by the day in their start date string, import
        // records in the query by their time key between bounds from DateHelper; sport "402" is
        // left out of both.
        return RealmUtilsKt.transactionSingle((realm, observer) -> collectActivitiesBetween(dateFrom, dateTo, realm, observer));
    }

    /**
     * Load all the simple activities between 2 dates
     * @param startdate : The first date of the period
     * @param enddate : The last date of the period
     * If the OBSERVER parameter is FALSE, the search also has a condition on the sport "402".
     */
    public Single<List<IDatabaseActivityLinkdata>> getActivitiesInInterval(final Date startdate, final Date enddate) {
        // Passes true, so searchIfEachDateMatches adds no sport condition and every simple
        // activity on the dates is returned.
        return getActivitiesInIntervalOrDefault(startdate, enddate, true);
    }

    /**
     * When OBSERVER is false only simple activities whose sport equals "402" match; when true
     * there is no sport condition at all.
     */
    public Single<List<IDatabaseActivityLinkdata>> getActivitiesInIntervalOrDefault(final Date startdate, final Date enddate, final boolean OBSERVER) {
        // Errors raised while expanding dates or querying are logged and reported by
        // fetchActivitiesInInterval through tryOnError.
        return Single.create(resultListSingleOnSubscribe -> fetchActivitiesInInterval(startdate, enddate, OBSERVER, resultListSingleOnSubscribe));
    }

    /**
     * Find all the ACTIVITIES with the same ID of the ACTIVITYTODELETE parameter and delete them.
     * Save the NEWACTIVITIES activities into the database.
     * @param newActivities : The list of activities which will be saved
     * @param activityToDelete : The list of activities which will be deleted
     */
    public Completable replaceActivities(final List<IDatabaseActivityLinkdata> newActivities, List<IDatabaseActivityLinkdata> activityToDelete) {
        // Only SIMPLE-status entries of newActivities are saved and others are dropped without an
        // error, while activityToDelete entries are matched by id alone, whatever their status.
        return Completable.create(emitter -> replaceSimpleActivities(newActivities, activityToDelete, emitter));
    }

    /**
     * Load all Post activities between the input dates
     */
    public Single<List<IDatabaseActivityLinkdata>> getPostActivitiesOnDateInterval(final Date startdate, final Date enddate) {
        // Import records only, selected in the query by their time key between bounds DateHelper
        // derives from startdate and enddate; no sport filter applies here.
        return new Single<List<IDatabaseActivityLinkdata>>() {
            @Override
            public void subscribeActual(final SingleObserver<? super List<IDatabaseActivityLinkdata>> observer) {
                Logger.debug(getTag(), "getDatabasePostActivitiesOnDateInterval");
                final List<IDatabaseActivityLinkdata> activities = new ArrayList<>();
                // getTime() turns each bound into epoch milliseconds, the unit compared against
                // timeActivityPrimaryKey.
                final long truncatedStartDate = DateHelper.truncateToDay(startdate).getTime();
                final long truncatedEndDate = DateHelper.getEndOfDay(enddate).getTime();
                final Realm realm = Realm.getDefaultInstance();
                try{
                    // searchPostActivities emits inside the transaction with copies detached from
                    // Realm, so the list stays readable after the close below.
                    realm.executeTransaction(transactionRealm -> searchPostActivities(truncatedStartDate, truncatedEndDate, activities, observer, transactionRealm));
                }finally {
                    realm.close();
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Save a Post activity linkdata
     */
    public void savePostActivity(final IDatabaseActivityLinkdata linkdata) {
        // Runs synchronously on the calling thread and returns nothing, so a failure escapes as a
        // thrown exception rather than through Rx.
        final Realm realm = Realm.getDefaultInstance();
        try {
            // The Realm was opened before the try, so the finally block still closes it if this
            // cast throws ClassCastException for another implementation.
            final ActivityLinkRecord activity = (ActivityLinkRecord) linkdata;
            Logger.debug(getTag(), "SaveDatabasePostActivity: " + activity.getTime());
            // copyToRealmOrUpdate replaces the stored row with the same primary key or inserts a
            // new one.
            realm.executeTransaction(transactionRealm -> saveActivityImportLinkdata(activity, transactionRealm));
        } finally {
            realm.close();
        }
    }

    /**
     * Delete a Post activity linkdata
     */
    public void deletePostLinkdata(final IDatabaseActivityLinkdata linkdata) {
        // The cast happens before the Realm is opened, so a wrong type throws without opening one.
        final ActivityLinkRecord activity = (ActivityLinkRecord) linkdata;
        final Realm realm = Realm.getDefaultInstance();
        try {
            // Errors from the delete itself are logged and swallowed in deletePostActivityRecord,
            // and nothing tells the caller whether a row existed.
            realm.executeTransaction(transactionRealm -> deletePostActivityRecord(activity, transactionRealm));
        } finally {
            realm.close();
        }
    }

    /**
     * Delete a FULL activity from the database according to its ID.
     */
    @Deprecated
    public Completable deleteFullActivityLegacy(final String activityID) {
        // deleteFullActivity evicts the id from ActivityCache before touching Realm, so the cache
        // is cleared even if the database delete fails.
        return Completable.create(emitter -> deleteFullActivity(activityID,emitter));
    }

    /**
     * Delete an ACTIVITY IMPORT from the database according to its ID.
     */
    @Deprecated
    public Completable deleteImportActivityLegacy(IDatabaseActivityLinkdata linkdata) {
        // The stored import row is found by the time of the given record, not by its id.
        return Completable.create(emitter -> deleteImportLinkdata(linkdata, emitter));
    }

    /**
     * Delete all rows in the database
     */
    public Completable clearAllActivities(){
        // Empties the cache, then all three activity tables in one transaction; ActivityMonth rows
        // are left as they are.
        return Completable.create(emitter -> clearDatabase(emitter));
    }

    /**
     * Deletes by the record's time key inside a RealmUtilsKt transaction and completes whether or
     * not a row matched.
     */
    public Completable deletePostActivity(ActivityLinkRecord activityToDelete) {
        return RealmUtilsKt.transactionCompletable((realm, emitter) -> deleteImportActivityById(activityToDelete, realm, emitter));
    }

    public Completable deleteActivityById(final String activityID) {
        // Removes the full activity row and its cache entry, and completes even when neither
        // exists.
        return RealmUtilsKt.transactionCompletable((realm,emitter) -> deleteFullActivityById(activityID, realm, emitter));
    }

    public Single<IDatabaseActivityLinkdata> getLinkdataById(String activityID) {
        // Served from ActivityCache when possible; otherwise Realm is read, the detached copy
        // cached and emitted, or ActivityLinkdataNotFoundException raised.
        return Single.create(observer->getFullActivity(activityID,observer));
    }

    public Single<IDatabaseActivityLinkdata> getImportActivityById(final long time) {
        // The time argument is the import record's primary key; no match ends in
        // ActivityLinkdataNotFoundException.
        return Single.<IDatabaseActivityLinkdata>create(emitter -> fetchImportActivityById(time, emitter))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public Single<List<IDatabaseActivityLinkdata>> getImportActivitiesPage(final int pageSize) {
        // The query comes from queryImportActivityPage and runs through RealmUtilsKt.toSingleAll;
        // the map only widens each record to the interface type, keeping query order.
        return RealmUtilsKt.toSingleAll(realm->queryImportActivityPage(pageSize,realm)).map(records->toImportLinkdataList(records));
    }

    public Single<List<IDatabaseActivityLinkdata>> getSimpleActivitiesPage(final int pageSize) {
        // Same paging as the import page, applied to the simple activity table.
        return RealmUtilsKt.toSingleAll(realm->querySimpleActivityPage(pageSize,realm)).map(records->toSimpleLinkdataList(records));
    }

    /**
     * Load the activity months with the given year-month id
     */
    public Observable<List<ActivityMonth>> getMonthlyActivities(final int yearMonthId) {
        // Emits at most one list and then completes; the list holds detached copies of every month
        // whose yearMonthId text starts with the given number.
        return new Observable<List<ActivityMonth>>() {
            @Override
            public void subscribeActual(final Observer<? super List<ActivityMonth>> observer) {
                Logger.debug(getTag(), "getActivitiesOnDate");
                final Realm realm = Realm.getDefaultInstance();
                try {
                    // A prefix match on the decimal text, so e.g. yearMonthId 12 also matches
                    // stored ids "120" and "1234", not only "12".
                    realm.executeTransaction(transactionRealm -> loadMonths(yearMonthId, observer, transactionRealm));
                } finally {
                    realm.close();
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Load all the Activity imports
     */
    public Single<List<IDatabaseActivityLinkdata>> getAllImportActivities() {
        // Every import record is loaded as a detached copy; an empty table gives an empty list
        // rather than an error.
        return new Single<List<IDatabaseActivityLinkdata>>() {
            @Override
            public void subscribeActual(final SingleObserver<? super List<IDatabaseActivityLinkdata>> observer) {
                final List<IDatabaseActivityLinkdata> activities = new ArrayList<>();
                final Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction(transactionRealm -> collectImportActivities(activities, observer, transactionRealm));
                } finally {
                    realm.close();
                }
            }
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns logTag for the static helpers' log calls.
     */
    public static String getTag() {
        return logTag;
    }

    /**
     * Opens the default Realm per call; a failing transaction is rolled back by executeTransaction
     * and reported with tryOnError, which has no effect once the subscriber is disposed.
     */
    public static void doSaveActivities(List<ActivityMonth> activities, CompletableEmitter emitter) throws Exception {
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(transactionRealm -> saveMonths(activities, emitter, transactionRealm));
        } catch (Exception e) {
            emitter.tryOnError(e);
        } finally {
            realm.close();
        }
    }

    /**
     * insertOrUpdate writes each month, replacing rows with the same primary key; completion is
     * signalled inside the transaction body, before executeTransaction commits.
     */
    public static void saveMonths(List<ActivityMonth> activities, CompletableEmitter emitter, Realm realm) {
        realm.insertOrUpdate(activities);
        emitter.onComplete();
    }

    /**
     * Both addAll calls take live Realm results, not copies, so the emitted objects are still
     * managed.
     */
    public static Unit collectAllActivities(Realm realm, SingleEmitter<List<IDatabaseActivityLinkdata>> singleEmitter) {
        final List<IDatabaseActivityLinkdata> totalUserActivities = new ArrayList<>();
        // search for all simple activity
        totalUserActivities.addAll(realm.where(DatabaseActivityLinkdataJSON.class).findAll());
        // search for all Activity imports activity
        totalUserActivities.addAll(realm.where(ActivityLinkRecord.class).findAll());
        singleEmitter.onSuccess(totalUserActivities);
        return Unit.INSTANCE;
    }

    /**
     * Looks the row up by the id of the passed object instead of deleting that object, so an
     * unmanaged instance works too; a missing row completes like a successful delete.
     */
    public static Unit deleteSimpleLinkdata(DatabaseActivityLinkdataJSON linkdata, Realm realm, CompletableEmitter emitter) {
        final DatabaseActivityLinkdataJSON realmResult = realm.where(DatabaseActivityLinkdataJSON.class).equalTo("id", linkdata.getId()).findFirst();
        if (realmResult != null) {
            realmResult.deleteFromRealm();
        }
        emitter.onComplete();
        return Unit.INSTANCE;
    }

    /**
     * Upserts the whole list in the caller's transaction, replacing rows with matching primary
     * keys.
     */
    public static void copySimpleActivities(List<DatabaseActivityLinkdataJSON> activities, CompletableEmitter emitter, Realm realm) {
        try {
            realm.insertOrUpdate(activities);
        } catch (Exception e) {
            emitter.onError(e);
        }
        emitter.onComplete();
    }

    /**
     * Runs when the Completable from saveListCompletable is subscribed, writing every activity in
     * one transaction on the given Realm.
     */
    public static void saveListInTransaction(Realm realm, List<DatabaseActivityLinkdataJSON> activities, CompletableEmitter emitter) throws Exception {
        realm.executeTransaction(transactionRealm -> copySimpleActivities(activities, emitter, transactionRealm));
    }

    /**
     * Deferred: nothing is written until flatMapCompletable subscribes to the returned
     * Completable.
     */
    public static CompletableSource saveListCompletable(List<DatabaseActivityLinkdataJSON> activities, Realm realm) throws Exception {
        return Completable.create(emitter -> saveListInTransaction(realm, activities, emitter));
    }

    /**
     * Each SIMPLE-status record is cast to DatabaseActivityLinkdataJSON, so a SIMPLE record of
     * another class throws ClassCastException, which Completable.create turns into an error before
     * Realm is opened.
     */
    public static void replaceSimpleActivities(final List<IDatabaseActivityLinkdata> newActivities, List<IDatabaseActivityLinkdata> activityToDelete, CompletableEmitter emitter) throws Exception {
        List<DatabaseActivityLinkdataJSON> newLinkdatas = new ArrayList<>();
        for (IDatabaseActivityLinkdata linkdata : newActivities) {
            if (linkdata.getStatus() == IDatabaseActivityLinkdata.Status.SIMPLE) {
                newLinkdatas.add((DatabaseActivityLinkdataJSON) linkdata);
            }
        }

        // A disposed subscriber skips the database work entirely, so nothing is deleted or
        // written.
        if (!emitter.isDisposed()) {
            final Realm realm = Realm.getDefaultInstance();
            try{
                realm.executeTransaction(transactionRealm -> replaceList(activityToDelete, emitter, newLinkdatas, transactionRealm));
            }finally {
                realm.close();
            }
        }
    }

    /**
     * Expands the interval into day strings and keeps the stored simple activities whose startdate
     * text begins with any of them; the emitted list holds detached copies.
     */
    public static void fetchActivitiesInInterval(Date startdate, Date enddate, boolean OBSERVER, SingleEmitter<List<IDatabaseActivityLinkdata>> singleEmitter) throws Exception {
        try {
            Logger.debug(getTag(), "getActivitiesOnDate");
            final SimpleDateFormat pattern = DateFormatUtils.isoDateFormat();
            // The dates are rendered as yyyy-MM-dd days so they can match the
            // text of the stored startdate.
            final String[] arrayOfStringDate = DateHelper.getDatesBetween(startdate, enddate, pattern);
            new HashSet<>(Arrays.asList(arrayOfStringDate));
            // Filled inside the transaction and emitted after executeTransaction returns, so
            // success follows the finished query.
            final List<IDatabaseActivityLinkdata> postActivity = new ArrayList<>();
            final Realm realm = Realm.getDefaultInstance();
            try {
                //search all the simple activities of the db that were made between dateFrom and dateTo
                realm.executeTransaction(transactionRealm -> searchIfEachDateMatches(OBSERVER, arrayOfStringDate, postActivity, transactionRealm));
                singleEmitter.onSuccess(postActivity);
            }finally {
                realm.close();
            }
        } catch (Exception e) {
            // Failures from date expansion, the query or Realm itself are all logged and turned
            // into an error here.
            Logger.logError(getTag(), "getDatabaseActivitiesOnDateInterval Error", e);
            singleEmitter.tryOnError(e);
        }
    }

    /**
     * Detaches the match with copyFromRealm so the emitted object stays readable after the Realm
     * is closed.
     */
    public static void searchWithActivityTime(long time, SingleEmitter<IDatabaseActivityLinkdata> singleEmitter, Realm realm) {
        final ActivityLinkRecord realmLinkdata = realm.where(ActivityLinkRecord.class).equalTo("timeActivityPrimaryKey", time).findFirst();
        if (realmLinkdata != null) {
            singleEmitter.onSuccess(realm.copyFromRealm(realmLinkdata));
        } else {
            singleEmitter.tryOnError(new ActivityLinkdataNotFoundException());
        }
    }

    /**
     * Any exception from the transaction is logged and sent with tryOnError, which does nothing if
     * the subscriber is gone or the Single has already terminated.
     */
    public static void fetchImportActivityById(long time, SingleEmitter<IDatabaseActivityLinkdata> singleEmitter) throws Exception {
        Logger.debug(getTag(), "getDatabaseImportActivityById");
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(transactionRealm -> searchWithActivityTime(time, singleEmitter, transactionRealm));
        } catch (Exception e) {
            Logger.logError(getTag(), "getDatabaseImportActivityById error", e);
            singleEmitter.tryOnError(e);
        } finally {
            realm.close();
        }
    }

    public static RealmQuery<ActivityLinkRecord> queryImportActivityPage(int pageSize, Realm realm) {
        // Page of import records of sports other than "402", newest startdate first, at most pageSize rows.
        return realm.where(ActivityLinkRecord.class).not().contains("sport", "402").sort("startdate", Sort.DESCENDING).limit(pageSize);
    }

    /**
     * Only widens the type; the returned object is the same instance, still managed if it came
     * from a query.
     */
    public static IDatabaseActivityLinkdata importAsLinkdata(ActivityLinkRecord record) {
        return record;
    }

    /**
     * Keeps the query order; nothing is copied out of Realm.
     */
    public static List<IDatabaseActivityLinkdata> toImportLinkdataList(List<ActivityLinkRecord> records) throws Exception {
        return records.stream().map(record -> importAsLinkdata(record)).collect(Collectors.toList());
    }

    /**
     * Excludes sport "402", sorts by the stored startdate text newest first and caps the page at
     * pageSize rows, matching the import page query.
     */
    public static RealmQuery<DatabaseActivityLinkdataJSON> querySimpleActivityPage(int pageSize, Realm realm) {
        return realm.where(DatabaseActivityLinkdataJSON.class).not().contains("sport", "402").sort("startdate", Sort.DESCENDING).limit(pageSize);
    }

    public static IDatabaseActivityLinkdata simpleAsLinkdata(DatabaseActivityLinkdataJSON record) {
        return record;
    }

    /**
     * Same widening for simple records, keeping query order.
     */
    public static List<IDatabaseActivityLinkdata> toSimpleLinkdataList(List<DatabaseActivityLinkdataJSON> records) throws Exception {
        return records.stream().map(record -> simpleAsLinkdata(record)).collect(Collectors.toList());
    }

    /**
     * Cache hits skip Realm entirely; misses are loaded by getActivityRecord, which also adds them
     * to the cache for later calls.
     */
    public static void getFullActivity(String id, SingleEmitter<IDatabaseActivityLinkdata> observer) throws Exception {
        IDatabaseActivityLinkdata cachedActivity = ActivityCache.getInstance().get(id);
        Logger.debug(getTag(), "getDatabaseFullActivity -> cache=" + cachedActivity);
        if (cachedActivity != null) {
            observer.onSuccess(cachedActivity);
        } else {
            final Realm defaultRealm = Realm.getDefaultInstance();
            try{
                defaultRealm.executeTransaction(transactionRealm -> getActivityRecord(id, observer, transactionRealm));
            }finally {
                defaultRealm.close();
            }
        }
    }

    /**
     * A delete that failed inside the transaction has already sent onError, and RxJava ignores the
     * onComplete that follows.
     */
    public static void deleteSimpleActivityFromDatabase(String id, CompletableEmitter emitter) throws Exception {
        final Realm defaultRealm = Realm.getDefaultInstance();
        try {
            defaultRealm.executeTransaction(transactionRealm -> deleteDatabaseActivityWhereIDIs(id, emitter, transactionRealm));
            // Told once the transaction has ended, so a deletion chained after this one can open its own.
            emitter.onComplete();
        } finally {
            defaultRealm.close();
        }
    }

    /**
     * A missing id is only logged; completion is left to the caller so it comes after the commit.
     */
    public static void deleteDatabaseActivityWhereIDIs(String id, CompletableEmitter emitter, Realm realm) {
        Logger.debug(getTag(), "deleteDatabaseActivityLinkData: activity.id=" + id);
        final DatabaseActivityLinkdataJSON realmResult = realm.where(DatabaseActivityLinkdataJSON.class).equalTo("id", id).findFirst();
        Logger.debug(getTag(), "deleteDatabaseActivityLinkData: result=" + realmResult);
        if (realmResult != null) {
            try {
                realmResult.deleteFromRealm();
            } catch (Exception e) {
                Logger.logError(getTag(), "deleteDatabaseActivity error", e);
                emitter.onError(e);
            }
        } else {
            Logger.debug(getTag(), "No result found in database for ActivityLinkdata");
        }
    }

    /**
     * Removes every row of the three activity tables in the caller's transaction, then signals
     * completion before the commit.
     */
    public static void clearRealm(CompletableEmitter emitter, Realm realm) {
        realm.delete(DatabaseActivityLinkdataJSON.class);
        realm.delete(DatabaseActivityFullLinkdataJSON.class);
        realm.delete(ActivityLinkRecord.class);
        emitter.onComplete();
    }

    /**
     * The cache is cleared first, so it ends up empty even if the Realm transaction then fails.
     */
    public static void clearDatabase(CompletableEmitter emitter) throws Exception {
        ActivityCache.getInstance().clear();
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(transactionRealm -> clearRealm(emitter, transactionRealm));
        } catch (Exception e) {
            emitter.tryOnError(e);
        } finally {
            realm.close();
        }
    }

    /**
     * Same lookup and error handling as the simple delete, applied to the full activity table;
     * completion is again left to the caller.
     */
    public static void deleteFullActivityWhereIDIs(String id, CompletableEmitter emitter, Realm realm) {
        Logger.debug(getTag(), "deleteDatabaseFullActivityLinkData: activity.id=" + id);
        final DatabaseActivityFullLinkdataJSON realmResult = realm.where(DatabaseActivityFullLinkdataJSON.class).equalTo("id", id).findFirst();
        Logger.debug(getTag(), "deleteDatabaseFullActivityLinkData: result=" + realmResult);
        if (realmResult != null) {
            try {
                realmResult.deleteFromRealm();
            } catch (Exception e) {
                Logger.logError(getTag(), "deleteDatabaseActivity error", e);
                emitter.onError(e);
            }
        } else {
            Logger.debug(getTag(), "No result found in database for ActivityFullLinkdata");
        }
    }

    public static void deleteFullActivity(String activityID, CompletableEmitter emitter) throws Exception {
        // remove the activity from the cache first
        ActivityCache.getInstance().remove(activityID);
        // Opened outside the try, so an exception from getDefaultInstance propagates to
        // Completable.create and reaches the subscriber as an error.
        final Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(transactionRealm -> deleteFullActivityWhereIDIs(activityID, emitter, transactionRealm));
            // Told once the transaction has ended, like the simple activity's deletion.
            emitter.onComplete();
        } finally {
            realm.close();
        }
    }

    public static void deleteImportLinkdata(IDatabaseActivityLinkdata inputActivity, CompletableEmitter emitter) throws Exception {
        final Realm realm = Realm.getDefaultInstance();
        try {
            // The cast sits inside try, so the Realm is closed even when the input is not an
            // ActivityLinkRecord.
            final ActivityLinkRecord activity = (ActivityLinkRecord) inputActivity;
            realm.executeTransaction(transactionRealm -> deleteImportActivity(activity, emitter, transactionRealm));
        } finally {
            realm.close();
        }
    }

    /**
     * Builds one query: an optional sport condition, then a group of beginsWith clauses on
     * startdate joined by OR, and copies every match into emptyList.
     */
    public static void searchIfEachDateMatches(boolean OBSERVER, final String[] arrayOfStringDate, final List<IDatabaseActivityLinkdata> emptyList, Realm realm) {
        // search all activities
        RealmQuery<DatabaseActivityLinkdataJSON> query = realm.where(DatabaseActivityLinkdataJSON.class);
        // add a condition on the sport "402"
        if (!OBSERVER) {
            query = query.equalTo("sport", "402");
        }
        // Create a query object that searches all Simple activity that are on startdate.
        for (int index = 0; index < arrayOfStringDate.length; index++) {
            // The first date opens the group and the last closes it; e.g. dates [d1,d2,d3] give
            // (beginsWith d1 OR beginsWith d2 OR beginsWith d3), and a single date opens and
            // closes on index 0. With no dates no condition is added and all rows pass the sport
            // filter.
            if (index == 0) {
                String eachElem = arrayOfStringDate[index];
                query = query.beginGroup().beginsWith("startdate", eachElem);
            } else {
                query = query.or().beginsWith("startdate", arrayOfStringDate[index]);
            }
            if (index == arrayOfStringDate.length - 1) {
                query = query.endGroup();
            }
        }
        // reach database with the previous queries
        final List<DatabaseActivityLinkdataJSON> simpleActivity = query.findAll();
        if (simpleActivity != null) {
            for (DatabaseActivityLinkdataJSON activity : simpleActivity) {
                // A detached copy, so the list outlives the Realm that is closed after the
                // transaction.
                final IDatabaseActivityLinkdata managedActivity = realm.copyFromRealm(activity);
                emptyList.add(managedActivity);
            }
        }
    }

    /**
     * Unlike the simple and full deletes, this one completes by itself, both after deleting a row
     * and when none matches the time.
     */
    public static void deleteImportActivity(ActivityLinkRecord activity, CompletableEmitter emitter, Realm realm) {
        final ActivityLinkRecord realmLinkdata = realm.where(ActivityLinkRecord.class).equalTo("timeActivityPrimaryKey", activity.getTime()).findFirst();
        if (realmLinkdata != null) {
            try {
                // Logs whether the found row is valid and managed just before deleting it.
                Logger.debug(getTag(), "isValid="+RealmObject.isValid(realmLinkdata)+" isManaged="+RealmObject.isManaged(realmLinkdata));
                realmLinkdata.deleteFromRealm();
                emitter.onComplete();
            } catch (Exception e) {
                Logger.logError(getTag(), "deleteDatabaseActivity error", e);
                emitter.onError(e);
            }
        } else {
            Logger.debug(getTag(), "No result found in database for ActivityImportLinkdata");
            emitter.onComplete();
        }
    }

    /**
     * Exceptions are not caught here, so a failed delete propagates out of this method instead of
     * reaching the emitter.
     */
    public static Unit deleteImportActivityById(ActivityLinkRecord activity, Realm realm, CompletableEmitter emitter) {
        final ActivityLinkRecord realmLinkdata = realm.where(ActivityLinkRecord.class).equalTo("timeActivityPrimaryKey", activity.getTime()).findFirst();
        if (realmLinkdata != null) {
            realmLinkdata.deleteFromRealm();
        }
        emitter.onComplete();
        return Unit.INSTANCE;
    }

    /**
     * A failed delete is only logged, and callers get no signal either way.
     */
    public static void deletePostActivityRecord(ActivityLinkRecord activity, Realm realm) {
        final ActivityLinkRecord realmLinkdata = realm.where(ActivityLinkRecord.class).equalTo("timeActivityPrimaryKey", activity.getTime()).findFirst();
        if (realmLinkdata != null) {
            try {
                realmLinkdata.deleteFromRealm();
            } catch (Exception e) {
                Logger.logError(getTag(), "DeleteDatabasePostActivity error", e);
            }
        }
    }

    /**
     * Both bounds are inclusive, and the time key is compared as epoch milliseconds.
     */
    private static void searchPostActivities(long startDate, long endDate, final List<IDatabaseActivityLinkdata> postActivity, SingleObserver<? super List<IDatabaseActivityLinkdata>> observer, Realm realm) {
        final RealmResults<ActivityLinkRecord> postActivities = realm.where(ActivityLinkRecord.class).greaterThanOrEqualTo("timeActivityPrimaryKey", startDate).lessThanOrEqualTo("timeActivityPrimaryKey", endDate).findAll();
        if (postActivities != null) {
            postActivity.addAll(realm.copyFromRealm(postActivities));
        }
        observer.onSuccess(postActivity);
    }

    /**
     * The non-empty check only skips an empty copy; the observer gets a list in every case.
     */
    private static void collectImportActivities(final List<IDatabaseActivityLinkdata> activities, SingleObserver<? super List<IDatabaseActivityLinkdata>> observer, Realm realm) {
        final List<ActivityLinkRecord> importActivities = realm.where(ActivityLinkRecord.class).findAll();
        if (importActivities != null && !importActivities.isEmpty()) {
            activities.addAll(realm.copyFromRealm(importActivities));
        }
        observer.onSuccess(activities);
    }

    /**
     * onComplete follows the optional onNext, so subscribers receive zero or one list.
     */
    private static void loadMonths(int yearMonthId, Observer<? super List<ActivityMonth>> observer, Realm realm) {
        final RealmResults<ActivityMonth> months = realm.where(ActivityMonth.class).beginsWith("yearMonthId", String.valueOf(yearMonthId)).findAll();
        if (months != null) {
            observer.onNext(realm.copyFromRealm(months));
        }
        observer.onComplete();
    }

    /**
     * Upserts by primary key in the caller's transaction; the passed object itself stays
     * unmanaged.
     */
    public static void saveActivityImportLinkdata(ActivityLinkRecord inputActivity, Realm realm) {
        realm.copyToRealmOrUpdate(inputActivity);
    }

    public static void saveSimpleLinkdataInRealm(DatabaseActivityLinkdataJSON linkdata, Realm realm) {
        realm.copyToRealmOrUpdate(linkdata);
    }

    /**
     * Three outcomes: null input completes with no write, SIMPLE status is upserted then
     * completes, any other status fails with an Exception.
     */
    public static void saveSimpleLinkdata(IDatabaseActivityLinkdata linkdata, CompletableEmitter emitter) throws Exception {
        if (linkdata != null) {
            if (linkdata.getStatus() == IDatabaseActivityLinkdata.Status.SIMPLE) {
                final DatabaseActivityLinkdataJSON activity = (DatabaseActivityLinkdataJSON) linkdata;
                final Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction(transactionRealm -> saveSimpleLinkdataInRealm(activity, transactionRealm));
                    // Signalled only after executeTransaction has committed the write.
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.tryOnError(e);
                } finally {
                    realm.close();
                }
            } else {
                emitter.tryOnError(new Exception("Not an ActivityLinkdata"));
            }
        } else {
            emitter.onComplete();
        }
    }

    /**
     * Caches and emits the object passed in, not the managed copy Realm returns, so the cached
     * instance is unmanaged.
     */
    public static void saveDatabaseActivity(DatabaseActivityFullLinkdataJSON activity, SingleEmitter<IDatabaseActivityLinkdata> observer, Realm realm) {
        realm.copyToRealmOrUpdate(activity);
        ActivityCache.getInstance().put(activity);
        observer.onSuccess(activity);
    }

    /**
     * The cast comes first, so a wrong type throws ClassCastException before the null check; a
     * null input passes the cast and is rejected with a bare Throwable.
     */
    public static void saveFullLinkdata(IDatabaseActivityLinkdata linkdata, SingleEmitter<IDatabaseActivityLinkdata> observer) throws Exception {
        DatabaseActivityFullLinkdataJSON activity = (DatabaseActivityFullLinkdataJSON) linkdata;
        if (activity != null) {
            final Realm defaultRealm = Realm.getDefaultInstance();
            try{
                defaultRealm.executeTransaction(transactionRealm -> saveDatabaseActivity(activity, observer, transactionRealm));
            }catch (Exception e){
                observer.tryOnError(e);
            }finally {
                defaultRealm.close();
            }
        } else {
            observer.tryOnError(new Throwable());
        }
    }

    /**
     * The cache entry is dropped after the Realm delete, so a delete that throws leaves the cache
     * untouched.
     */
    public static Unit deleteFullActivityById(String id, Realm realm, CompletableEmitter emitter) {
        final DatabaseActivityFullLinkdataJSON realmResult = realm.where(DatabaseActivityFullLinkdataJSON.class).equalTo("id", id).findFirst();
        if (realmResult != null) {
            realmResult.deleteFromRealm();
        }
        ActivityCache.getInstance().remove(id);
        emitter.onComplete();
        return Unit.INSTANCE;
    }

    /**
     * Emits a detached copy, or ActivityLinkdataNotFoundException when no simple row has the id.
     */
    private static void getSimpleActivityFromRealm(String id, SingleObserver<? super IDatabaseActivityLinkdata> emitter, Realm realm) {
        final DatabaseActivityLinkdataJSON realmResult = realm.where(DatabaseActivityLinkdataJSON.class).equalTo("id", id).findFirst();
        if (realmResult != null) {
            final DatabaseActivityLinkdataJSON activity = realm.copyFromRealm(realmResult);
            emitter.onSuccess(activity);
        } else {
            emitter.onError(new ActivityLinkdataNotFoundException("getDatabaseActivityWithId not found"));
        }
    }

    /**
     * One in() query for all remaining ids; each hit is detached, cached and appended after the
     * cache hits already in completedActivity. Ids with no row are simply absent from the result.
     */
    private static void whereIdIsIn(final String[] ids, final List<IDatabaseActivityLinkdata> completedActivity, SingleObserver<? super List<IDatabaseActivityLinkdata>> observer, Realm realm) {
        final List<DatabaseActivityFullLinkdataJSON> fullActivities = realm.where(DatabaseActivityFullLinkdataJSON.class).in("id", ids).findAll();
        if (fullActivities != null) {
            for (DatabaseActivityFullLinkdataJSON activity : fullActivities) {
                final DatabaseActivityFullLinkdataJSON activityCopy = realm.copyFromRealm(activity);
                ActivityCache.getInstance().put(activityCopy);
                completedActivity.add(activityCopy);
            }
        }
        observer.onSuccess(completedActivity);
    }

    /**
     * Runs in one transaction: deletes every simple row sharing an id with activityToDelete, then
     * upserts newLinkdatas. A failure in the delete loop is reported with tryOnError and the save
     * still runs.
     */
    public static void replaceList(List<IDatabaseActivityLinkdata> activityToDelete, CompletableEmitter emitter, List<DatabaseActivityLinkdataJSON> newLinkdatas, Realm realm) {
        // Try to delete all old activities
        if (activityToDelete != null && !activityToDelete.isEmpty()) {
            try {
                for (IDatabaseActivityLinkdata linkdata : activityToDelete) {
                    // search all the real activities having the same id as the input one and delete them
                    final RealmResults<DatabaseActivityLinkdataJSON> realmResults = realm.where(DatabaseActivityLinkdataJSON.class).equalTo("id", linkdata.getId()).findAll();
                    // findAll may match several rows with one id, and deleteAllFromRealm removes
                    // each of them.
                    if (realmResults != null) {
                        realmResults.deleteAllFromRealm();
                    }
                }
            } catch (Exception e) {
                Logger.logError(getTag(), "deleteActivitiesFromDatabase error delete", e);
                emitter.tryOnError(e);
            }
        }

        // Save new activities
        try {
            // Upsert by primary key; an empty list writes nothing and still completes.
            realm.insertOrUpdate(newLinkdatas);
            emitter.onComplete();
        } catch (Exception e) {
            Logger.logError(getTag(), "saveDatabaseNewLinkdataActivitiesAndDeleteOldOnes error copy newActivities", e);
            emitter.tryOnError(e);
        }
    }

    /**
     * Inclusive at both ends but compared against midnight of the activity's day, so e.g. a
     * dateFrom at noon excludes an activity from that same day; an unreadable date string gives
     * false.
     */
    public final boolean isWithinDates(Date dateFrom, Date dateTo, DatabaseActivityLinkdataJSON activity) {
        Date activityDate = parseDate(activity.getStartDateString());
        return activityDate != null && (activityDate.after(dateFrom) || activityDate.equals(dateFrom))
                && (activityDate.before(dateTo) || activityDate.equals(dateTo));
    }

    /**
     * Simple rows without sport "402", sorted newest first, are filtered in memory with
     * isWithinDates; import rows are filtered in the query by their time key. Simple rows come
     * first in the result, then import rows.
     */
    public final Unit collectActivitiesBetween(Date dateFrom, Date dateTo, Realm realm, SingleEmitter<List<IDatabaseActivityLinkdata>> observer) {
        final List<IDatabaseActivityLinkdata> activities = new ArrayList<>();
        final long truncatedStartDate = DateHelper.truncateToDay(dateFrom).getTime();
        final long truncatedEndDate = DateHelper.getEndOfDay(dateTo).getTime();

        //search all the simple activities of the db that were made between dateFrom and dateTo
        final RealmResults<DatabaseActivityLinkdataJSON> simpleActivities = realm.where(DatabaseActivityLinkdataJSON.class).not().contains("sport", "402").sort("startdate", Sort.DESCENDING).findAll();
        // Every non-"402" simple row is loaded and its date string parsed, so the work grows with
        // the whole table rather than the interval.
        final List<DatabaseActivityLinkdataJSON> simpleActivity = simpleActivities.stream().filter(act -> isWithinDates(dateFrom, dateTo, act)).collect(Collectors.toList());

        //search all the import activities of the db that were made between dateFrom and dateTo
        final RealmResults<ActivityLinkRecord> postActivities = realm.where(ActivityLinkRecord.class).greaterThanOrEqualTo("timeActivityPrimaryKey", truncatedStartDate).lessThanOrEqualTo("timeActivityPrimaryKey", truncatedEndDate).not().contains("sport", "402").findAll();

        // add all the elements of postActivity into the ActivitySimpleLinkdata queried
        activities.addAll(simpleActivity);
        // Both lists are live Realm objects, not detached copies.
        activities.addAll(postActivities);

        observer.onSuccess(activities);
        return Unit.INSTANCE;
    }

    /**
     * Caches the detached copy, so later getFullActivity calls for this id skip Realm.
     */
    public static void getActivityRecord(String id, SingleEmitter<IDatabaseActivityLinkdata> emitter, Realm realm) {
        final DatabaseActivityFullLinkdataJSON realmResult = realm.where(DatabaseActivityFullLinkdataJSON.class).equalTo("id", id).findFirst();
        if (realmResult != null) {

            final DatabaseActivityFullLinkdataJSON activity = realm.copyFromRealm(realmResult);
            ActivityCache.getInstance().put(activity);
            emitter.onSuccess(activity);

        } else {
            Logger.debug(getTag(), "No activity found for the id " + id);
            emitter.onError(new ActivityLinkdataNotFoundException());
        }
    }

    /**
     * Parse the day part (before "T") of a date string, null if it cannot be read
     */
    public final Date parseDate(String date) {
        Date parsedDate;
        try {
            // Only the text before the first "T" is parsed, so a yyyy-MM-ddTHH:mm:ss value becomes
            // midnight of that day in the default time zone; a null string throws inside the try
            // and also yields null.
            parsedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date.split("T")[0]);
        } catch (Exception e) {
            Logger.logError(logTag, "Cannot read string to get Date object", e);
            parsedDate = null;
        }
        return parsedDate;
    }

}
