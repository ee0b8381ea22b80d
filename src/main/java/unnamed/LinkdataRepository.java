/*
 * Wraps the remote activity and body-measure APIs behind RxJava types: each public method builds a
 * Single, Maybe or Completable that calls service.activityApi() with secretKey or
 * service.measureApi() with apiKey, then flattens, maps and logs the results. Two paging helpers
 * handle multi-page reads: fetchAllPages walks numbered pages using the next page number each
 * response reports, and fetchAllMeasures walks fixed windows of 100 body measures. Measure reads
 * and writes branch on service.isMeasureType or isDatatypeName, sending body measure types to
 * measureApi and mapping them through mapper into UserMeasureJSON. Firmware checks and bitmap
 * downloads hand a create-emitter to the observer or callback classes, which settle it.
 */
package unnamed;

import io.reactivex.CompletableSource;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.ObservableSource;
import io.reactivex.SingleEmitter;
import io.reactivex.CompletableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.torrodex.DecathlonStore;
import com.torrodex.decathlonconnect.data.exceptions.ActivityLinkdataNotFoundException;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.account.AccountInfoJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.FirmwareJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.FirmwaresJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureGoal;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureGoalsJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ResponseLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.StatisticsJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevicesJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasuresJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserRecordJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserRecordsJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserStorageJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserStoragesJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.generic.CollectionJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.generic.MapKeyValueJSON;
import com.torrodex.decathlonconnect.dependencies.network.ws.api.body.datas.BodyMeasure;
import com.torrodex.decathlonconnect.dependencies.network.ws.api.body.datas.BodyMeasureName;
import com.torrodex.decathlonconnect.dependencies.network.ws.utils.StdDateOrder;
import com.torrodex.decathlonconnect.dependencies.network.ws.utils.StdDateQueryType;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.utils.exceptions.BadActivityTypeException;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Response;

/**
 * Reads and writes activities, measures, goals, devices, firmwares and user storage
 * through the Linkdata web services.
 */
public class LinkdataRepository implements LinkdataRequestManager {

  public static final String TAG = "mj4";

  public final LinkdataService service;
  public final AccountProvider userProvider;
  public final OkHttpClient httpClient;
  public final DataMapper mapper;
  /**
   * Declared before apiKey and secretKey because field initializers run in textual order and both
   * keys are read from this store.
   */
  public final DecathlonStore store = new DecathlonStore();
  /**
   * apiKey goes with every measureApi call here; secretKey goes with the activityApi calls, except
   * getAccountInfo, which passes no key.
   */
  public final String apiKey = store.key4();
  public final String secretKey = store.key2();

  public LinkdataRepository(LinkdataService service, AccountProvider userProvider,
      OkHttpClient httpClient, DataMapper mapper) {
    this.service = service;
    this.userProvider = userProvider;
    this.httpClient = httpClient;
    this.mapper = mapper;
  }

  public static String getTag() {
    // Shared with the observer classes so their debug lines use the same log tag.
    return TAG;
  }

  @Override
  public Single<LinkdataPair<IActivityLinkdata, IActivityLinkdata>> updateActivityWithDevice(IActivityLinkdata activityLinkdata, List<UserDevice> userDevices) {
    // Stages run in order: type check with in-place device transformation, then a PUT of the
    // transformed activity to the original activity's id, then pairing the server reply with the
    // original object.
    return Single.just(activityLinkdata)
        .flatMap(activityLinkdata1 -> LinkdataRepository.applyImportTransformationUpdate(userDevices, activityLinkdata1))
        .flatMap(activityImportLinkdataJSON -> updateImportedActivity(activityLinkdata, activityImportLinkdataJSON))
        .map(activityImportLinkdataJSON -> LinkdataRepository.toLinkdataPairUpdate(activityLinkdata, activityImportLinkdataJSON));
  }

  public static SingleSource<ActivityImportLinkdataJSON> applyImportTransformationUpdate(List<UserDevice> userDevices, IActivityLinkdata activityLinkdata) throws Exception {
    // Only ActivityImportLinkdataJSON carries the device transformation; any other type fails the
    // Single with BadActivityTypeException naming the expected class and the activity.
    if (!(activityLinkdata instanceof ActivityImportLinkdataJSON)) {
      return Single.error(new BadActivityTypeException(ActivityImportLinkdataJSON.class.getSimpleName(), activityLinkdata.getName()));
    }
    ((ActivityImportLinkdataJSON) activityLinkdata).applyUserDeviceTransformation(userDevices);
    // The object has already been transformed in place, so the caller's activity carries the
    // change as well.
    return Single.just(((ActivityImportLinkdataJSON) activityLinkdata));
  }

  public final SingleSource<ActivityLinkdataJSON> updateImportedActivity(IActivityLinkdata activityLinkdata, ActivityImportLinkdataJSON activityImportLinkdataJSON) throws Exception {
    return this.service.activityApi().putActivity(secretKey, activityLinkdata.getId(), activityImportLinkdataJSON).subscribeOn(Schedulers.io());
  }

  public static LinkdataPair<IActivityLinkdata, IActivityLinkdata> toLinkdataPairUpdate(IActivityLinkdata activityLinkdata, ActivityLinkdataJSON activityImportLinkdataJSON) throws Exception {
    // First element is the server response, second is the activity that was sent.
    return LinkdataPair.create(activityImportLinkdataJSON, activityLinkdata);
  }

  public Single<LinkdataPair<List<IActivityLinkdata>, Integer>> fetchLinkdataPageDate(int page, Date date) {
    Map<String, String> map = new HashMap<>();
    if (date != null) {
      // With a null date no date filter is added and the page covers all dates.
      map.putAll(DateFormatUtils.singleDayFilter(date));
    }

    List<Integer> lstAllowedSportId = new ArrayList<>();
    // Every sport not in Sports.EXCLUDED is sent as an allowed sport code.
    for (Sports.Sport sport: Sports.Sport.values()) {
      if(!Sports.EXCLUDED.contains(sport)){
        lstAllowedSportId.add(sport.getCode());
      }
    }

    return Single.just(lstAllowedSportId)
            .flatMap(lstSportId -> fetchActivityPage(map, page, lstSportId))
            .subscribeOn(Schedulers.io())
            .flatMap(LinkdataRepository::nextPageOfActivities);
  }

  public static SingleSource<LinkdataPair<List<IActivityLinkdata>, Integer>> nextPageOfActivities(ResponseLinkdata responseLinkdata) throws Exception {
    // The pair's second value is the next page number the response reports, ready to pass back as
    // page on the following call.
    int nextPage = responseLinkdata.getInfo().getNextPage();
    return Observable.fromIterable(responseLinkdata.getActivities())
            .map(IActivityLinkdata.class::cast)
            .toList()
            .map(lstActivities -> toPagedPair(nextPage, lstActivities));
  }

  public static LinkdataPair<List<IActivityLinkdata>, Integer> toPagedPair(int page, List<IActivityLinkdata> lst) throws Exception {
    return LinkdataPair.create(lst, page);
  }

