/*
 * Each step except the last three returns an RxJava source, so its work starts only when the flow
 * subscribes to it. Steps that may find nothing, such as settings, battery level or activities,
 * return Maybe and can complete empty. Steps that must yield a value return Single, and steps with
 * no result return Completable. Once a device is connected, most steps take both the user device
 * and the SDK device that connectDevice emits.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager.UpgradeListener;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

/**
 * The steps of one device synchronization, each a reactive source that SynchronizationFlowManagerImpl
 * chains in order: check the account, connect, read and write settings, fetch, merge and upload the
 * activities, then finish.
 */
public interface SynchronizationOperations {

    Completable checkConnectedAndAuthorized();

    Completable startSync(UserDeviceSdk userDevice, boolean isBackgroundSync);

    /**
     * The SDK device emitted here is the handle that every later device read and write takes.
     */
    Single<SdkGenericDevice> connectDevice(UserDeviceSdk userDevice);

    Completable delayForManualConnect(ConfigDeviceModel model);

    Single<Boolean> isInOtaMode(SdkGenericDevice genericDevice, UserDeviceSdk userDevice);

    Single<String> getSerialNumber(SdkGenericDevice genericDevice, UserDeviceSdk userDevice);

    Single<Integer> getModelNumber(SdkGenericDevice genericDevice, UserDeviceSdk userDevice);

    Single<String> getFirmwareVersion(SdkGenericDevice genericDevice, UserDeviceSdk userDevice);

    Maybe<ProductSettings> getProductSettings(SdkGenericDevice genericDevice, UserDeviceSdk userDevice);

    /**
     * Single, so unlike the device read above it always emits settings or fails.
     */
    Single<ProductSettings> updateProductSettings(UserDeviceSdk userDevice, ProductSettings productSettings);

    Completable setProductSettings(SdkGenericDevice genericDevice, UserDeviceSdk userDevice, ProductSettings productSettings);

    Maybe<UserSettings> getUserSettings(SdkGenericDevice genericDevice, UserDeviceSdk userDevice);

    Single<UserSettings> updateUserSettings(UserDeviceSdk userDevice, UserSettings userSettings);

    Completable setUserSettings(SdkGenericDevice genericDevice, UserDeviceSdk userDevice, UserSettings userSettings);

    Maybe<Integer> getBatteryLevel(SdkGenericDevice genericDevice, UserDeviceSdk userDevice);

    Completable putTime(SdkGenericDevice genericDevice, UserDeviceSdk userDevice);

    Completable putLocation(SdkGenericDevice genericDevice, UserDeviceSdk userDevice);

    Maybe<LinkdataRequestManager.LinkdataRequestResult> getSportTrackingFirmwareId(UserDeviceSdk userDevice, boolean retryOnError);

    Completable checkFirmwareUpdateNeeded(UserDeviceSdk userDevice, String oldSportTrackingDataFirmwareID);

    Completable applyCustomSettings(SdkGenericDevice genericDevice, UserDeviceSdk userDevice);

    /**
     * Progress is reported through the given callback while fetching. An empty Maybe means there
     * was no list to return, which is different from an empty list.
     */
    Maybe<List<IActivityLinkdata>> getActivities(SdkGenericDevice genericDevice, UserDeviceSdk userDevice, Date fetchFromDate, StringIntIntCallback progressListener);

    /**
     * Accepts a list of any IActivityLinkdata subtype and emits it typed as a
     * List<IActivityLinkdata>, ready for mergeActivitiesInDatabase.
     */
    Single<List<IActivityLinkdata>> processActivities(UserDeviceSdk userDeviceSdk, List<? extends IActivityLinkdata> activities);

    Completable mergeActivitiesInDatabase(List<? extends IActivityLinkdata> activities);

    Completable uploadAndMergeSportTrackingData();

    Single<Boolean> checkUserDeviceReady(SdkGenericDevice genericDevice, UserDeviceSdk userDevice);

    Completable deleteDataAfterTransfer(SdkGenericDevice genericDevice, UserDeviceSdk userDevice);

    Completable saveUserDevice(UserDeviceSdk userDevice);

    /**
     * Plain calls rather than reactive sources, so they act as soon as they are invoked, for
     * example from an error or completion handler of the chain.
     */
    void onSyncError(Throwable throwable, SdkGenericDevice genericDevice);

    void finishAndClearSync(UserDeviceSdk userDevice, boolean isBackgroundSync, boolean isSuccess);

    /**
     * With a null listener the operations forward the firmware upgrade progress, state and errors
     * to updateState.
     */
    void setFirmwareUpdateListener(FirmwareUpdateListener updateState, UpgradeListener listener);
}
