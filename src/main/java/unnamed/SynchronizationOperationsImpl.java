/*
 * Implements the per-device sync steps as RxJava sources that callers chain together. The steps
 * cover checking network and authorization, connecting, and sending time, location, user and
 * product settings to the device. They also read and convert activities, merge them into the local
 * database, upload them and record analytics. Most device calls delegate to geonauteSdkManager,
 * and several steps short-circuit to an empty or pass-through result for device models that do not
 * support them. startSync and finishAndClearSync bracket a sync: startSync stores syncStartTime on
 * subscription, and finishAndClearSync reads it to report the duration, then updates the success
 * counter in preferences.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Maybe;

import android.content.Context;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.exceptions.ActivityLinkdataNotFoundException;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.throwables.SynchronizationException;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager.UpgradeListener;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType;
import dec.geo.sdk.utils.logger.RxLogBus;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SynchronizationOperationsImpl implements SynchronizationOperations {
    /**
     * Used for string resources, device model display names and the network check.
     */
    public final Context context;

    public final SdkManager geonauteSdkManager;
    public final AccountRequestsManager accountRequestManager;
    public final AccountProvider preferenceAccountManager;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final LinkdataRequestManager linkdataRequestManager;
    public final DatabaseUserManager databaseUserManager;
    public final PreferencesAppManager preferenceAppManager;
    public final DailyActivityLinkDataModifier activityModifier;
    public final DatabaseActivitiesManager databaseActivitiesManager;
    public final ActivityUploadAndMerge activityUploadAndMerge;
    public final FirebaseAnalyticsManager analyticsManager;
    public final LocationHelper locationManager;
    public final FirmwareUpgradeManager firmwareUpgradeManager;
    public final CustomSettingsStrategyBuilder customSettingsStrategyBuilder;


    /**
     * Read at each callback by the adapter built in setFirmwareUpdateListener, so replacing it
     * also redirects updates coming from an adapter already registered.
     */
    public FirmwareUpdateListener firmwareUpdateListener;
    /**
     * The callback most recently added to firmwareUpgradeManager: either the caller's listener or
     * the adapter built when none is given.
     */
    public UpgradeListener firmwareUpgradeCallback;
    /**
     * Its value at finish time is reported as nb_activities_synced by logSyncEnded.
     */
    public int syncedActivityCount;
    /**
     * Set when the startSync Completable is subscribed; while it is still null, logSyncEnded
     * reports the duration as the string "null".
     */
    public Instant syncStartTime;

    /**
     * All collaborators are injected and stored as given; none of them is called during
     * construction.
     */
    public SynchronizationOperationsImpl(Context context, SdkManager geonauteSdkManager, AccountRequestsManager accountRequestManager, AccountProvider preferenceAccountManager, DatabaseDeviceManager databaseDeviceManager, LinkdataRequestManager linkdataRequestManager, DatabaseUserManager databaseUserManager, PreferencesAppManager preferenceAppManager, DailyActivityLinkDataModifier activityModifier, DatabaseActivitiesManager databaseActivitiesManager, ActivityUploadAndMerge activityUploadAndMerge, FirebaseAnalyticsManager analyticsManager, LocationHelper locationManager, FirmwareUpgradeManager firmwareUpgradeManager, CustomSettingsStrategyBuilder customSettingsStrategyBuilder) {
        this.context = context;
        this.geonauteSdkManager = geonauteSdkManager;
        this.accountRequestManager = accountRequestManager;
        this.preferenceAccountManager = preferenceAccountManager;
        this.databaseDeviceManager = databaseDeviceManager;
        this.linkdataRequestManager = linkdataRequestManager;
        this.databaseUserManager = databaseUserManager;
        this.preferenceAppManager = preferenceAppManager;
        this.activityModifier = activityModifier;
        this.databaseActivitiesManager = databaseActivitiesManager;
        this.activityUploadAndMerge = activityUploadAndMerge;
        this.analyticsManager = analyticsManager;
        this.locationManager = locationManager;
        this.firmwareUpgradeManager = firmwareUpgradeManager;
        this.customSettingsStrategyBuilder = customSettingsStrategyBuilder;
    }

    /**
     * Updates the remote record of the matching user device when the firmware id changed or none
     * was saved; e.g. saved "A" with device "B" triggers an update, while saved "A" with device
     * "A" completes at once.
     */
    @Override
    public Completable checkFirmwareUpdateNeeded(final UserDeviceSdk userDevice, final String oldSportTrackingDataFirmwareID) {

        Single<Boolean> needsUpdate;
        if (oldSportTrackingDataFirmwareID.isEmpty() || !oldSportTrackingDataFirmwareID.equals(userDevice.getDeviceFirmwareId())) {
            //> stf changed or we do not have a saved stf, need to update remote
            needsUpdate = Single.just(true);

        } else {
            //< stf did not change, nothing to update
            needsUpdate = Single.just(false);
        }

        // The lambda runs on subscription and only acts on the decision computed above.
        return needsUpdate.flatMapCompletable(needToBeUpdated -> {
            if (!needToBeUpdated) {
                return Completable.complete();
            }

            // Stored devices are read synchronously inside the lambda, so the database is queried
            // only when an update is needed.
            Iterable<DatabaseUserDevice> devices = this.databaseDeviceManager.getPhysicalDevices(this.preferenceAccountManager.getUserLdid());
            // collectionSizeOrDefault sizes the list from the iterable when it is a Collection;
            // otherwise it starts with capacity 10.
            List<UserDevice> userDevices = new ArrayList<UserDevice>(CollectionsKt.collectionSizeOrDefault(devices, 10));
            for (DatabaseUserDevice databaseDevice : devices) {
                userDevices.add(LinkdataMapper.INSTANCE.toUserDevice(databaseDevice));
            }
            for (UserDevice storedDevice : userDevices) {
                // A match needs the same model (the device's model number as a string), a firmware
                // equal to the previously saved id, and a serial equal ignoring case; only the
                // first match is updated.
                if (Objects.equals(storedDevice.getModel(), String.valueOf(userDevice.getDeviceModel())) && Objects.equals(storedDevice.getFirmware(), oldSportTrackingDataFirmwareID) && StringsKt.equals(storedDevice.getSerial(), userDevice.getDeviceSerialNumber().toString(), true)) {
                    // The firmware is changed on the stored copy before the request, so the server
                    // receives the new id; UserDeviceToDbMapper then saves the server's reply
                    // locally.
                    storedDevice.setFirmware(userDevice.getDeviceFirmwareId());
                    final Single<UserDevice> singleUserLinkdataLinkdata = this.linkdataRequestManager.updateUserDevice(storedDevice);
                    final UserDeviceToDbMapper userDeviceToDbMapper = new UserDeviceToDbMapper(this);
                    return singleUserLinkdataLinkdata.flatMapCompletable(userDeviceToDbMapper::invoke);
                }
            }
            // Finding no match still completes normally, so it never fails the sync.
            Logger.warning("SynchronizationOperationsImpl", "We didn't find any matching user device for this configuration. It's not normal...");
            return Completable.complete();

        });
    }

    @Override
    public Single<SdkGenericDevice> connectDevice(final UserDeviceSdk userDevice) {
        Logger.debug("SynchronizationOperationsImpl", "connectDevice");
        return geonauteSdkManager.connect(userDevice);
    }

    /**
     * checkFirmware errors reach the subscriber only when retryOnError is true; otherwise the
     * lookup ends as an empty Maybe.
     */
    @Override
    public Maybe<LinkdataRequestManager.LinkdataRequestResult> getSportTrackingFirmwareId(final UserDeviceSdk userDevice, final boolean retryOnError) {
        Logger.debug("SynchronizationOperationsImpl", "getSportTrackingDataFirmwareIdFromVersionAndModelNumber");
        final FallbackRecovery fallbackRecovery = new FallbackRecovery(retryOnError);
        return linkdataRequestManager.checkFirmware(userDevice, retryOnError)
                .onErrorResumeNext(fallbackRecovery::invoke);
    }

    @Override
    public Completable setUserSettings(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice, final UserSettings userSettings) {
        Logger.debug("SynchronizationOperationsImpl", "setUserSettings");
        return geonauteSdkManager.setUserSettings(genericDevice, userSettings);
    }

    @Override
    public Completable setProductSettings(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice, final ProductSettings productSettings) {
        Logger.debug("SynchronizationOperationsImpl", "setProductSettings");
        BuisinessDevice.ProductSettingsType productSettingsType;
        // KIPRUN family devices get the LIGHT settings type; any other family, and a null family,
        // get HEAVY.
        SdkFamilyDeviceType deviceType = userDevice.getSdkDeviceType().getFamily();
        if (deviceType != null) {
            switch (deviceType) {
                case KIPRUN:
                    productSettingsType = BuisinessDevice.ProductSettingsType.LIGHT;
                    break;
                default:
                    productSettingsType = BuisinessDevice.ProductSettingsType.HEAVY;
                    break;
            }
        } else {
            productSettingsType = BuisinessDevice.ProductSettingsType.HEAVY;
        }
        return geonauteSdkManager.setProductSettings(genericDevice, productSettings, productSettingsType);
    }

    @Override
    public Maybe<UserSettings> getUserSettings(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice) {
        Logger.debug("SynchronizationOperationsImpl", "getUserSettings");
        final ConfigDeviceModel appModel = userDevice.getAppModel();
        // A null model skips the switch and reads the settings from the device; the six listed
        // models return empty without touching the device.
        if (appModel != null) {
            switch (appModel) {
                case ONCOACH100:
                case ONMOVE200:
                case ONMOVE220:
                case ONMOVE500:
                case SCALE700:
                case BC100:
                    return Maybe.empty();
                default:
                    break;
            }
        }
        return geonauteSdkManager.getUserSettings(genericDevice).toMaybe();
    }

    @Override
    public Single<UserSettings> updateUserSettings(final UserDeviceSdk userDevice, final UserSettings userSettings) {

        Logger.debug("SynchronizationOperationsImpl", "updateUserSettings");
        final ConfigDeviceModel appModel = userDevice.getAppModel();
        // For the listed models the incoming settings pass through unchanged. For others,
        // UserSettingsMerger combines them with the stored user data, and the result is computed
        // when this method is called, not at subscription.
        if (appModel != null) {
            switch (appModel) {
                case ONCOACH100:
                case ONMOVE200:
                case ONMOVE220:
                case ONMOVE500:
                case SCALE700:
                case BC100:
                    return Single.just(userSettings);
                default:
                    break;
            }
        }
        Logger.debug("SynchronizationOperationsImpl", "Before: userSettings=" + userSettings);
        final UserSettings newUserSettings = UserSettingsMerger.merge(userSettings, userDevice, this.databaseUserManager, this.preferenceAccountManager);
        return Single.just(newUserSettings);
    }

    @Override
    public Maybe<ProductSettings> getProductSettings(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice) {
        Logger.debug("SynchronizationOperationsImpl", "getProductSettings");
        // Only SCALE700 and BC100 skip the read here, a narrower set than in
        // updateProductSettings, so the other four models listed there still read their product
        // settings from the device.
        if (userDevice.getAppModel() == ConfigDeviceModel.SCALE700 || userDevice.getAppModel() == ConfigDeviceModel.BC100) {
            return Maybe.empty();
        }
        return geonauteSdkManager.getProductSettings(genericDevice).toMaybe();
    }

    @Override
    public Single<ProductSettings> updateProductSettings(final UserDeviceSdk userDevice, final ProductSettings productSettings) {
        Logger.debug("SynchronizationOperationsImpl", "updateProductSettings");
        final ConfigDeviceModel appModel = userDevice.getAppModel();
        if (appModel != null) {
            // The same six models as in updateUserSettings get their product settings back
            // unchanged.
            switch (appModel) {
                case ONCOACH100:
                case ONMOVE200:
                case ONMOVE220:
                case ONMOVE500:
                case SCALE700:
                case BC100:
                    return Single.just(productSettings);
                default:
                    break;
            }
        }
        Logger.debug("SynchronizationOperationsImpl", "Before productSettings=" + productSettings);
        // Built eagerly when this method is called, so any reads the factory makes happen before
        // subscription.
        final ProductSettings newProductSettings = ProductSettingsFactory.buildProductSettings(productSettings, userDevice, this.databaseUserManager, this.preferenceAccountManager, this.preferenceAppManager);
        return Single.just(newProductSettings);
    }

    @Override
    public Single<String> getSerialNumber(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice) {
        Logger.debug("SynchronizationOperationsImpl", "getSerialNumber");
        return geonauteSdkManager.getSerialNumber(genericDevice);
    }

    @Override
    public Single<Integer> getModelNumber(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice) {
        Logger.debug("SynchronizationOperationsImpl", "getModelNumber");
        return geonauteSdkManager.getModelNumber(genericDevice);
    }

    @Override
    public Single<Boolean> isInOtaMode(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice) {
        Logger.debug("SynchronizationOperationsImpl", "isInOTAMode");
        // Only the ONCOACH900 and IDO families are queried; every other family, and a null family,
        // is reported as not in OTA mode.
        final SdkFamilyDeviceType family = genericDevice.getPhysicalDeviceDescription().getDeviceType().getFamily();
        if (family != null) {
            switch (family) {
                case ONCOACH900:
                case IDO:
                    return geonauteSdkManager.isInOTAMode(genericDevice);
                default:
                    break;
            }
        }
        // bypass OTA mode for the other families
        return Single.just(false);
    }

    @Override
    public Maybe<Integer> getBatteryLevel(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice) {
        Logger.debug("SynchronizationOperationsImpl", "getBatteryLevel");
        // The check uses the exact device type, not the family; SCALE700 and BC100 yield an empty
        // Maybe.
        final SdkDeviceType deviceType = genericDevice.physicalDeviceDescription.getDeviceType();
        return deviceType != SdkDeviceType.SCALE700 && deviceType != SdkDeviceType.BC100 ? geonauteSdkManager.getBatteryLevel(genericDevice).toMaybe() : Maybe.empty();
    }

    @Override
    public Maybe<List<IActivityLinkdata>> getActivities(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice, final Date fetchFromDate, final StringIntIntCallback progressListener) {
        Logger.debug("SynchronizationOperationsImpl", "getActivities");
        // User measures are fetched with blockingGet when this method is called, so the calling
        // thread waits for that read before the returned Maybe is subscribed. One converter is
        // built and shared by every activity of this fetch.
        return this.fetchActivitiesFromDevice(userDevice, genericDevice, fetchFromDate, new ActivityConverter(this.context, this.databaseUserManager.getUserMeasures(this.preferenceAccountManager.getUserLdid()).blockingGet(), this.databaseUserManager.getUserInfo(this.preferenceAccountManager.getUserLdid()), userDevice, this.preferenceAppManager), progressListener);
    }

    @Override
    public Completable putTime(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice) {
        Logger.debug("SynchronizationOperationsImpl", "putTime");
        final SdkDeviceType deviceType = genericDevice.physicalDeviceDescription.getDeviceType();
        // SCALE700 and BC100 device types complete without sending the time.
        if (deviceType == SdkDeviceType.SCALE700 || deviceType == SdkDeviceType.BC100) {
            return Completable.complete();
        }
        // Sends the phone's current time in epoch milliseconds, read when this method is called
        // rather than at subscription.
        final Calendar calendar = Calendar.getInstance();
        Logger.debug("GeonauteSdkManagerImpl", "putTime: " + calendar.getTime());
        return this.geonauteSdkManager.sendDateTime(genericDevice, calendar.getTimeInMillis());
    }

    @Override
    public Completable putLocation(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice) {
        Logger.debug("SynchronizationOperationsImpl", "putLocation");

        // Only KIPRUN category devices receive a location, stamped with the location's own time;
        // every other category completes immediately.
        return userDevice.getAppCategory() == ConfigDeviceCategory.KIPRUN ?
                locationManager.getLastLocation().flatMapCompletable(location -> geonauteSdkManager.sendLocation(genericDevice, location, location.getTime()))
                        .onErrorResumeNext(LocationErrorHandler.INSTANCE::invoke)
                : Completable.complete();
    }

    @Override
    public Completable applyCustomSettings(SdkGenericDevice sdkGenericDevice, UserDeviceSdk userDevice) {
        // A null strategy and a null Completable from a strategy both become a completed step, so
        // devices without custom settings pass through.
        CustomSettingsStrategy strategy = customSettingsStrategyBuilder.build(userDevice);
        if (strategy != null) {
            Completable result = strategy.apply(geonauteSdkManager, sdkGenericDevice, userDevice);
            return result != null ? result : Completable.complete();
        }
        return Completable.complete();
    }

    public Maybe<List<IActivityLinkdata>> fetchActivitiesFromDevice(final UserDeviceSdk userDevice, final SdkGenericDevice genericDevice, final Date fetchFromDate, ActivityConverter activityConverter, final StringIntIntCallback progressListener) {
        Logger.debug("SynchronizationOperationsImpl", "getActivities");
        final ConvertActivities convertActivities = new ConvertActivities(activityConverter);
        // Each device activity is converted by ConvertActivities, toList gathers the resulting
        // lists, and FlattenActivities joins them into one; progress is labelled with the model's
        // display name plus the SDK's current and total values.
        return geonauteSdkManager.getAllActivities(genericDevice, fetchFromDate, (current, total) -> progressListener.onUpdate(userDevice.getAppModel().getFullName(this.context), current, total)).flatMap(convertActivities::invoke).toList().flatMapMaybe(FlattenActivities.INSTANCE::invoke);
    }

    @Override
    public Completable saveUserDevice(final UserDeviceSdk userDevice) {
        // fromCallable defers the mapping to subscription, so a failure in DeviceEntityMapper
        // arrives as onError instead of being thrown by this method.
        return Single.fromCallable(() -> DeviceEntityMapper.COMPANION.toDatabase(userDevice))
                .flatMapCompletable(dbDevice -> databaseDeviceManager.saveDeviceCompletable(preferenceAccountManager.getUserLdid(), dbDevice, true))
                .doOnComplete(() -> Logger.debug("SynchronizationOperationsImpl", "saveUserDevice finished"));
    }

    @Override
    public Completable uploadAndMergeSportTrackingData() {
        Logger.debug("SynchronizationOperationsImpl", "uploadAndMergeSportTrackingData");
        // If the current user has any stored ONMOVE200, ONMOVE220 or ONMOVE500 device,
        // uploadOnMove runs; otherwise the generic upload runs.
        return this.databaseDeviceManager.hasDeviceInList(this.preferenceAccountManager.getUserLdid(), CollectionsKt.listOf(new String[]{ConfigDeviceModel.ONMOVE200.name(), ConfigDeviceModel.ONMOVE220.name(), ConfigDeviceModel.ONMOVE500.name()})).flatMapCompletable(
                isOnMove -> {
                    if (isOnMove) {
                        return this.activityUploadAndMerge.uploadOnMove();
                    }
                    return this.activityUploadAndMerge.upload();
                });
    }

    @Override
    public Completable deleteDataAfterTransfer(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice) {
        // Deletes every activity on the device; completion is logged only when the deletion
        // succeeds.
        return geonauteSdkManager.deleteAllActivities(genericDevice).doOnComplete(() -> Logger.debug("SynchronizationOperationsImpl", "deleteDataAfterTransfer finished"));
    }

    @Override
    public Single<List<IActivityLinkdata>> processActivities(final UserDeviceSdk userDeviceSdk, final List<? extends IActivityLinkdata> activities) {
        return this.activityModifier.modifyForDevice(activities, userDeviceSdk.getSdkDeviceType());
    }

    @Override
    public Completable mergeActivitiesInDatabase(final List<? extends IActivityLinkdata> activities) {
        // flatMap does not keep input order when merges finish asynchronously. An empty list
        // completes at once, and any merge error fails the whole Completable.
        return Observable.fromIterable(activities).flatMap(activityFromTracker -> {
                    Logger.debug("SynchronizationOperationsImpl", "mergeActivityInDatabase " + activityFromTracker.getName());
                    // 402 is the sport id of daily activities
                    return activityFromTracker.getSportId() == 402 ? mergeDailyActivityWithDatabase(activityFromTracker) : mergeSportActivityWithDatabase(activityFromTracker);
                })
                .flatMapCompletable(LogMergedActivity.INSTANCE::invoke);
    }

    /**
     * Looks up the stored import activity by the tracker activity's database id and merges the two
     * with ActivityMerger. It then replaces the legacy import record with the merged result saved
     * as a post activity.
     */
    public Observable<IActivityLinkdata> mergeDailyActivityWithDatabase(final IActivityLinkdata activityDailyFromTracker) {
        Logger.debug("SynchronizationOperationsImpl", "mergeDailyActivityWithDatabase");
        final String userLdid = this.preferenceAccountManager.getUserLdid();
        // The id string must parse as a long; a non-numeric id throws NumberFormatException here,
        // before any Rx source exists.
        final long importDataLinkdataId = Long.parseLong(activityDailyFromTracker.getDatabaseId());
        // Blocks the calling thread to read the measures, which both merge paths below then reuse.
        final UserMeasures userMeasures = this.databaseUserManager.getUserMeasures(userLdid).blockingGet();
        return this.databaseActivitiesManager.getImportActivityById(importDataLinkdataId).map(DbToSportLinkdataMapper.INSTANCE::invoke).flatMap(dbActivity ->
                ActivityMerger.mergeAsync(SynchronizationOperationsImpl.this.context, SynchronizationOperationsImpl.this.databaseDeviceManager, SynchronizationOperationsImpl.this.preferenceAccountManager.getUserLdid(), activityDailyFromTracker, dbActivity, userMeasures)
        ).onErrorResumeNext(throwable -> {
            // A missing record is not an error: the tracker activity is merged against a null
            // database activity. Any other error is propagated.
            if (throwable instanceof ActivityLinkdataNotFoundException) {
                Logger.debug("SynchronizationOperationsImpl", "mergeDailyActivityWithDatabase dbActivity=null");
                final IActivityLinkdata dbActivity2 = null;
                return ActivityMerger.mergeAsync(SynchronizationOperationsImpl.this.context, SynchronizationOperationsImpl.this.databaseDeviceManager, SynchronizationOperationsImpl.this.preferenceAccountManager.getUserLdid(), activityDailyFromTracker, dbActivity2, userMeasures);
            }
            return Single.error(throwable);
        }).flatMapObservable(dbActivity -> {
            // These database calls run synchronously inside flatMapObservable: the delete uses the
            // tracker activity's database form, and the save uses the merged result.
            SynchronizationOperationsImpl.this.databaseActivitiesManager.deleteImportActivityLegacy(ActivityDatabaseMapper.INSTANCE.toDatabase(activityDailyFromTracker));
            SynchronizationOperationsImpl.this.databaseActivitiesManager.savePostActivity(ActivityDatabaseMapper.INSTANCE.toDatabase(dbActivity));
            return Observable.just(dbActivity);
        });
    }

    /**
     * Uses the start time in milliseconds as the import id. A record that is found is emitted as
     * stored, without saving; when none is found, the tracker activity itself is saved and
     * emitted.
     */
    public Observable<IActivityLinkdata> mergeSportActivityWithDatabase(final IActivityLinkdata sportActivityFromTracker) {
        Logger.info("SynchronizationOperationsImpl", "mergeSportActivityWithDatabase... : " + sportActivityFromTracker.getStartDate());
        final long startTimeMs = sportActivityFromTracker.getStartDate().getTime();
        return this.databaseActivitiesManager.getImportActivityById(startTimeMs).map(DbToSportLinkdataMapper.INSTANCE::invoke)
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof ActivityLinkdataNotFoundException) {
                        Logger.verbose("SynchronizationOperationsImpl", "mergeSportActivityWithDatabase saving");
                        SynchronizationOperationsImpl.this.databaseActivitiesManager.savePostActivity(ActivityDatabaseMapper.INSTANCE.toDatabase(sportActivityFromTracker));
                        return Single.just(sportActivityFromTracker);
                    }
                    // Any other lookup error is logged and passed on, which fails this activity's
                    // merge and with it mergeActivitiesInDatabase.
                    Logger.logThrowable("SynchronizationOperationsImpl", "mergeSportActivityWithDatabase cannot access sport act from db", throwable);
                    return Single.error(throwable);
                }).flatMapObservable(JustActivityMapper.INSTANCE::invoke);

    }

    @Override
    public void onSyncError(final Throwable throwable, final SdkGenericDevice genericDevice) {
        // Only CustomException errors reach analytics, tagged with the physical device name; a
        // null device or description gives a null tag, and other throwables are ignored.
        if (throwable instanceof CustomException) {
            final SdkPhysicalDevice physicalDeviceDescription = genericDevice != null ? genericDevice.physicalDeviceDescription : null;
            analyticsManager.logException(throwable, physicalDeviceDescription != null ? physicalDeviceDescription.getName() : null);
        }
    }

    /**
     * Unregisters this object from RxLogBus, then logs sync_ended with the duration since
     * startSync. On success it may notify about firmware and increments the success counter; on
     * failure it resets the counter.
     */
    @Override
    public void finishAndClearSync(final UserDeviceSdk userDevice, final boolean isBackgroundSync, final boolean isSuccess) {
        Logger.debug("SynchronizationOperationsImpl", "finishAndClearSync");
        RxLogBus.unregister(this);
        logSyncEnded(isSuccess, userDevice);
        if (isSuccess) {
            notifyFirmwareUpgradeAvailable(userDevice, isBackgroundSync);
            clearSyncData();
        } else {
            resetPreferences();
        }
    }

    @Override
    public Completable checkConnectedAndAuthorized() {
        Logger.debug("SynchronizationOperationsImpl", "checkConnectedAndAuthorized");
        // Without internet it fails with NO_CONNECTION and makes no server call; with internet,
        // any authorization error is replaced by NOT_AUTHORIZED.
        return DataNetworkMonitor.hasInternetAccess(this.context).flatMapCompletable(isConnected -> isConnected ? this.accountRequestManager.checkAuthorization().onErrorResumeNext(NotAuthorizedMapper.INSTANCE::invoke)
                : Completable.error(new SynchronizationException(SynchronizationException.Error.NO_CONNECTION, "checkConnectedAndAuthorizes: no connection")));
    }

    @Override
    public Completable startSync(final UserDeviceSdk userDevice, final boolean isBackgroundSync) {
        // Deferred with create, so the start time and the sync_started event are recorded at
        // subscription; every subscription resets syncStartTime.
        return Completable.create(emitter -> {
            syncStartTime = Instant.now();
            logSyncStarted(userDevice, isBackgroundSync);
            emitter.onComplete();
        });
    }

    @Override
    public Completable delayForManualConnect(final ConfigDeviceModel model) {
        // Completion arrives after a 5000 ms delay; with this delay overload, the error for an
        // unsupported model is not delayed.
        return Completable.create(emitter -> {
            if (model.isManualConnectSupported()) {
                emitter.onComplete();
            } else {
                emitter.onError(new Exception("Manual connect mode not supported by remote device"));
            }
        }).delay(5000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public Single<String> getFirmwareVersion(final SdkGenericDevice genericDevice, final UserDeviceSdk userDevice) {
        Logger.debug("SynchronizationOperationsImpl", "getFirmwareVersion");
        return geonauteSdkManager.getFirmwareVersion(genericDevice);
    }

    @Override
    public Single<Boolean> checkUserDeviceReady(final SdkGenericDevice genDevice, final UserDeviceSdk userDevice) {
        return Single.create(emitter -> {
            // Reports not ready only for a default goal type when deletion after transfer was not
            // chosen; e.g. a default goal with deletion chosen gives true.
            if (userDevice.isDefaultGoalType() && !userDevice.isChooseDeleteDataAfterTransfert()) {
                emitter.onSuccess(false);
            } else {
                emitter.onSuccess(true);
            }
        });
    }

    public void notifyFirmwareUpgradeAvailable(UserDeviceSdk userDevice, boolean isBackgroundSync) {
        Logger.debug("SynchronizationOperationsImpl", "checkFirmwareUpdateAvailability");
        // The notification is shown only for foreground syncs of a device that is not on its
        // latest firmware.
        if (!userDevice.isDeviceLastFirmware() && !isBackgroundSync) {
            String contentText = context.getString(R.string.notification_firmware_upgrade_available);
            NotificationHelper.showNotification(context.getString(R.string.notification_auto_sync_title), contentText, 0x70, context, null);
        }
    }

    @Override
    public void setFirmwareUpdateListener(final FirmwareUpdateListener updateState, final UpgradeListener listener) {

        this.firmwareUpdateListener = updateState;

        // With no caller listener, an adapter forwards SDK callbacks to firmwareUpdateListener:
        // progress as UPGRADING with its value, state changes by index into FirmwareUpgradeState,
        // and errors as ERROR with the message.
        if (listener == null) {
            firmwareUpgradeCallback = new UpgradeListener() {
                @Override
                public void onProgress(int progress, boolean flag) {
                    FirmwareUpdateListener listenerUpdate = firmwareUpdateListener;
                    if (listenerUpdate != null) {
                        listenerUpdate.onStateUpdate(FirmwareUpgradeService.FirmwareUpgradeState.UPGRADING, progress);
                    }
                }

                @Override
                public void onStateChanged(String text, int code, int stateIndex, boolean flag) {
                    FirmwareUpdateListener listenerUpdate = firmwareUpdateListener;
                    if (listenerUpdate != null) {
                        // stateIndex must be a valid ordinal of FirmwareUpgradeState; an
                        // out-of-range value throws ArrayIndexOutOfBoundsException inside the
                        // callback.
                        listenerUpdate.onStateUpdate(FirmwareUpgradeService.FirmwareUpgradeState.values()[stateIndex], null);
                    }
                }

                @Override
                public void onError(int code, String message, boolean flag) {
                    FirmwareUpdateListener listenerUpdate = firmwareUpdateListener;
                    if (listenerUpdate != null) {
                        listenerUpdate.onStateUpdate(FirmwareUpgradeService.FirmwareUpgradeState.ERROR, message);
                    }
                }
            };
        } else {
            firmwareUpgradeCallback = listener;
        }

        // Each call adds the chosen callback to firmwareUpgradeManager; this method removes no
        // earlier callback.
        this.firmwareUpgradeManager.addListener(firmwareUpgradeCallback);
    }

    public void clearSyncData() {
        // Counts a successful sync in preferences; finishAndClearSync calls it only on success.
        this.preferenceAppManager.incrementSyncSuccessNumber();
    }

    public void resetPreferences() {
        // Sets the success counter back after a failed sync.
        this.preferenceAppManager.resetSyncSuccessNumber();
    }

    public void logSyncStarted(UserDeviceSdk userDevice, boolean isBackgroundSync) {
        // Tags sync_started with the device model and whether the sync runs in the background or
        // the foreground.
        analyticsManager.logEvent("sync_started", new DeviceModelAnalyticsParam(userDevice.getAppModel()), new AnalyticsParam("type", isBackgroundSync ? "background" : "foreground"));
    }

    public void logSyncEnded(boolean isSuccess, UserDeviceSdk userDevice) {
        // The duration is whole seconds since syncStartTime, with the fraction dropped; e.g. 90.7
        // s gives 90.
        final Long duration = syncStartTime == null ? null : Duration.between(syncStartTime, Instant.now()).getSeconds();
        analyticsManager.logEvent("sync_ended", new BooleanAnalyticsParam("is_successful", isSuccess),
                new DeviceModelAnalyticsParam(userDevice.getAppModel()),
                new AnalyticsParam("duration", String.valueOf(duration)),
                new AnalyticsParam("nb_activities_synced", String.valueOf(syncedActivityCount))
        );
    }

}