  public final SingleSource<ResponseLinkdata> fetchActivityPage(Map<String, String> map, int page, List<Integer> value) throws Exception {
    return this.service.activityApi().getActivitiesBySports(secretKey, map, value, page);
  }

  @Override
  public Single<LinkdataPair<IActivityLinkdata, IActivityLinkdata>> pairActivityWithDevice(IActivityLinkdata activityLinkdata, List<UserDevice> userDevices) {
    // Same chain as updateActivityWithDevice, except that the activity is created with a POST
    // rather than updated by id.
    return Single.just(activityLinkdata)
        .flatMap(activityLinkdata1 -> LinkdataRepository.applyImportTransformation(userDevices, activityLinkdata1))
        .flatMap(activityImportLinkdataJSON -> saveImportedActivity(activityImportLinkdataJSON))
        .map(activityImportLinkdataJSON -> LinkdataRepository.toLinkdataPair(activityLinkdata, activityImportLinkdataJSON));
  }

  public static SingleSource<ActivityImportLinkdataJSON> applyImportTransformation(List<UserDevice> userDevices, IActivityLinkdata activityLinkdata) throws Exception {
    if (!(activityLinkdata instanceof ActivityImportLinkdataJSON)) {
      return Single.error(new BadActivityTypeException(ActivityImportLinkdataJSON.class.getSimpleName(), activityLinkdata.getName()));
    }
    ((ActivityImportLinkdataJSON) activityLinkdata).applyUserDeviceTransformation(userDevices);
    return Single.just(((ActivityImportLinkdataJSON) activityLinkdata));
  }

  public final SingleSource<ActivityLinkdataJSON> saveImportedActivity(ActivityImportLinkdataJSON activityImportLinkdataJSON) throws Exception {
    return this.service.activityApi().postActivity(secretKey, activityImportLinkdataJSON).subscribeOn(Schedulers.io());
  }

  public static LinkdataPair<IActivityLinkdata, IActivityLinkdata> toLinkdataPair(IActivityLinkdata activityLinkdata, ActivityLinkdataJSON activityImportLinkdataJSON) throws Exception {
    return LinkdataPair.create(activityImportLinkdataJSON, activityLinkdata);
  }

  @Override
  public Maybe<LinkdataRequestManager.LinkdataRequestResult> checkFirmware(UserDeviceSdk device, boolean includePreviewVersions) {
    // Emits nothing when the list holds neither the device's version nor a flagged entry;
    // otherwise emits exactly one result.
    return fetchFirmwares(device)
            .flatMapMaybe(mLinkdataFirmwares -> {
              FirmwareJSON lastFirmware = null;
              FirmwareJSON currentModelFirmware = null;
              // Versions are compared after removing ".", "-" and "_", so "2.1-0" and "210" match;
              // a null device version becomes the text "null".
              String currentFirmwareVersion = String.valueOf(device.getDeviceFirmwareVersion()).replace(".", "").replace("-", "").replace("_", "").trim();
              for (FirmwareJSON firmwareJSON : mLinkdataFirmwares) {
                // The last flagged entry in list order becomes lastFirmware, and likewise the last
                // version match wins.
                if (firmwareJSON.isLastFirmware()) {
                  lastFirmware = firmwareJSON;
                }
                String firmwareVersionLinkdata = firmwareJSON.getVersion().replace(".", "").replace("-", "").replace("_", "").trim();
                if (firmwareVersionLinkdata.equals(currentFirmwareVersion)) {
                  currentModelFirmware = firmwareJSON;
                }
              }
              if(currentModelFirmware == null && lastFirmware == null) {
                // if none is not tagged as last firmware , then the configuration is incorrect
                ExceptionReporter.getInstance().onError(new Exception("firmwareId configuration not existing for modelId " + device.getDeviceModel()));
                return Maybe.empty();
              }
              return buildFirmwareResult(currentModelFirmware, lastFirmware);
            });
  }


  public final Maybe<LinkdataRequestManager.LinkdataRequestResult> buildFirmwareResult(FirmwareJSON currentModelFirmware, FirmwareJSON lastFirmware) {
    // True when the device version was not found or its entry is flagged. firmwareId falls back to
    // the flagged entry's id, which checkFirmware guarantees exists on that path; called with both
    // arguments null this line would throw.
    boolean isLastFirmware = (currentModelFirmware != null && currentModelFirmware.isLastFirmware()) || currentModelFirmware == null;
    String firmwareId = String.valueOf(currentModelFirmware != null ? currentModelFirmware.getId() : lastFirmware.getId());
    Logger.debug(TAG, "firmware not found on Linkdata and mocked by last firm : " + (currentModelFirmware != null));
    Logger.debug(TAG, "is last firmware : " + isLastFirmware);
    LinkdataRequestManager.LinkdataRequestResult linkdataResponse = new LinkdataRequestManager.LinkdataRequestResult();
    linkdataResponse.setLastFirmware(isLastFirmware);
    linkdataResponse.setFirmwareId(firmwareId);
    // Null when no entry in the list is flagged.
    linkdataResponse.setNextFirmwareVersion(lastFirmware != null ? lastFirmware.getVersion() : null);
    return Maybe.just(linkdataResponse);
  }

  @Override
  public Single<UserDevice> updateUserDevice(UserDevice linkdataDevice) {
    // Updates the device at its own id; createUserDevice below posts a new one instead.
    return this.service.activityApi().putDevice(secretKey, linkdataDevice, linkdataDevice.getId())
        .subscribeOn(Schedulers.io());
  }

  public Single<UserDevice> createUserDevice(UserDevice linkdataDevice) {
    return this.service.activityApi().postDevice(secretKey, linkdataDevice)
        .subscribeOn(Schedulers.io());
  }

  @Override
  public Single<List<IActivityLinkdata>> fetchActivitiesOnDate(Date date) {
    // Only page 1 is requested, so activities beyond the first page for that day are not returned.
    Map<String, String> map = DateFormatUtils.singleDayRangeFilter(date);
    return this.service.activityApi().getActivities(secretKey, map, 1)
        .subscribeOn(Schedulers.io())
        .map(ResponseLinkdata::getActivities)
        .map(ArrayList::new);
  }

  @Override
  public Single<IActivityLinkdata> fetchActivityForDate(Date date) {
    return fetchActivitiesOnDate(date)
        .flatMap(iActivityLinkdata -> {
          IActivityLinkdata sportOHeart = null;
          for (IActivityLinkdata activity : iActivityLinkdata) {
             // Takes the first activity whose sport id is 402 and then loads its full detail.
             if (activity.getSportId() == 402) {
               sportOHeart = activity;
               break;
             }
          }
          if (sportOHeart != null) {
            return fetchActivityDetail(sportOHeart.getId());
          } else {
            // The supplier form builds a fresh exception for each subscription.
            return Single.error(ActivityLinkdataNotFoundException::new);
          }
        });
  }

  public Single<List<IActivityLinkdata>> fetchActivitiesAfter(int count, Date date, StdDateOrder order, List<Integer> sportTypes) {
    // Thin wrapper that fixes the query type to AFTER.
    return fetchActivitiesByDate(count, date, order, StdDateQueryType.AFTER, sportTypes);
  }

  public Single<List<IActivityLinkdata>> fetchActivitiesBetween(Date startDate, Date endDate) {
    Map<String, String> map = DateFormatUtils.dateRangeFilter(startDate, endDate);
    // Walks every page of the date range and concatenates all activities into one list.
    return fetchAllPages(page -> fetchLinkdataPage(map, page))
        .map(LinkdataRepository::flattenActivities)
        .doOnSuccess(LinkdataRepository::logActivitySize)
        .subscribeOn(Schedulers.io());
  }

  public Single<ActivityFullLinkdataJSON> fetchActivityDetail(String idActivity) {
    return this.service.activityApi().getActivity(secretKey, idActivity);
  }

  public Single<UserMeasureJSON> postMeasureAtDate(int idMeasureType, float measureValue, Date date) {
    // Passes false as isPut, which is what allows toPostDate to produce a post date for body
    // measures.
    return postMeasureWithDate(idMeasureType, String.valueOf(measureValue), date, false);
  }

  public Single<UserMeasureJSON> postMeasureFloat(int idMeasureType, float measureValue) {
    // Uses the current time and isPut true, so toPostDate returns null for body measures.
    Calendar calendar = Calendar.getInstance();
    Logger.debug(TAG, "postLinkdataMeasure() : id = " + idMeasureType + ", Value = " + measureValue);
    return postMeasureWithDate(idMeasureType, String.valueOf(measureValue), calendar.getTime(), true);
  }

  public Single<UserMeasureJSON> postMeasureInt(int idMeasureType, int measureValue) {
    Calendar calendar = Calendar.getInstance();

    Logger.debug(TAG, "postLinkdataMeasure() : id = " + idMeasureType + ", Value = " + measureValue);
    return postMeasureWithDate(idMeasureType, String.valueOf(measureValue), calendar.getTime(), true);
  }

  @Override
  public Single<UserMeasureJSON> postMeasureForDate(int idMeasureType, int measureValue, String date) {
    // The date string is used as given, skipping the UTC formatting done in postMeasureWithDate.
    return saveMeasureForDate(idMeasureType, String.valueOf(measureValue), date, false);
  }

  public Single<UserMeasureJSON> postMeasureIntAtDate(int idMeasureType, int measureValue, Date date) {
    return postMeasureWithDate(idMeasureType, String.valueOf(measureValue), date, false);
  }

  public Single<List<UserMeasureJSON>> fetchMeasuresInRange(String startDate, String endDate, List<Integer> types) {
    // Body measure type lists go to measureApi in windows of 100; other lists page through
    // activityApi with date[after] and date[before].
    if (this.service.isMeasureTypeList(types)) {
      String measureTypesString = LinkdataRepository.this.joinMeasureNames(types);
      String startRange = startDate;
      String endRange = endDate;
      // Both ends are padded only when startDate has no time part; endDate is never checked on its
      // own.
      if (!startDate.contains("T")) {
        startRange = startDate + "T00:00:00.00Z";
        endRange = endDate + "T23:59:59.59Z";
      }
      String finalStartRange = startRange;
      String finalEndRange = endRange;
      return LinkdataRepository.this.fetchAllMeasures(pageNum ->
          LinkdataRepository.this.fetchMeasureRangeWithType(measureTypesString, finalStartRange, finalEndRange, pageNum))
          .map(linkdataMeasures -> LinkdataRepository.this.mapMeasureRangeList(linkdataMeasures))
              .doOnSuccess(LinkdataRepository::logMeasureRangeSize)
              .subscribeOn(Schedulers.io());
    } else {
      HashMap<String, String> params = new HashMap<>();
      params.put("date[after]", startDate);
      params.put("date[before]", endDate);
      return fetchAllPages(item -> LinkdataRepository.this.fetchMeasuresByList(params,types, item))
          .map(LinkdataRepository::flattenMeasuresRange)
          .doOnSuccess(LinkdataRepository::logMeasureRangeSize)
          .subscribeOn(Schedulers.io());
    }
  }

  public Single<List<UserMeasureJSON>> fetchMeasuresByTypes(int... measureTypes) {
    HashMap<String, String> params = new HashMap<>();
    // Joins the ids with commas, e.g. (3, 7) gives "3,7", under the datatype[] key that
    // fetchMeasuresByQuery checks.
    params.put("datatype[]", String.join(",", Arrays.stream(measureTypes).mapToObj(String::valueOf).toArray(LinkdataRepository::newStringArray)));
    return fetchMeasuresByQuery(params);
  }

  public Single<List<UserMeasureJSON>> fetchMeasuresForTypes(Integer... measureTypes) {
    // One fetchMeasuresByType per type, merged as each finishes, so the flattened list follows
    // completion order rather than argument order.
    return Observable.fromArray(measureTypes)
        .flatMapSingle(LinkdataRepository.this::fetchMeasuresByType)
        .toList()
        .map(LinkdataRepository::flattenNested)
        .doOnSuccess(LinkdataRepository::logFlattenedSize)
        .subscribeOn(Schedulers.io());
  }

  public Single<List<UserRecord>> fetchActivityWithType(String activityType, int metricType) {
    // Pages through records built by QueryBuilder and maps each through RecordMapper.
    return fetchAllPages(pageNum -> fetchMeasurePageByQuery(activityType, metricType, pageNum))
        .map(LinkdataRepository::flattenRecords)
        .doOnSuccess(LinkdataRepository::logRecordSize);
  }

  public Single<List<UserMeasureJSON>> fetchMeasuresAfter(String startDate, int typeMeasure) {
    if (this.service.isMeasureType(typeMeasure)) {
      String measureTypeString = BodyMeasureName.Companion.getBodyMeasureNameValueBySTDId(typeMeasure);
      // Only a start-of-day suffix is added, so startDate must be a bare day.
      String startRange = startDate + "T00:00:00.00Z";
      return LinkdataRepository.this.fetchAllMeasures(pageNum ->
          LinkdataRepository.this.fetchMeasureDetail(measureTypeString, startRange, pageNum))
              .map(linkdataMeasures -> LinkdataRepository.this.mapMeasureBatch(linkdataMeasures))
              .doOnSuccess(LinkdataRepository::logMeasureListSize)
              .subscribeOn(Schedulers.io());
    } else {
      HashMap<String, String> params = new HashMap<>();
      // strictly_after leaves out measures at exactly startDate; results come oldest first.
      params.put("date[strictly_after]", startDate);
      params.put("datatype", String.valueOf(typeMeasure));
      params.put("order[date]", "ASC");
      return fetchAllPages(pageNum -> LinkdataRepository.this.fetchMeasurePageByMap(params, pageNum))
          .map(LinkdataRepository::flattenMeasuresPage)
          .doOnSuccess(LinkdataRepository::logMeasureListSize)
          .subscribeOn(Schedulers.io());
    }
  }

  public Single<List<UserMeasureJSON>> fetchMeasuresBefore(String startDate, int typeMeasure) {
    if (this.service.isMeasureType(typeMeasure)) {
      String measureTypeString = BodyMeasureName.Companion.getBodyMeasureNameValueBySTDId(typeMeasure);
      String startRange = startDate + "T00:00:00.00Z";
      return LinkdataRepository.this.fetchAllMeasures(pageNum ->
          LinkdataRepository.this.fetchMeasureRange(measureTypeString, startRange, pageNum))
              .map(linkdataMeasures -> LinkdataRepository.this.mapMeasureRange(linkdataMeasures))
              .doOnSuccess(LinkdataRepository::logMeasureCount)
              .subscribeOn(Schedulers.io());
    } else {
      HashMap<String, String> params = new HashMap<>();
      // Mirror of fetchMeasuresAfter: strictly before startDate, newest first.
      params.put("date[strictly_before]", startDate);
      params.put("datatype", String.valueOf(typeMeasure));
      params.put("order[date]", "DESC");
      return fetchAllPages(pageNum -> LinkdataRepository.this.fetchMeasuresPageDesc(params, pageNum))
          .map(LinkdataRepository::flattenMeasuresDesc)
          .doOnSuccess(LinkdataRepository::logMeasureCount)
          .subscribeOn(Schedulers.io());
    }
  }

  public Single<List<UserMeasureJSON>> fetchMeasuresForDate(int typeMeasure, String date) {
    Map<String, String> params = new HashMap<>();
    params.put("order[date]", "DESC");
    // Exact-date match, newest first; saveMeasureForDate relies on this to find a measure to
    // overwrite.
    params.put("date", date);
    params.put("datatype", String.valueOf(typeMeasure));
    return fetchMeasuresByQuery(params);
  }

  public Single<List<UserMeasureJSON>> fetchMeasuresAscending() {
    Map<String, String> params = new HashMap<>();
    params.put("order[date]", "ASC");
    return fetchMeasuresByQuery(params);
  }

  public Single<MeasureGoal> saveGoal(int datatypeId, long goalValue) {
    // Loads every goal first so saveMeasureGoal can update an existing one rather than create a
    // second.
    return fetchGoals()
        .flatMap(list -> this.saveMeasureGoal(datatypeId, goalValue, list));
  }

  public Single<List<MeasureGoal>> fetchGoals() {
    return fetchAllPages(this::fetchGoalPage)
            .map(LinkdataRepository::flattenGoals)
            .doOnSuccess(LinkdataRepository::logGoalListSize)
            .subscribeOn(Schedulers.io());
  }

  public Single<List<FirmwareJSON>> fetchFirmwares(UserDeviceSdk device) {
    return fetchAllPages(pageNum -> fetchFirmwarePage(device, pageNum))
            .map(LinkdataRepository::flattenFirmwares)
            .doOnSuccess(LinkdataRepository::logFirmwareSize)
            .subscribeOn(Schedulers.io());
  }

  public Single<UserStorage> fetchUserStorage() {
    // Reads storage key 8, the same key buildUserStorage writes, and keeps only the first entry.
    return this.service
        .activityApi()
        .getStorages(secretKey, 8)
        .map(LinkdataRepository::firstUserStorage);
  }

  public Single<StatisticsJSON> fetchStatistics() {
    return this.service
            .activityApi()
            .getStatistics(secretKey, userProvider.getAccountId());
  }

  public Single<Map<String, Map<String, MapKeyValueJSON>>> fetchYearStats(int year) {
    // Fetches the whole statistics object and keeps only the given year's summary map.
    return this.service
            .activityApi()
            .getStatistics(secretKey, userProvider.getAccountId())
            .map(statistics -> LinkdataRepository.yearSumup(year, statistics))
            .subscribeOn(Schedulers.io());
  }

  public static Map<String, Map<String, MapKeyValueJSON>> yearSumup(int year, StatisticsJSON statistics) throws Exception {
    return statistics.getStats().getYearSumup(year);
  }

  public Single<List<UserDevice>> fetchDevices() {
    return fetchAllPages(this::fetchDevicePage)
            .map(LinkdataRepository::flattenDevices)
            .subscribeOn(Schedulers.io());
  }

  public Single<AccountInfoJSON> fetchAccountInfo(String queryParams) {
    return this.service
            .activityApi()
            .getAccountInfo(queryParams);
  }

  public final Single<UserMeasuresJSON> fetchMeasurePage(Map<String, String> map, int page) {
    return this.service.activityApi().getMeasures(secretKey, map, page);
  }

  public final Single<List<UserMeasureJSON>> fetchMeasuresByQuery(Map<String, String> params) {
    // Chooses between the body measure API and the paged activity API; when both keys are present
    // the datatype[] check runs last and decides.
    if (params.containsKey("datatype") || params.containsKey("datatype[]")) {
      String measureTypeString = params.get("datatype");
      String measureTypesString = params.get("datatype[]");
      String measureTypeStringLinkdata = null;
      boolean callGetFlatMeasuresApi = false;

      if (measureTypeString != null) {
        callGetFlatMeasuresApi = this.service.isDatatypeName(measureTypeString);
        // A non-numeric datatype value throws NumberFormatException here.
        int measureTypeInt = Integer.parseInt(measureTypeString);
        measureTypeStringLinkdata = BodyMeasureName.Companion.getBodyMeasureNameValueBySTDId(measureTypeInt);
      }
      if (measureTypesString != null) {
        callGetFlatMeasuresApi = this.service.isDatatypeName(measureTypesString);
        if (callGetFlatMeasuresApi) {
          // Converts the comma-separated ids into comma-separated body measure names.
          measureTypeStringLinkdata = LinkdataRepository.this.parseMeasureIds(measureTypesString);
        }
      }
      if (callGetFlatMeasuresApi) {
        return fetchMeasuresByDatatype(params, measureTypeStringLinkdata);
      } else {
        return fetchMeasuresPaged(params);
      }
    }
    return fetchMeasuresPaged(params);
  }

  public final Single<List<UserMeasureJSON>> fetchMeasuresByDatatype(Map<String, String> params, String measureTypeString) {
    String date = null;
    String sort = null;
    String measureDate = null;

    if (params.containsKey("order[date]")) {
      // Any order[date] sets the sort field; only DESC also fills measureDate, so ascending
      // requests pass sort alone.
      sort = "measured_at";
      boolean isDesc = Objects.equals(params.get("order[date]"), "DESC");
      if (isDesc) {
        measureDate = sort;
      }
    }
    if (params.containsKey("date")) {
      date = params.get("date");
    }

    String finalSort = sort;
    String finalMeasureDate = measureDate;
    String finalDate = date;
    return LinkdataRepository.this.fetchAllMeasures(page ->
        LinkdataRepository.this.buildMeasureRequest(measureTypeString, finalSort, finalMeasureDate, finalDate, page))
        .map(linkdataMeasures -> LinkdataRepository.this.mapMeasures(linkdataMeasures))
        .doOnSuccess(LinkdataRepository::logMeasureSize)
        .subscribeOn(Schedulers.io());
  }

  public final Single<List<BodyMeasure>> fetchMeasureDetail(String measureTypeString, String date, final String pageNum) {
    return this.service.measureApi().getBodyMeasures(apiKey, measureTypeString, null, null, pageNum, null, date);
  }

  public final Single<UserMeasuresJSON> fetchMeasuresPageDesc(Map<String, String> map, int page) {
    return this.service.activityApi().getMeasures(secretKey, map, page);
  }

  public final Single<List<BodyMeasure>> fetchMeasureRangeWithType(String measureStringType, String startDate, String endDate, final String page) {
    // endDate goes in the slot fetchMeasureRange uses for its date, and startDate in the slot
    // fetchMeasureDetail uses for its date.
    return this.service.measureApi().getBodyMeasures(apiKey, measureStringType, null, null, page, endDate, startDate);
  }

  public final Single<List<BodyMeasure>> fetchMeasureRange(String measureStringType, String date, final String pageNum) {
    return this.service.measureApi().getBodyMeasures(apiKey, measureStringType, null, null, pageNum, date, null);
  }

  public final Single<UserMeasuresJSON> fetchMeasuresByList(Map<String, String> map, List<Integer> types, int page) {
    return this.service.activityApi().getMeasuresByTypes(secretKey, map, types, page);
  }

  public final Single<UserRecordsJSON> fetchMeasurePageByQuery(String activityType, int metricType, int pageNum) {
    // QueryBuilder combines type, metric and page into one query map; records are read for the
    // current account.
    Map<String, String> map = new QueryBuilder()
        .withType(activityType)
        .withMetric(metricType)
        .withPage(pageNum)
        .build();
    return this.service.activityApi().getRecords(secretKey, userProvider.getAccountId(), map);
  }

  public final Single<UserMeasuresJSON> fetchMeasurePageByMap(Map<String, String> params, int pageNum) {
    return this.service.activityApi().getMeasures(secretKey, params, pageNum);
  }

  public final Single<MeasureGoalsJSON> fetchGoalPage(int page) {
    return this.service.activityApi().getGoals(secretKey, page);
  }

  public final Single<FirmwaresJSON> fetchFirmwarePage(UserDeviceSdk device, int page) {
    // Filters by the device model only, with the boolean argument true and the other two filters
    // null.
    return this.service.activityApi().getFirmwares(secretKey, page, true, null, String.valueOf(device.getDeviceModel()), null);
  }

  public final Single<UserDevicesJSON> fetchDevicePage(int page) {
    return this.service.activityApi().getDevices(secretKey, page);
  }

  public final Single<ResponseLinkdata> fetchActivityPageByList(Map<String, String> query, List<Integer> types, int page) {
    return this.service.activityApi().getActivitiesBySports(secretKey, query, types, page);
  }

  public final SingleSource<MeasureGoal> saveMeasureGoal(int datatypeId, long goalValue, List<MeasureGoal> lstGoals) throws Exception {
    MeasureGoal goal = new MeasureGoal();
    // Datatype and user are sent as paths built from the datatype id and the account id.
    goal.setDatatype("/v2/datatypes/" + datatypeId);
    goal.setUser("/v2/users/" + this.userProvider.getAccountId());
    goal.setGoal(goalValue);

    // Defaults to creating a new goal; the first existing goal with the same datatype id switches
    // this to an update of that goal's id.
    Single<MeasureGoal> created = this.service.activityApi().postGoal(secretKey, goal);
    for (MeasureGoal measureGoal : lstGoals) {
      if (measureGoal.getDatatypeId() == datatypeId) {
        created = this.service.activityApi().putGoal(secretKey, measureGoal.getId(), goal);
        break;
      }
    }

    return created;
  }

  public final Single<ResponseLinkdata> fetchLinkdataPage(Map<String, String> query, int page) {
    return this.service.activityApi().getActivities(secretKey, query, page);
  }

  public Single<List<ActivityLinkdataJSON>> fetchActivityRange(Date startDate, Date endDate, List<Integer> types) {
    Map<String, String> query = new QueryBuilder()
        .withDateRange(startDate, endDate)
        .build();

    return fetchAllPages(page -> LinkdataRepository.this.fetchActivityPageByList(query, types, page))
        .map(LinkdataRepository::flattenActivitiesPage);
  }

  public static void logActivitySize(List list) throws Exception {
    Logger.debug(TAG, "Finally, size = " + list.size());
  }

  public static List<IActivityLinkdata> flattenActivities(List lst) throws Exception {
    List flattened = new ArrayList();
    for (Object o : lst) {
      // Each element must be a ResponseLinkdata page, as fetchAllPages produces; any other type
      // throws ClassCastException.
      flattened.addAll(((ResponseLinkdata) o).getActivities());
    }
    return flattened;
  }

  public static String[] newStringArray(int it) {
    // Array generator for toArray, sizing the String array to the stream's element count.
    return new String[it];
  }

  public static List<MeasureGoal> flattenGoals(List lst) throws Exception {
    List flattened = new ArrayList();
    for (Object o : lst) {
      flattened.addAll(((MeasureGoalsJSON) o).getMeasureGoals());
    }
    return flattened;
  }

  public static void logGoalListSize(List list) throws Exception {
    Logger.debug(TAG, "Finally, size = " + list.size());
  }

  public static UserStorage firstUserStorage(UserStoragesJSON it) throws Exception {
    List<UserStorageJSON> list = it.getLstUserStorageJSON();
    // Only the first entry is used; an empty list or a null first entry yields a default
    // UserStorage.
    if (list.isEmpty()) {
      return new UserStorage();
    }
    UserStorageJSON userStorage = list.get(0);
    return userStorage == null ? new UserStorage() : new UserStorage(userStorage.getId(), userStorage.getValue());
  }

  public static void logFlattenedSize(List list) throws Exception {
    Logger.debug(TAG, "Finally, size = " + list.size());
  }

  public static List<FirmwareJSON> flattenFirmwares(List lst) throws Exception {
    List flattened = new ArrayList();
    Logger.debug(TAG, "map firmwareList" + flattened.size());
    for (Object o : lst) {
      flattened.addAll(((FirmwaresJSON) o).getFirmwares());
    }
    return flattened;
  }

  public static void logFirmwareSize(List list) throws Exception {
      Logger.debug(TAG, "Finally, size = " + list.size());
  }

  public static List<UserMeasureJSON> flattenNested(List lst) throws Exception {
    // Concatenates the per-type lists from fetchMeasuresForTypes into one list.
    return (List)lst.stream()
        .flatMap(o -> ((List) o).stream())
        .collect(Collectors.toList());
  }

  public static <T extends CollectionJSON> ObservableSource<T> pageObservable(final int[] pageNumber, PageLoader<T> pageLoader, Integer ignored) throws Exception {
    // pageNumber is a one-element array so the Rx lambdas can share and update it; a value of 0 or
    // less means no further page, and the call then emits nothing.
    if (pageNumber[0] > 0) {
      return pageLoader.loadPage(pageNumber[0]).toObservable();
    }

    return Observable.empty();
  }

  public static boolean hasMorePages(int[] pageNumber, CollectionJSON responseLinkdata) throws Exception {
    // Reads the page number before overwriting it with the response's next page. E.g. pageNumber 2
    // and nextPage 0: the page is kept and pageNumber becomes 0, so later ticks load nothing. A
    // response seen when pageNumber is already 0 or below is kept only if its data is empty; one
    // with data ends the stream.
    boolean hasMore = pageNumber[0] > 0 || responseLinkdata.getData().isEmpty();
    pageNumber[0] = responseLinkdata.getInfo().getNextPage();
    return hasMore;
  }

  public static <T extends CollectionJSON> ObservableSource<T> logPageData(T responseLinkdata) throws Exception {
    Logger.debug(TAG, "responseLinkdata.getData().size()=" + responseLinkdata.getData().size());
    Logger.debug(TAG, "responseLinkdata.getInfo().getNextPage()=" + responseLinkdata.getInfo().getNextPage());
    return Observable.just(responseLinkdata);
  }

  public final Single<List<UserMeasureJSON>> fetchMeasuresPaged(Map<String, String> params) {
    return fetchAllPages(pageNum -> LinkdataRepository.this.fetchMeasurePage(params, pageNum))
        .map(LinkdataRepository::flattenMeasures)
        .doOnSuccess(LinkdataRepository::logMeasureSize)
        .subscribeOn(Schedulers.io());
  }

  public static CompletableSource checkDeleteResponse(Response<Integer> it) throws Exception {
    // 204 and 404 both count as success, so deleting an activity that is already gone completes
    // normally; any other code fails.
    return (it.code() == 204 || it.code() == 404) ? Completable.complete() : Completable.error(new Exception("Problem occurred when trying to delete activity"));
  }

  public static void logMeasureSize(List list) throws Exception {
    Logger.debug(TAG, "Finally, size = " + list.size());
  }

  public static List<UserMeasureJSON> flattenMeasures(List lst) throws Exception {
    List flattened = new ArrayList();
    for (Object o : lst) {
      flattened.addAll(((UserMeasuresJSON) o).getMeasures());
    }
    return flattened;
  }

  public final Single<List<UserMeasureJSON>> fetchMeasuresByType(Integer typeMesure) throws Exception {
    if (service.isMeasureType(typeMesure)) {
      String measureTypeString = BodyMeasureName.Companion.getBodyMeasureNameValueBySTDId(typeMesure);
      // Any error while loading body measures becomes an empty list, then at most the first
      // measure whose name equals the type's name is kept and mapped.
      return service.measureApi().getAllBodyMeasures(apiKey)
              .onErrorResumeNext(throwable -> LinkdataRepository.emptyOnMeasureError(throwable))
              .map(lstBodyMeasures ->LinkdataRepository.findMeasureByName(measureTypeString, lstBodyMeasures))
              .map(lstBodyMeasure -> LinkdataRepository.this.mapMeasureList(lstBodyMeasure));
    } else {
      Map<String, String> map = new HashMap<>();
      map.put("order[date]", "DESC");
      map.put("datatype", String.valueOf(typeMesure));
      // Page 1 sorted newest first and cut to one item gives the latest measure of that type; both
      // branches return at most one measure.
      return fetchMeasurePage(map, 1)
              .map(UserMeasuresJSON::getMeasures)
              .map(LinkdataRepository::takeFirstItem);
    }
  }

  public static SingleSource<List<BodyMeasure>> emptyOnError(Throwable throwable) throws Exception {
    // Swallows any error into an empty list; in saveMeasure this makes pickSavedMeasure return the
    // locally built measure.
    return Single.just(new ArrayList());
  }

  public static SingleSource<List<BodyMeasure>> emptyOnMeasureError(Throwable throwable) throws Exception {
    return Single.just(new ArrayList());
  }

  public static List<BodyMeasure> findMeasureByName(String measureTypeString, List lst) throws Exception {
    return (List)lst.stream()
        .filter(lstBodyMeasure -> LinkdataRepository.matchesMeasureName(measureTypeString, (BodyMeasure) lstBodyMeasure))
        .limit(1L)
        .collect(Collectors.toList());
  }

  public static List<UserMeasureJSON> takeFirstItem(List lst) throws Exception {
    return (List)lst.stream().limit(1L)
        .collect(Collectors.toList());
  }

  public final List<UserMeasureJSON> mapMeasureList(List lst) throws Exception {
    return this.mapper.listMapper().mapAll(lst);
  }

  public static List<UserDevice> flattenDevices(List lst) throws Exception {
    List flattened = new ArrayList();
    for (Object o : lst) {
      flattened.addAll(((UserDevicesJSON) o).getDevices());
    }
    return flattened;
  }

  public static boolean matchesMeasureName(String measureTypeString, BodyMeasure lstBodyMeasure) {
    return Objects.equals(lstBodyMeasure.getName(), measureTypeString);
  }

  public static void logMeasureListSize(List list) throws Exception {
    Logger.debug(TAG, "Finally, size = " + list.size());
  }

  public final List<UserMeasureJSON> mapMeasureBatch(List lst) throws Exception {
    return this.mapper.listMapper().mapAll(lst);
  }

  public static void logRecordSize(List list) throws Exception {
    Logger.debug(TAG, "Finally, size = " + list.size());
  }

  public static List<UserRecord> flattenRecords(List it) throws Exception {
    List flattened = new ArrayList();
    for (Object responseLinkdata : it) {
      for (UserRecordJSON linkdataRecord : ((UserRecordsJSON) responseLinkdata).getRecords()) {
        flattened.add(RecordMapper.INSTANCE.map(linkdataRecord));
      }
    }
    return flattened;
  }

  public static List<UserMeasureJSON> flattenMeasuresPage(List it) throws Exception {
    List flattened = new ArrayList();
    for (Object responseLinkdata : it) {
      flattened.addAll(((UserMeasuresJSON) responseLinkdata).getMeasures());
    }
    return flattened;
  }

  public final List<UserMeasureJSON> mapMeasureRange(List lst) throws Exception {
    return this.mapper.listMapper().mapAll(lst);
  }

  public static List<UserMeasureJSON> flattenMeasuresDesc(List lst) throws Exception {
    List flattened = new ArrayList();
    for (Object o : lst) {
      flattened.addAll(((UserMeasuresJSON) o).getMeasures());
    }
    return flattened;
  }

  public static List<ActivityLinkdataJSON> flattenActivitiesPage(List lst) throws Exception {
    List flattened = new ArrayList();
    for (Object o : lst) {
      flattened.addAll(((ResponseLinkdata) o).getActivities());
    }
    return flattened;
  }

  public final Single<List<BodyMeasure>> fetchAllMeasures(MeasureLoader measureLoader) {
    // Windows are requested as "first-last" text: the start values give "0-99", then each page
    // adds 100 to both, giving "100-199" and so on.
    final int[] pageNumber = new int[]{0};
    final int[] pageCount = new int[]{99};
    // At most 100 windows are requested.
    return Observable.range(1, 100)
            .flatMap(item -> LinkdataRepository.measurePageObservable(measureLoader,pageNumber, pageCount, item))
            .takeUntil((List<BodyMeasure> lstBodyMeasures) -> LinkdataRepository.isLastMeasurePage(pageNumber, pageCount, lstBodyMeasures))
            .toList()
            .map(LinkdataRepository::flattenLists);
  }

  public static boolean isLastMeasurePage(int[] pageNumber, int[] pageCount, List measures) throws Exception {
    pageNumber[0] += 100;
    pageCount[0] += 100;
    // Any window holding other than exactly 100 measures is taken as the last, including an empty
    // one from an error.
    return measures.size() != 100;
  }

  /**
   * Load errors become an empty window, which stops paging in isLastMeasurePage while keeping the
   * measures gathered so far.
   */
  public static ObservableSource<List<BodyMeasure>> measurePageObservable(MeasureLoader measureLoader, final int[] pageNumber, final int[] pageCount, Integer item) throws Exception {
    // requests the range "first-last" of measures
    return measureLoader.loadMeasures(pageNumber[0] + "-"+ pageCount[0])
            .onErrorResumeNext(Single.just(new ArrayList<>()))
            .toObservable();
  }

  public static List<BodyMeasure> flattenLists(List list) throws Exception {
    List<BodyMeasure> allMeasures = new ArrayList<>();
    for (Object measuresList: list){
      // Each element is one window's List of BodyMeasure, appended in order.
      allMeasures.addAll((Collection<? extends BodyMeasure>) measuresList);
    }
    return allMeasures;
  }

  public static void logMeasureRangeSize(List list) throws Exception {
    Logger.debug(TAG, "Finally, size = " + list.size());
  }

  public final List<UserMeasureJSON> mapMeasureRangeList(List lst) throws Exception {
    return this.mapper.listMapper().mapAll(lst);
  }

  public static List<UserMeasureJSON> flattenMeasuresRange(List lst) throws Exception {
    List flattened = new ArrayList();
    for (Object o : lst) {
      flattened.addAll(((UserMeasuresJSON) o).getMeasures());
    }
    return flattened;
  }

  public static void logMeasureCount(List list) throws Exception {
    Logger.debug(TAG, "Finally, size=" + list.size());
  }

  public final <T extends CollectionJSON> Single<List<T>> fetchAllPages(PageLoader<T> pageLoader) {
    // Starts at page 1, and Observable.range caps the walk at 1000 pages; hasMorePages decides how
    // the number advances and when the stream ends.
    final int[] pageNumber = new int[]{1};
    return Observable.range(1, 1000)
            .flatMap(item -> LinkdataRepository.pageObservable(pageNumber, pageLoader, item))
            .takeWhile(responseLinkdata -> hasMorePages(pageNumber, responseLinkdata))
            .flatMap(responseLinkdata -> LinkdataRepository.logPageData(responseLinkdata))
            .toList();
  }

  public Completable checkFirmwareCompletable(UserDeviceSdk device, boolean includePreviewVersions) {

    // Nothing is fetched until the Completable is subscribed; the emitter is handed to
    // FirmwareSyncObserver.
    return Completable.create(rp -> checkFirmwareUpdate(device, includePreviewVersions, rp));
  }

  public final void checkFirmwareUpdate(UserDeviceSdk device, boolean includePreviewVersions, CompletableEmitter rp) throws Exception {
    // Fetching runs on the AsyncTask thread pool and the observer runs on the Android main thread,
    // where it writes the result onto device.
    fetchFirmwares(device)
            .subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .subscribe(new FirmwareSyncObserver(this, device, rp, includePreviewVersions));
  }

  public Single<FirmwareJSON> fetchUpgradeFirmwareAsync(UserDeviceSdk device, boolean includePreviewVersions) {
    // Deferred like checkFirmwareCompletable; UpgradeFinderObserver settles the Single.
    return Single.create(rp -> fetchUpgradeFirmware(device, includePreviewVersions, rp));

  }

  public final void fetchUpgradeFirmware(UserDeviceSdk device, boolean includePreviewVersions, SingleEmitter rp) throws Exception {
    // Fetching runs on the io scheduler and UpgradeFinderObserver runs on the computation
    // scheduler.
    fetchFirmwares(device)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe(new UpgradeFinderObserver(this, device, includePreviewVersions, rp));
  }

  public Single<Bitmap> fetchBitmap(String url) {
    // Deferred: the HTTP call starts on subscription and the Single is settled from
    // BitmapCallback.
    return Single.create(rp -> downloadBitmap(url, rp));
  }

  public final void downloadBitmap(String url, SingleEmitter rp) throws Exception {
    final Request request = new Request.Builder()
            .url(url)
            .build();

    // enqueue runs the call asynchronously through the Firebase Performance wrapper, which traces
    // it; BitmapCallback closes the response.
    FirebasePerfOkHttpClient.enqueue(httpClient.newCall(request), new BitmapCallback(this, rp, request));
  }

  public final Single<UserMeasureJSON> postMeasureWithDate(int idMeasureType, String measureValue, Date measurementDate, Boolean isPut) {
    // Formats the date as UTC text first, then looks up a measure at that text and either
    // overwrites it or creates a new one.
    return Single.<String>create(source -> formatUtcDate(measurementDate, source))
        .flatMap(date -> putMeasureAfterDate(idMeasureType, measureValue, isPut, date));
  }

  public static void formatUtcDate(Date date1, SingleEmitter source) throws Exception {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date1);
    // Setting the Calendar's zone leaves the instant unchanged; the UTC output comes from the
    // formatter's zone set below.
    cal.setTimeZone(TimeZone.getTimeZone("UTC"));
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    source.onSuccess(format.format(cal.getTime()));
  }

  public final SingleSource<UserMeasureJSON> putMeasureAfterDate(int idMeasureType, String measureValue, Boolean isPut, String date) throws Exception {
    return saveMeasureForDate(idMeasureType, measureValue, date, isPut);
  }


  public final Single<UserMeasureJSON> saveMeasureForDate(int measureType, String measureValue, String date, boolean isPut) {
    // Reads measures at exactly this date first so saveMeasure can overwrite instead of adding a
    // duplicate.
    return fetchMeasuresForDate(measureType, date)
        .flatMap(linkdataMeasures -> saveMeasure(measureType, date, measureValue, isPut, linkdataMeasures));
  }

  public final SingleSource<UserMeasureJSON> saveMeasure(int measureType, String date, String measureValue, boolean isPut, List existingMeasures) throws Exception {

    UserMeasureJSON userMeasureLinkData;

    UserMeasureJSON userMeasure = new UserMeasureJSON();
    // New measure: datatype and user are set as paths, date and value from the arguments;
    // measureValue must parse as a float, e.g. "72" becomes 72.0.
    if (existingMeasures.isEmpty()){
      userMeasure.setDatatype("/v2/datatypes/" + measureType);
      userMeasure.setUser("/v2/users/" + this.userProvider.getAccountId());
      userMeasure.setDate(date);
      userMeasure.setValue(Float.parseFloat(measureValue));
    } else {
      // if measure already exist , just use server ID and send new value
      userMeasure = (UserMeasureJSON) existingMeasures.get(0);
      // Reuses the first existing measure's server object, replacing only its value.
      userMeasure.setValue(Float.parseFloat(measureValue));
    }

    // Body measure types go to measureApi as a one-element list.
    if (this.service.isMeasureType(measureType)) {
      List<BodyMeasure> measures = new ArrayList<>();
      measures.add(this.mapper.requestMapper().toBody(userMeasure));

      String finalPostDate = toPostDate(isPut, date);
      UserMeasureJSON finalUserMeasureLinkData = userMeasure;
      // Errors become an empty result, in which case the local userMeasure is returned instead of
      // the server's copy.
      return this.service.measureApi().postBodyMeasures(apiKey, finalPostDate, measures)
              .onErrorResumeNext(throwable -> LinkdataRepository.emptyOnError(throwable))
              .map(lstBodyMeasures -> LinkdataRepository.takeFirstMeasure(lstBodyMeasures))
          .map(lstBodMeasure -> LinkdataRepository.this.pickSavedMeasure(finalUserMeasureLinkData, lstBodMeasure));
    } else {
      if (existingMeasures.isEmpty()) {
        // Activity API path: POST when nothing exists at that date, otherwise PUT to the existing
        // measure's id.
        return this.service.activityApi().postMeasure(secretKey, userMeasure);
      } else {
        userMeasureLinkData = userMeasure;
        return this.service.activityApi().putMeasure(secretKey, userMeasure, userMeasureLinkData.getId());
      }
    }
  }

  public final String toPostDate(boolean isPut, String dateText) {
    // Only non-put saves get a post date; isPut true, or a date that fails to parse, yields null.
    if(!isPut) {

      try {
        // Re-formats from the fractional ISO pattern to the millisecond ISO pattern; parse
        // failures are logged, not thrown.
        Date date = DateFormatUtils.isoFractionFormat().parse(dateText);
        if (date != null) {
          return DateFormatUtils.isoMillisFormat().format(date);
        }
      } catch (Exception e) {
        Logger.logError(TAG, "Failed to parse date for put body measure", e);
      }
    }
    return null;
  }

  public static List<BodyMeasure> takeFirstMeasure(List lst) throws Exception {
    return (List) lst.stream().limit(1L)
        .collect(Collectors.toList());
  }

  public final UserMeasureJSON pickSavedMeasure(UserMeasureJSON userMeasureLinkData, List savedMeasures) throws Exception {
    if (!savedMeasures.isEmpty())
    {
      // Replaces the local measure with the server's first saved measure when one came back.
      userMeasureLinkData = LinkdataRepository.this.mapper.measureMapper().toUserMeasure((BodyMeasure)savedMeasures.get(0));
    }
    return userMeasureLinkData;
  }

  public final List<UserMeasureJSON> mapMeasures(List lst) throws Exception {
    return this.mapper.listMapper().mapAll(lst);
  }

  public final Single<List<BodyMeasure>> buildMeasureRequest(String measureTypeString, String sort, String measureDate, String date, String pageNum) {
    return this.service.measureApi().getBodyMeasures( apiKey, measureTypeString, sort, measureDate, pageNum, null, date);
  }

  public final String parseMeasureIds(String ids) {
    ArrayList<Integer> measureTypes = new ArrayList<>();
    String[] array = ids.split(",");
    for (String idString : array) {
      // Spaces are removed before parsing, so "3, 7" gives 3 and 7; any other non-digit throws
      // NumberFormatException.
      int currentId = Integer.parseInt(idString.replace(" ", ""));
      measureTypes.add(currentId);
    }
    return joinMeasureNames(measureTypes);
  }

  public final String joinMeasureNames(List<Integer> measureTypes) {
    StringBuilder builder = new StringBuilder();
    for (int id : measureTypes) {
      // A comma goes between names, never before the first one.
      if (!builder.toString().equals("")) {
        builder.append(",");
      }
      String currentMeasureType = BodyMeasureName.Companion.getBodyMeasureNameValueBySTDId(id);
      builder.append(currentMeasureType);
    }
    return builder.toString();
  }

  public Completable saveUserStorage(UserStorageJSON userStorage) {
    // The posted storage body is discarded; the Completable only signals success or failure.
    return this.service.activityApi().postStorage(secretKey, userStorage)
            .flatMapCompletable(LinkdataRepository::completeStorageSave);
  }

  public static CompletableSource completeStorageSave(UserStorageJSON it) throws Exception {
    return Completable.complete();
  }

  public Completable deleteActivity(String idActivity) {
    return this.service.activityApi().deleteActivity(secretKey, idActivity)
            .flatMapCompletable(LinkdataRepository::checkDeleteResponse);
  }

  public UserStorageJSON buildUserStorage(UserStorage userStorage) {
    // Id 0 marks a new entry; storage key 8 matches the one fetchUserStorage reads.
    return new UserStorageJSON(
        0,
        "/v2/users/" + this.userProvider.getAccountId(),
        userStorage.getValue(),
        "/v2/storage_keys/8");
  }

  public Completable deleteStorage(int idStorage) {
    return this.service.activityApi().deleteStorage(secretKey, idStorage);
  }

  public Completable saveStorage(UserStorage userStorage) {
    UserStorageJSON userStorageLinkData = buildUserStorage(userStorage);
    // A non-zero id means an entry exists: it is deleted first and the new value is posted after
    // the delete completes, so a failed delete skips the post.
    if (userStorage.getId() != 0) {
      return deleteStorage(userStorage.getId())
          .andThen(saveUserStorage(userStorageLinkData));
    } else {
      return saveUserStorage(userStorageLinkData);
    }
  }

  /**
   * The first page of the activities, with count activities a page.
   */
  public Single<List<IActivityLinkdata>> fetchActivitiesByDate(int count, Date date, StdDateOrder order, StdDateQueryType queryType, List<Integer> sportTypes) {
    Map<String, String> query = new QueryBuilder()
        .withDate(date, queryType)
        .withOrder(order)
        .build();
    // Added after build, so QueryBuilder.build must return a map that accepts put; count sets the
    // page size of the single page fetched.
    query.put("itemsPerPage", String.valueOf(count));

    return this.service.activityApi()
        .getActivitiesBySports(secretKey, query, sportTypes, 1)
        .map(ResponseLinkdata::getActivities)
        .map(ArrayList::new);
  }

  public interface MeasureLoader {
    /**
     * Receives a window string such as "0-99".
     */
    Single<List<BodyMeasure>> loadMeasures(String range);
  }

  public interface PageLoader<T extends CollectionJSON> {
    /**
     * Receives a 1-based page number.
     */
    Single<T> loadPage(int page);
  }

}
