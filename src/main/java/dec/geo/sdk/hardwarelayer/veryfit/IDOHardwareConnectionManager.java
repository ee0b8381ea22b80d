/*
 * Adapts the BLEManager library to the SDK's IHardwareConnectionManager contract: one lazily
 * created instance initialises the library, scans, connects, binds and disconnects, reads and
 * writes watch settings, syncs health data, and transfers firmware, GPS assistance, wallpaper and
 * watch face files. Many device requests follow one shape: register a library callback, issue the
 * request, then let the callback unregister itself and report to the caller's listener once its
 * expected event arrives. Setting reads mostly come from LocalDataManager's local cache rather
 * than from the device, and report SettingNotInitializedException when nothing is cached. The
 * status field is written by the firmware upgrade listeners and by the connect callback, and is
 * read by isInOTA. The listener interfaces and exception types that callers use are nested at the
 * end.
 */
package dec.geo.sdk.hardwarelayer.veryfit;

import com.google.gson.Gson;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.InitParam;
import com.vallelia.ble.LocalDataManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.business.sync.ISyncProgressListener;
import com.vallelia.ble.business.sync.SyncPara;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.OtherProtocolCallBack;
import com.vallelia.ble.callback.ScanCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.callback.SyncCallBack;
import com.vallelia.ble.custom.MakeGpsFileConfig;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthActivityV3;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSwimming;
import com.vallelia.ble.dfu.BleDFUConfig;
import com.vallelia.ble.dfu.BleDFUState;
import com.vallelia.ble.file.transfer.FileTransferConfig;
import com.vallelia.ble.file.transfer.IFileTransferListener;
import com.vallelia.ble.gps.callback.GpsCallBack;
import com.vallelia.ble.gps.database.HealthGps;
import com.vallelia.ble.gps.database.HealthGpsItem;
import com.vallelia.ble.gps.model.GPSInfo;
import com.vallelia.ble.gps.model.GpsHotStartParam;
import com.vallelia.ble.gps.model.GpsStatus;
import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.AlarmV3;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.BatteryInfo;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.CanDownLangInfo;
import com.vallelia.ble.protocol.model.CanDownLangInfoV3;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.FlashBinInfo;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.HandWearMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureModeV3;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.MacAddressInfo;
import com.vallelia.ble.protocol.model.Menstrual;
import com.vallelia.ble.protocol.model.MenstrualRemind;
import com.vallelia.ble.protocol.model.MenuList;
import com.vallelia.ble.protocol.model.MusicControlInfo;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.NoticeReminderSwitchStatus;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.SNInfo;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.SleepMonitoringPara;
import com.vallelia.ble.protocol.model.SportModeSort;
import com.vallelia.ble.protocol.model.SportModeSortV3;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SupportSportInfoV3;
import com.vallelia.ble.protocol.model.SystemTime;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.WalkReminder;
import com.vallelia.ble.protocol.model.WallpaperFileCreateConfig;
import com.vallelia.ble.protocol.model.WeatherInfo;
import com.vallelia.ble.watch.custom.WatchPlateSetConfig;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;
import com.vallelia.ble.watch.custom.model.DialPlateParam;
import com.vallelia.ble.watch.custom.model.WatchPlateFileInfo;
import com.vallelia.ble.watch.custom.model.WatchPlateScreenInfo;

import dec.geo.sdk.businesslayer.IBusinessCommandListener;
import dec.geo.sdk.businesslayer.IBusinessDisconnectionListener;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandResponse;
import dec.geo.sdk.businesslayer.data.SdkMusicControlEvent;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSport;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.businesslayer.device.impl.FwUpdate.UpgradeType;
import dec.geo.sdk.businesslayer.device.impl.utils.SleepUtils;
import dec.geo.sdk.businesslayer.device.impl.veryfit.CW500M;
import dec.geo.sdk.businesslayer.device.impl.veryfit.CW500S;
import dec.geo.sdk.businesslayer.veryfit.IDOMusicManager;
import dec.geo.sdk.businesslayer.veryfit.IIDOHardwareMusicManager;
import dec.geo.sdk.generic.callbacks.IListDeviceListener;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CommandFailedException;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.generic.exceptions.NoSuchConnectorForThisConnectivityTypeException;
import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.ICConnector;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionListener;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionManager;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.logger.SdkLog;
import dec.geo.sdk.utils.logger.json_logger.adapter.IDOJsonFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

public class IDOHardwareConnectionManager
    implements IHardwareConnectionManager, IIDOHardwareMusicManager
{
    /**
     * Origin label passed to each IDOJsonFileManager write in getActivityData, so those stored
     * records are tagged as coming from the device.
     */
    private static final String ACTIVITY_ORIGIN = "DEVICE";
    /**
     * Seconds that disconnect waits after calling BLEManager.disConnect before it tells the
     * listener that the device is gone.
     */
    private static final int DISCONNECTING_DELAY_AWAIT = 5;
    /**
     * Value of status while a firmware transfer or DFU is running; isInOTA reports true only for
     * this value.
     */
    public static final int STATUS_FIRMWARE_UPGRADING = 1;
    /**
     * Value of status outside an upgrade. The field starts at 0, which equals this constant.
     */
    public static final int STATUS_NORMAL = 0;
    private static final String SYNC_DATA_FAILED = "getActivityData syncAllData::onFailed Something wrong happened when get activities data";
    private static final String TAG = "IDOHardwareConnectionManager";
    /**
     * Single instance created by getInstance; null until the first call.
     */
    private static IDOHardwareConnectionManager mInstance;
    /**
     * Callback of the latest connectDevice attempt. It is cleared and replaced at the start of
     * each connectDevice call, and left null when the device was already connected.
     */
    private IDOConnectCallback connectCallback;
    /**
     * Scan callback of the latest scanDevices call; it is unregistered before a new scan starts
     * and by stopScan.
     */
    private ScanCallBack.ICallBack scanCallback;
    /**
     * Log root built from the constructor's storagePath; the "so" and "sdk" log directories are
     * created under it.
     */
    private String idoStoragePath = null;
    /**
     * Directory where updateEPO asks the library to write EPO.DAT and from which the generated
     * file is sent.
     */
    private String idoEpoStoragePath = null;
    private final IDOJsonFileManager idoJsonFileManager = IDOJsonFileManager.getInstance();
    /**
     * Upgrade state, either STATUS_NORMAL or STATUS_FIRMWARE_UPGRADING. It is written by the
     * firmware listeners and by IDOConnectCallback through the setter lambda given in
     * connectDevice, and read by isInOTA.
     */
    private int status = 0;

    /**
     * Initialises BLEManager, either with an InitParam built here or with the library defaults.
     * Both paths are built by plain string concatenation, so storagePath and
     * rootPathEpoStoragePath must end with a separator: a storagePath of "root/" gives
     * "root/ido/logs/", while "root" gives "rootido/logs/".
     */
    private IDOHardwareConnectionManager(boolean isMakeParams, String storagePath, String rootPathEpoStoragePath)
    {
        this.idoStoragePath = storagePath + "ido/logs/";
        this.idoEpoStoragePath = rootPathEpoStoragePath + "epo/";

        // With isMakeParams, library logs go to the "sdk/" folder under the log root and
        // soJinLogSavePath to its "so/" folder; isSaveDeviceDataToDB and
        // isNeedSoLibAutoSyncConfigIfReboot are set to false and isEncryptedSPData to true before
        // init.
        if (isMakeParams)
        {
            try
            {
                InitParam initParam = new InitParam();

                String soStoragePath = idoStoragePath + "so/";
                initParam.log_save_path = idoStoragePath + "sdk/";
                initParam.isSaveDeviceDataToDB = false;
                initParam.isNeedSoLibAutoSyncConfigIfReboot = false;
                initParam.isEncryptedSPData = true;
                initParam.soJinLogSavePath = soStoragePath;

                // Each directory is created in its own try block, so a failure on one is only
                // logged and does not stop the other one or the init call that follows.
                try
                {
                    File soDirectory = new File(soStoragePath);
                    if (!soDirectory.exists())
                    {
                        soDirectory.mkdirs();
                    }
                }
                catch (Exception error)
                {
                    SdkLog.e(TAG, "Could not create IDO so log path", error);
                }

                try
                {
                    File sdkDirectory = new File(initParam.log_save_path);
                    if (!sdkDirectory.exists())
                    {
                        sdkDirectory.mkdirs();
                    }
                }
                catch (Exception error)
                {
                    SdkLog.e(TAG, "Could not create IDO sdk log path", error);
                }

                SdkLog.d(TAG, "with params = "+initParam);
                BLEManager.init(initParam);
            }
            catch (NullPointerException error)
            {
                SdkLog.e(TAG, "initIdoSdk()", error);
            }
        }
        else
        {
            // Without parameters the library starts with its own defaults; the log paths computed
            // above are kept in the fields but not handed to the library.
            SdkLog.e(TAG, "without params");
            BLEManager.init();
        }
    }

    /**
     * Builds a scan callback that turns found BLE devices into SdkPhysicalDevice objects for the
     * listener, keeping only devices whose advertised name is one of the scan names of a requested
     * type.
     */
    private ScanCallBack.ICallBack generateScanCallback(final List<SdkDeviceType> deviceTypes, final IListDeviceListener listDeviceListener) {
        return new ScanCallBack.ICallBack()
        {

            @Override public void onFindDevice(BLEDevice bleDevice)
            {
                SdkLog.d(TAG, "scanDevices::onFindDevice bleDevice="+bleDevice);
                String deviceName = bleDevice.mDeviceName;
                String deviceMacAddress = bleDevice.mDeviceAddress;
                int deviceRssi        = bleDevice.mRssi;
                SdkDeviceType sdkDeviceType = null;

                // Take the first requested device type whose scan names contain the found name
                for (SdkDeviceType type : deviceTypes)
                {
                    // Exact, case-sensitive match through List.contains: with scan names {"W1",
                    // "W1 Pro"}, a device named "W1" matches, while "w1" or "W1 Pro X" does not.
                    // When several types share a name, the earlier one in deviceTypes wins.
                    if (Arrays.asList(type.getAllScanName()).contains(deviceName) )
                    {
                        sdkDeviceType = type;
                        break;
                    }
                }

                // Devices whose name matches no requested type are dropped silently, so the
                // listener never hears about them.
                if (sdkDeviceType != null)
                {
                    SdkPhysicalDevice physicalDevice = new SdkPhysicalDevice(sdkDeviceType, deviceName, deviceMacAddress, ConnectivityType.BLE, deviceRssi);
                    listDeviceListener.onDeviceFound(physicalDevice);
                }
            }

            // The callback tells the listener first and then unregisters itself when the scan
            // ends; scanDevices and stopScan also unregister it if they run first.
            @Override public void onScanFinished()
            {
                SdkLog.d(TAG, "scanDevices::onScanFinished");
                listDeviceListener.onScanFinished();
                BLEManager.unregisterScanCallBack(this);
            }

            @Override public void onStart()
            {
                SdkLog.d(TAG, "scanDevices::onStart");
            }
        };
    }

    /**
     * Lazily creates the single instance. Only the arguments of the first call are used; later
     * calls return the existing instance and ignore their arguments, so the library is initialised
     * through this path just once.
     */
    public static IDOHardwareConnectionManager getInstance(boolean isMakeParams, String storagePath, String rootPathEpoStoragePath)
    {
        if (mInstance == null)
            mInstance = new IDOHardwareConnectionManager(isMakeParams, storagePath, rootPathEpoStoragePath);
        return mInstance;
    }

    /*
     * EPO file sending methods
     */

    private void sendEpoFile(String filePath, final OnUpdateAGPSListener listener)
    {
        // Sends the EPO file at filePath with FileTransferConfig.getDefaultUbloxAGpsFileConfig and
        // forwards progress and outcome to the listener; it is called only from updateEPO, after
        // the generated file has been found on disk.
        final FileTransferConfig config = FileTransferConfig.getDefaultUbloxAGpsFileConfig(filePath, new IFileTransferListener()
        {
            @Override public void onFailed(String errorMessage)
            {
                // Return code 3 is treated as a successful transfer
                if (errorMessage.equals("transfer progress return code = 3")) {
                    SdkLog.w(TAG, "IDO sendEpoFile() error : return code = 3 => Ignoring this error");
                    listener.onSuccess();
                } else {
                    // Any other failure message is wrapped as IDO_UPDATE_EPO_FAILED, with the raw
                    // message kept so the caller can see it.
                    SdkLog.e(TAG, "EPO upgrade failed with error = "+errorMessage);
                    listener.onError(new CustomException(SdkError.IDO_UPDATE_EPO_FAILED, DeviceType.IDO, errorMessage, null));
                }
            }
            @Override public void onProgress(int value)
            {
                SdkLog.d(TAG, "EPO upgrade progress : " + value);
                listener.onProgress(value);
            }
            @Override public void onStart()
            {
                SdkLog.d(TAG, "EPO upgrade started");
            }
            @Override public void onSuccess()
            {
                SdkLog.d(TAG, "EPO upgrade success");
                listener.onSuccess();
            }
        });
        // The spec name is fixed to EPO.DAT, the same output name updateEPO gives the generator.
        config.firmwareSpecName = "EPO.DAT";
        // The result of the transfer arrives only through the listener above; this call returns
        // nothing.
        BLEManager.startTranCommonFile(config);
    }

    /*
     * END EPO file sending methods
     */

    private void upgradeCommonFileFirmware(final OnUpgradeFirmwareListener listener, File firmwareFile)
    {
        // Stop any pending transfer before starting a new one
        BLEManager.stopTranCommonFile();

        // Firmware transfer config built field by field. The listener sets status to
        // STATUS_FIRMWARE_UPGRADING on start and back to STATUS_NORMAL on success or failure, so
        // isInOTA follows the transfer.
        FileTransferConfig config = new FileTransferConfig();
        config.iFileTransferListener = new IFileTransferListener()
        {
            @Override public void onFailed(String statusMessage)
            {
                status = STATUS_NORMAL;
                SdkLog.e(TAG, "Firmware upgrade  transfer error "+statusMessage);
                listener.onError(new CustomException(SdkError.FW_UPDATE_FAILED, DeviceType.IDO, "Firmware upgrade failed with status :  "+statusMessage, null));
            }

            @Override public void onProgress(int value)
            {
                SdkLog.d(TAG, "Firmware upgrade transfer progress "+value);
                listener.onProgress(value);
            }

            @Override public void onStart()
            {
                status = STATUS_FIRMWARE_UPGRADING;
                SdkLog.d(TAG, "Firmware upgrade  transfer started");
            }

            @Override public void onSuccess()
            {
                status = STATUS_NORMAL;
                SdkLog.d(TAG, "Firmware upgrade  transfer success");
                listener.onSuccess();
            }
        };
        config.filePath = firmwareFile.getPath();
        config.maxRetryTimes = 0;
        config.zipType = 2;
        config.isNeedChangeSpeedMode = false;
        // The device is given the firmware file's own name, e.g. "fw.bin" for a file at
        // "/tmp/fw.bin"; maxRetryTimes is 0 and zipType and the speed-mode flag are fixed values.
        config.firmwareSpecName = firmwareFile.getName();
        BLEManager.startTranCommonFile(config);
    }

    /**
     * Runs a DFU through BLEManager, identifying the target by the device's MAC address and its
     * business device model ID. The state listener added here removes itself on success, failure,
     * cancellation or too many retries; prepare, progress and retry events are forwarded to the
     * caller.
     */
    private void upgradeNordicFirmware(final OnUpgradeFirmwareListener upgradeFirmwareListener, SdkGenericDevice device, File firmwareFile)
    {
        BLEManager.addDFUStateListener(new BleDFUState.IListener()
        {
            // The listener is removed before onError is reported. Cancellation resets status.
            @Override public void onCanceled()
            {
                SdkLog.d(TAG, "FirmwareUpgrade() onCanceled");
                status = STATUS_NORMAL;
                BLEManager.removeDFUStateListener(this);
                upgradeFirmwareListener.onError(new CustomException(SdkError.FW_UPDATE_FAILED, DeviceType.IDO, "Canceled by user", null));
            }

            // The only place in this path that sets STATUS_FIRMWARE_UPGRADING, so isInOTA turns
            // true once the device reports DFU mode rather than when startDFU is called.
            @Override public void onDeviceInDFUMode()
            {
                status = STATUS_FIRMWARE_UPGRADING;
            }

            @Override public void onFailed(BleDFUState.FailReason failReason)
            {
                status = STATUS_NORMAL;
                SdkLog.d(TAG, "FirmwareUpgrade() onFailed");
                upgradeFirmwareListener.onError(new CustomException(SdkError.FW_UPDATE_FAILED, DeviceType.IDO, failReason.name(), null));
                BLEManager.removeDFUStateListener(this);
            }

            // Forwarded to the caller without touching status.
            @Override public void onPrepare()
            {
                upgradeFirmwareListener.onPrepare();
            }

            @Override public void onProgress(int progress)
            {
                SdkLog.d(TAG, "FirmwareUpgrade() onProgress : " + progress);
                upgradeFirmwareListener.onProgress(progress);
            }

            @Override public void onRetry(int recoveryCount)
            {
                SdkLog.d(TAG, "FirmwareUpgrade() onRetry :" +recoveryCount);
                // Retries 0 to 2 are passed on to the listener. A higher count removes this
                // listener, cancels the DFU, resets status and reports an error to the caller.
                if(recoveryCount <= 2)
                {
                    // E.g. recovery counts 1 and 2 reach the caller's onRetry, while a count of 3
                    // ends the upgrade with "Too many retries".
                    upgradeFirmwareListener.onRetry(recoveryCount);
                }else{
                    //Too many retries
                    BLEManager.removeDFUStateListener(this);
                    BLEManager.cancelDFU();
                    status = STATUS_NORMAL;
                    upgradeFirmwareListener.onError(new CustomException(SdkError.FW_UPDATE_FAILED, DeviceType.IDO, "Too many retries", null));
                }
            }

            @Override public void onSuccess()
            {
                SdkLog.d(TAG, "FirmwareUpgrade() onSuccess");
                // Both success callbacks reset status before notifying the caller, so isInOTA
                // already reports false inside the caller's onSuccess.
                status = STATUS_NORMAL;
                upgradeFirmwareListener.onSuccess();
                BLEManager.removeDFUStateListener(this);
            }

            // This path resets status, calls onSuccess on the caller's listener and removes the
            // listener.
            @Override public void onSuccessAndNeedToPromptUser()
            {
                SdkLog.d(TAG, "FirmwareUpgrade() onSuccessAndNeedToPromptUser");
                status = STATUS_NORMAL;
                upgradeFirmwareListener.onSuccess();
                BLEManager.removeDFUStateListener(this);
            }
        });

        BleDFUConfig dfuConfig = new BleDFUConfig().setFilePath(firmwareFile.getPath())
                .setMacAddress(device.physicalDeviceDescription.getMacAddress()).setDeviceId(device.bDevice.getModelID());

        // Only starts the DFU; every outcome reaches the caller through the listener registered
        // above.
        BLEManager.startDFU(dfuConfig);
    }

    /**
     * Requests the device function table and then asks the library to bind. The argument is
     * unused; the bind result comes through a BindCallBack added with registerBindCallback.
     */
    @Override public void bind(SdkPhysicalDevice sdkPhysicalDevice)
    {
        SdkLog.d(TAG, "Calling BLEManager.getFunctionTables()");
        BLEManager.getFunctionTables();
        BLEManager.bind();
    }

    /**
     * Always returns true; the outcome reaches connectionListener either at once as
     * onAlreadyConnected or later through IDOConnectCallback.
     */
    @Override public boolean connectDevice(SdkPhysicalDevice sdkPhysicalDevice, IHardwareConnectionListener connectionListener, boolean isClearCache)
    {
        // The previous attempt's callback is cleared and dropped before anything else, so this
        // manager holds at most one IDOConnectCallback at a time.
        if (connectCallback != null)
            connectCallback.clearCallback();
        connectCallback = null;

        // Connection is checked through BLEManager as a whole, not against sdkPhysicalDevice, so a
        // link to any device counts as already connected and no new callback is registered.
        if (this.isConnected(null))
        {
            connectionListener.onAlreadyConnected(sdkPhysicalDevice);
        }
        else
        {
            // The lambda gives the callback write access to status, so connection events can
            // change what isInOTA reports.
            this.connectCallback = new IDOConnectCallback(this, sdkPhysicalDevice, isClearCache, connectionListener,
                    newStatus -> this.status = newStatus);

            BLEManager.registerConnectCallBack(this.connectCallback);
            // The BLEDevice carries only the address and name taken from sdkPhysicalDevice; it is
            // used only when the library is not bound.
            BLEDevice bleDevice = new BLEDevice();
            bleDevice.mDeviceAddress = sdkPhysicalDevice.getMacAddress();
            bleDevice.mDeviceName = sdkPhysicalDevice.getName();

            // A bound device is reconnected automatically, otherwise connect to it directly
            if(BLEManager.isBind()) {
                BLEManager.autoConnect();
            }else {
                BLEManager.connect(bleDevice);
            }
        }

        return true;
    }

    @Deprecated
    @Override public boolean connectDeviceAndClearCache(SdkPhysicalDevice sdkPhysicalDevice, IHardwareConnectionListener connectionListener, boolean force)
    {
        // Same as connectDevice, with force passed on as isClearCache.
        return this.connectDevice(sdkPhysicalDevice, connectionListener, force);
    }

    /**
     * Issues the delete request and completes at once; the returned Completable does not wait for
     * the device's onDeletePlate answer and carries no error from it.
     */
    public Completable deleteWatchFace(String name)
    {
        BLEManager.deleteWatchPlate(name);
        return Completable.complete();
    }

    /**
     * Always returns true. When connected, disConnect runs on the io scheduler, and after the
     * fixed delay the listener is called on the Android main thread; an error in that chain is
     * also reported as a disconnection. When not connected the listener is called at once on the
     * calling thread. A null physicalDevice is reported with an empty address.
     */
    @Override public boolean disconnect(final SdkPhysicalDevice physicalDevice, final IBusinessDisconnectionListener disconnectionListener)
    {
        if (BLEManager.isConnected())
        {
            Completable.create(emitter -> {
                BLEManager.disConnect();
                emitter.onComplete();
            }).delay(DISCONNECTING_DELAY_AWAIT, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        disconnectionListener.onDisconnected(physicalDevice != null ? physicalDevice.getMacAddress() : "");
                    }, e -> {
                        disconnectionListener.onDisconnected(physicalDevice != null ? physicalDevice.getMacAddress() : "");
                    });
        }
        else
        {
            disconnectionListener.onDisconnected(physicalDevice != null ? physicalDevice.getMacAddress() : "");
        }

        return true;
    }

    @Override
    public void disconnectAll(boolean stopScan) {
        // Stops scanning only when asked and disconnects only when a link exists; a
        // NullPointerException from the library is logged and swallowed, so the caller gets no
        // error.
        try {
            if (stopScan) {
                BLEManager.stopScanDevices();
            }
            if (BLEManager.isConnected()) {
                BLEManager.disConnect();
            }
        } catch (NullPointerException e) {
            SdkLog.e(TAG, "", e);
        }
    }

    @Deprecated @Override public boolean disconnectAndClearCache(SdkPhysicalDevice sdkPhysicalDevice, IBusinessDisconnectionListener disconnectionListener)
    {
        // Same as disconnect; nothing extra is cleared here.
        return this.disconnect(sdkPhysicalDevice, disconnectionListener);
    }

    @Override public void enterMusicMode(OnCommandListener listener, boolean isOpenMusicMode)
    {
        // Music mode handling is delegated to the IDOMusicManager singleton, which also owns the
        // listener callbacks.
        IDOMusicManager.getInstance().enterMusicMode(listener, isOpenMusicMode);
    }

    @Override public void exitMusicMode(OnCommandListener listener) {
        IDOMusicManager.getInstance().exitMusicMode(listener);
    }

    @Override public void forceUnbind(SdkPhysicalDevice physicalDevice)
    {
        // Unbinds through the library regardless of which device is passed.
        BLEManager.forceUnbind();
    }

    /**
     * Syncs health data in two steps. First startSyncActivityData streams activity records; when
     * that step succeeds, the function table is requested again and syncAllData streams GPS, heart
     * rate, sleep and sport records. Each record is written to a JSON file through
     * IDOJsonFileManager, tagged with ACTIVITY_ORIGIN, before it is forwarded. listener.onSuccess
     * comes only after the second step, while a failure in either step calls onError.
     */
    public void getActivityData(final OnGetActivitiesDataListener listener)
    {
        if (BLEManager.isConnected())
        {
            final SyncPara syncPara = new SyncPara();
            // Configuration is not part of this sync; startSyncConfigInfo is the method here that
            // requests it.
            syncPara.isNeedSyncConfigData = false;

            // Progress listener for the syncAllData step only; the first step reports no progress
            // to the caller.
            syncPara.iSyncProgressListener = new ISyncProgressListener(){
                @Override public void onFailed()
                {
                    SdkLog.d(TAG, "syncAllData::onFailed");
                    listener.onError(new CustomException(SdkError.SDKERROR_GET_ACTIVITY_DATA_ERROR, DeviceType.IDO, SYNC_DATA_FAILED, null));
                }

                @Override public void onProgress(int progress)
                {
                    SdkLog.d(TAG, "syncAllData::onProgress value="+progress);
                    listener.onProgress(progress);
                }

                @Override public void onStart()
                {
                    SdkLog.d(TAG, "syncAllData::onStart");
                }

                @Override public void onSuccess()
                {
                    SdkLog.d(TAG, "syncAllData::onSuccess");
                    listener.onSuccess();
                }
            };

            // Record listener for the syncAllData step. GPS and sleep records are wrapped in a
            // one-entry map to fit the map parameters of OnActivitiesDataListener, while heart
            // rate and sport records are passed as header and item list. The isEnd flags are not
            // checked; each chunk is forwarded as it comes.
            syncPara.iSyncDataListener = new IDOSyncDataListener(){
                @Override public void onGetGpsData(HealthGps healthGps, List<HealthGpsItem> list, boolean isEnd)
                {
                    SdkLog.d(TAG, "syncAllData::onGetGpsData"+new Gson().toJson(healthGps));

                    idoJsonFileManager.writeHealthGps(healthGps, list, ACTIVITY_ORIGIN);
                    Map<HealthGps, List<HealthGpsItem>> map = new HashMap<>();
                    map.put(healthGps, list);
                    listener.onGpsData(map);
                }

                @Override public void onGetHeartRateData(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> healthHeartRateItemList, boolean isEnd)
                {
                    SdkLog.d(TAG, "syncAllData::onGetHeartRateData"+new Gson().toJson(healthHeartRate));

                    idoJsonFileManager.writeHealthHeartRate(healthHeartRate, healthHeartRateItemList, ACTIVITY_ORIGIN);
                    listener.onHeartrateData(healthHeartRate, healthHeartRateItemList);
                }

                @Override public void onGetSleepData(HealthSleep healthSleep, List<HealthSleepItem> healthSleepItemList)
                {
                    SdkLog.d(TAG, "syncAllData::onGetSleepData"+new Gson().toJson(healthSleep));
                    idoJsonFileManager.writeHealthSleep(healthSleep, healthSleepItemList, ACTIVITY_ORIGIN);
                    Map<HealthSleep, List<HealthSleepItem>> map = new HashMap<>();
                    map.put(healthSleep, healthSleepItemList);
                    listener.onSleepData(map);
                }

                @Override public void onGetSportData(HealthSport healthSport, List<HealthSportItem> list, boolean isEnd)
                {
                    SdkLog.d(TAG, "syncAllData::onGetSportData: "+new Gson().toJson(healthSport));
                    idoJsonFileManager.writeHealthSport(healthSport, list, ACTIVITY_ORIGIN);
                    listener.onSportData(healthSport, list);
                }
            };

            // Registered before startSyncActivityData is called, so events from the start of the
            // first step reach it.
            BLEManager.registerSyncActivityCallBack(new SyncCallBack.IActivityCallBack()
            {
                @Override public void onStart()
                {
                    SdkLog.d(TAG, "startSyncActivityData::onStart");
                }

                @Override public void onStop()
                {
                    SdkLog.d(TAG, "startSyncActivityData::onStop");
                }

                @Override public void onSuccess()
                {
                    SdkLog.d(TAG, "startSyncActivityData::onSuccess");
                    // Unregistering before syncAllData leaves the syncPara listeners as the only
                    // receivers for the second step.
                    BLEManager.unregisterSyncActivityCallBack(this);

                    // Read the function table again before syncing all data
                    BLEManager.getFunctionTables();
                    BLEManager.syncAllData(syncPara);
                }

                @Override public void onFailed()
                {
                    SdkLog.d(TAG, "startSyncActivityData::onFailed");
                    BLEManager.unregisterSyncActivityCallBack(this);
                    // We don't wait for the 'successful' callback if there was an issue
                    listener.onError(new CustomException(SdkError.SDKERROR_GET_ACTIVITY_DATA_ERROR, DeviceType.IDO, SYNC_DATA_FAILED, null));
                }

                @Override public void onGetActivityData(HealthActivity healthActivity)
                {
                    SdkLog.d(TAG, "startSyncActivityData::onGetActivityData"+new Gson().toJson(healthActivity));
                    idoJsonFileManager.writeHealthActivity(healthActivity, ACTIVITY_ORIGIN);
                    listener.onActivityData(healthActivity);
                }
            });
            // The method returns right after starting; all results arrive later through the
            // callbacks above.
            BLEManager.startSyncActivityData();
        }
        else
        {
            // Nothing is registered when not connected, and the error is reported synchronously on
            // the calling thread.
            listener.onError(new CustomException(SdkError.SDKERROR_NOT_CONNECTED_ERROR, DeviceType.IDO, "getActivityData BLEManager not Connected", null));
        }
    }

    /**
     * Single-step variant for V3 data: syncAllData is started directly, without the activity step
     * or the function table request, and records are forwarded without being written to JSON
     * files. Invalid sleep records and swimming records of other types are logged and dropped
     * instead of being forwarded, and do not fail the sync.
     */
    public void getActivityDataV3(final OnGetActivitiesDataV3Listener listener)
    {
        if (BLEManager.isConnected())
        {
            final SyncPara syncPara = new SyncPara();
            // As in getActivityData, configuration data is left out of this sync.
            syncPara.isNeedSyncConfigData = false;

            syncPara.iSyncProgressListener = new ISyncProgressListener() {
                @Override public void onFailed() {
                    SdkLog.d(TAG, "syncAllData::onFailed");
                    listener.onError(new CustomException(SdkError.SDKERROR_GET_ACTIVITY_DATA_ERROR, DeviceType.IDO, SYNC_DATA_FAILED, null));
                }

                @Override public void onProgress(int progress) {
                    SdkLog.d(TAG, "syncAllData::onProgress value=" + progress);
                    listener.onProgress(progress);
                }

                @Override public void onStart() {
                    SdkLog.d(TAG, "syncAllData::onStart");
                }

                @Override public void onSuccess() {
                    SdkLog.d(TAG, "syncAllData::onSuccess");
                    listener.onSuccess();
                }
            };


            syncPara.iSyncDataListener = new IDOSyncDataListener() {
                @Override
                public void onGetHealthActivityV3Data(HealthActivityV3 data)
                {
                    SdkLog.d(TAG, "syncAllData::onGetHealthActivityV3Data() : " + new Gson().toJson(data));
                    listener.onActivityDataV3(data);
                }

                @Override
                public void onGetHealthHeartRateSecondData(HealthHeartRateSecond data, boolean hasReceivedAllData)
                {
                    SdkLog.d(TAG, "syncAllData::onGetHealthHeartRateSecondData" + new Gson().toJson(data));
                    // hasReceivedAllData is not checked; each heart rate chunk is forwarded as
                    // received.
                    listener.onHeartrateDataV3(data);
                }

                @Override
                public void onGetHealthSleepV3Data(HealthSleepV3 data)
                {
                    // Validity is decided by SleepUtils.isHealthSleepV3ObjectValid; a record
                    // failing it never reaches the listener.
                    if (SleepUtils.isHealthSleepV3ObjectValid(data)) {
                        SdkLog.d(TAG, "syncAllData::onGetHealthSleepV3Data() : " + new Gson().toJson(data));
                        listener.onSleepDataV3(data);
                    } else {
                        SdkLog.d(TAG, "syncAllData::onGetHealthSleepV3Data() Invalid data: " + new Gson().toJson(data));
                    }
                }

                @Override
                public void onGetHealthSportV3Data(HealthSportV3 data)
                {
                    SdkLog.d(TAG, "syncAllData::onGetHealthSportV3Data() : " + new Gson().toJson(data));
                    listener.onSportDataV3(data);
                }

                @Override
                public void onGetHealthSwimmingData(HealthSwimming data) {
                    // Only types 1 and 2 are forwarded; a record with type 0 or 3, for example, is
                    // logged as an error and skipped.
                    if (data.type == 1 || data.type == 2) {
                        SdkLog.d(TAG, "syncAllData::onGetHealthSwimmingData() : " + data);
                        listener.onSwimmingData(data);
                    } else {
                        SdkLog.e(TAG, "onGetHealthSwimmingData() : Invalid data type"+data);
                    }
                }
            };

            BLEManager.syncAllData(syncPara);
        } else {
            listener.onError(new CustomException(SdkError.SDKERROR_NOT_CONNECTED_ERROR, DeviceType.IDO, "getActivityData BLEManager not Connected", null));
        }
    }

    /**
     * Reads the activity switch from LocalDataManager's cache; no device request is made, and a
     * missing value is reported as SettingNotInitializedException.
     */
    public void getActivitySwitch(GetActivitySwitchListener listener)
    {
        ActivitySwitch activitySwitch = LocalDataManager.getActivitySwitch();
        if(activitySwitch != null) {
            listener.onSuccess(activitySwitch);
        }else {
            listener.onError(new SettingNotInitializedException("ActivitySwitch is null from local database"));
        }
    }

    /**
     * Alarms come from the local cache; an empty list is still a success, only null is an error.
     */
    public void getAlarms(GetDataListener<List<Alarm>> listener)
    {
        List<Alarm> alarms = LocalDataManager.getAlarm();
        if (alarms != null) {
            listener.onSuccess(alarms);
        }else {
            listener.onError(new SettingNotInitializedException("Alarms is null from local database"));
        }
    }

    /**
     * Unlike getAlarms, this asks the device through getAlarmV3 and answers in the device para
     * callback. A null list from the device becomes an empty list reported as success rather than
     * an error.
     */
    public void getAlarmsV3(GetDataListener<List<AlarmV3>> commandListener) {
        final IDOGetDeviceParaCallback callback = new IDOGetDeviceParaCallback()
        {
            @Override public void onGetAlarmV3(List<AlarmV3> list)
            {
                BLEManager.unregisterGetDeviceParaCallBack(this);
                if (list != null) {
                    commandListener.onSuccess(list);
                } else {
                    SdkLog.w(TAG, "getAlarmV3() : list is null");
                    commandListener.onSuccess(new ArrayList<>());
                }
            }
        };
        // Registration and request are both guarded, but only against StackOverflowError; in that
        // case the callback is removed and the caller gets SettingNotInitializedException. Other
        // throwables pass on to the caller.
        try {
            BLEManager.registerGetDeviceParaCallBack(callback);
            BLEManager.getAlarmV3();
        } catch (StackOverflowError error) {
            SdkLog.e(TAG, "getAlarmsV3() : Stack Overflow exception");
            BLEManager.unregisterGetDeviceParaCallBack(callback);
            commandListener.onError(new SettingNotInitializedException("Alarms not set"));
        }
    }

    /**
     * Asks for the watch plate list. Only onGetPlateFileInfo reacts, unregistering the callback
     * and passing the info on; other watch events leave it registered.
     */
    public void getAllWatchFace(final GetDataListener<WatchPlateFileInfo> listener)
    {
        BLEManager.registerWatchOperateCallBack(new WatchPlateCallBack.IOperateCallBack()
        {
            @Override public void onGetPlateFileInfo(WatchPlateFileInfo watchPlateFileInfo)
            {
                BLEManager.unregisterWatchOperateCallBack(this);
                listener.onSuccess(watchPlateFileInfo);
            }

            @Override public void onDeletePlate(boolean b)
            {

            }

            @Override public void onGetCurrentPlate(String s)
            {

            }

            @Override public void onGetDialPlateParam(DialPlateParam dialPlateParam)
            {

            }

            @Override public void onGetScreenInfo(WatchPlateScreenInfo watchPlateScreenInfo)
            {

            }

            @Override public void onSetPlate(boolean b)
            {

            }
        });
        BLEManager.getWatchPlateList();
    }

    /**
     * Requests basic info from the device while connected. An answer gives the listener the device
     * ID, firmware version and battery level, in that order, then onSuccess; a null answer gives
     * onError. The callback unregisters after either outcome, and each other device info event
     * leaves it registered.
     */
    public void getBasicInfo(final BasicInfoListener listener)
    {
        if (isConnected(null))
        {
            BLEManager.registerGetDeviceInfoCallBack(new GetDeviceInfoCallBack.ICallBack()
            {
                @Override public void onGetActivityCount(ActivityDataCount activityDataCount)
                {
                }

                @Override public void onGetBasicInfo(BasicInfo basicInfo)
                {
                    if (basicInfo != null)
                    {
                        // deivceId and energe are the library's field names as they stand; energe
                        // is what the listener receives as battery level.
                        listener.onDeviceId(basicInfo.deivceId);
                        listener.onFirmwareVersion(basicInfo.firmwareVersion);
                        listener.onBatteryLevel(basicInfo.energe);
                        listener.onSuccess();
                    }
                    else
                    {
                        listener.onError(new CustomException(SdkError.GET_IDO_BASIC_INFO, DeviceType.IDO, "BasicInfo from IDO sdk is null", null));
                    }
                    BLEManager.unregisterGetDeviceInfoCallBack(this);
                }

                @Override public void onGetBatteryInfo(BatteryInfo batteryInfo)
                {
                }

                @Override public void onGetCanDownloadLangInfo(CanDownLangInfo canDownLangInfo)
                {
                }

                @Override public void onGetCanDownloadLangInfoV3(CanDownLangInfoV3 canDownLangInfoV3)
                {

                }

                @Override public void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo deviceSummarySoftVersionInfo)
                {

                }

                @Override public void onGetFlashBinInfo(FlashBinInfo flashBinInfo)
                {
                }

                @Override public void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo)
                {
                }

                @Override public void onGetHIDInfo(HIDInfo hidInfo)
                {
                }

                @Override public void onGetLiveData(LiveData liveData)
                {
                }

                @Override public void onGetMacAddress(MacAddressInfo macAddressInfo)
                {
                }

                @Override public void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo)
                {
                }

                @Override public void onGetNoticeReminderSwitchStatus(NoticeReminderSwitchStatus noticeReminderSwitchStatus)
                {
                }

                @Override public void onGetSNInfo(SNInfo snInfo)
                {
                }

                @Override public void onGetTime(SystemTime systemTime)
                {
                }
            });
            BLEManager.getBasicInfo();
        }
        else
        {
            listener.onError(new CustomException(SdkError.SDKERROR_NOT_CONNECTED_ERROR, DeviceType.IDO, " IDO not connected", null));
        }
    }

    /**
     * Calorie and distance goal from the local cache only; null gives
     * SettingNotInitializedException.
     */
    public void getCaloriesAndDistanceGoal(GetDataListener<CalorieAndDistanceGoal> listener)
    {
        CalorieAndDistanceGoal caloriesAndDistanceGoal = LocalDataManager.getCalorieAndDistanceGoal();
        if(caloriesAndDistanceGoal != null) {
            listener.onSuccess(caloriesAndDistanceGoal);
        }else {
            listener.onError(new SettingNotInitializedException("CalorieAndDistanceGoal is null from local database"));
        }
    }

    @Deprecated
    @Override public ICConnector getConnectorWithType(ConnectivityType connectivityType) throws NoSuchConnectorForThisConnectivityTypeException
    {
        // Always throws, for any connectivity type: this manager provides no ICConnector.
        throw new NoSuchConnectorForThisConnectivityTypeException(connectivityType);
    }

    /**
     * Reads the current watch face from the device. The callback answers with the unique ID the
     * device reports and stays registered until onGetCurrentPlate arrives.
     */
    public void getCurrentWatchFaceName(final GetDataListener<String> listener)
    {
        BLEManager.registerWatchOperateCallBack(new WatchPlateCallBack.IOperateCallBack()
        {
            @Override public void onGetCurrentPlate(String currentUniqueID)
            {
                BLEManager.unregisterWatchOperateCallBack(this);
                listener.onSuccess(currentUniqueID);
            }

            @Override public void onDeletePlate(boolean b)
            {

            }

            @Override public void onGetDialPlateParam(DialPlateParam dialPlateParam)
            {

            }

            @Override public void onGetPlateFileInfo(WatchPlateFileInfo watchPlateFileInfo)
            {

            }

            @Override public void onGetScreenInfo(WatchPlateScreenInfo watchPlateScreenInfo)
            {

            }

            @Override public void onSetPlate(boolean b)
            {

            }
        });
        BLEManager.getCurrentWatchPlate();
    }

    /**
     * Do-not-disturb settings from the local cache only; null gives
     * SettingNotInitializedException.
     */
    public void getDoNotDisturbModeSettings(GetDataListener<NotDisturbPara> listener)
    {
        NotDisturbPara notDisturbPara = LocalDataManager.getNotDisturbPara();
        if (notDisturbPara != null) {
            listener.onSuccess(notDisturbPara);
        }else {
            listener.onError(new SettingNotInitializedException("NotDisturbPara is null from local database"));
        }
    }

    /**
     * Requests the GPS status. Each of the three GPS callbacks unregisters this one, but only
     * onGetGpsStatus counts as success; GPS info or hot start parameters arriving first end the
     * request with GET_IDO_GPS_STATUS.
     */
    public void getGpsStatus(final GetDataListener<GpsStatus> listener)
    {
        BLEManager.registerGetGpsInfoCallBack(new GpsCallBack.IGetGpsInfoCallBack()
        {
            @Override public void onGetGpsInfo(GPSInfo gpsInfo)
            {
                BLEManager.unregisterGetGpsInfoCallBack(this);
                listener.onError(new CustomException(SdkError.GET_IDO_GPS_STATUS, DeviceType.IDO, "BLEManager.getGpsStatus() onGetGpsInfo callback trigger", null));
            }

            @Override public void onGetGpsStatus(GpsStatus gpsStatus)
            {
                BLEManager.unregisterGetGpsInfoCallBack(this);
                SdkLog.d(TAG, "GpsStatus="+gpsStatus.toString());
                listener.onSuccess(gpsStatus);
            }

            @Override public void onGetHotStartGpsPara(GpsHotStartParam gpsHotStartParam)
            {
                BLEManager.unregisterGetGpsInfoCallBack(this);
                listener.onError(new CustomException(SdkError.GET_IDO_GPS_STATUS, DeviceType.IDO, "BLEManager.getGpsStatus() onGetHotStartGpsPara callback trigger", null));
            }
        });
        BLEManager.getGpsStatus();
    }

    /**
     * Raise-hand gesture from the local cache only; null gives SettingNotInitializedException.
     */
    public void getHandUp(GetDataListener<UpHandGesture> listener)
    {
        UpHandGesture upHandGesture = LocalDataManager.getUpHandGesture();
        if (upHandGesture != null) {
            listener.onSuccess(upHandGesture);
        }else {
            listener.onError(new SettingNotInitializedException("Up hand gesture is null from local database"));
        }
    }

    /**
     * Heart rate mode from the local cache; the V3 variant below reads a separate cached value but
     * reports the same message when it is missing.
     */
    public void getHeartRateMeasureMode(GetDataListener<HeartRateMeasureMode> listener)
    {
        HeartRateMeasureMode heartRateMode = LocalDataManager.getHeartRateMode();
        if (heartRateMode != null) {
            listener.onSuccess(heartRateMode);
        }else {
            listener.onError(new SettingNotInitializedException("Heartrate mode is null from local database"));
        }
    }

    public void getHeartRateMeasureModeV3(GetDataListener<HeartRateMeasureModeV3> listener) {
        HeartRateMeasureModeV3 heartRateMode = LocalDataManager.getHeartRateModeV3();
        if (heartRateMode != null) {
            listener.onSuccess(heartRateMode);
        } else {
            listener.onError(new SettingNotInitializedException("Heartrate mode is null from local database"));
        }
    }

    /**
     * Long-sit reminder from the local cache only; null gives SettingNotInitializedException.
     */
    public void getLongSit(GetDataListener<LongSit> listener)
    {
        LongSit longSit = LocalDataManager.getLongSit();
        if (longSit != null) {
            listener.onSuccess(longSit);
        }else {
            listener.onError(new SettingNotInitializedException("LongSit is null from local database"));
        }
    }

    /**
     * Works like getBasicInfo but reacts only to onGetMacAddress, forwarding the info as received,
     * then onSuccess, then unregistering. When not connected it fails with CommandFailedException
     * rather than CustomException.
     */
    public void getMacAddress(final MacAddressListener listener)
    {
        if (isConnected(null))
        {
            BLEManager.registerGetDeviceInfoCallBack(new GetDeviceInfoCallBack.ICallBack()
            {
                @Override public void onGetActivityCount(ActivityDataCount activityDataCount)
                {

                }

                @Override public void onGetBasicInfo(BasicInfo basicInfo)
                {

                }

                @Override public void onGetBatteryInfo(BatteryInfo batteryInfo)
                {

                }

                @Override public void onGetCanDownloadLangInfo(CanDownLangInfo canDownLangInfo)
                {

                }

                @Override public void onGetCanDownloadLangInfoV3(CanDownLangInfoV3 canDownLangInfoV3)
                {

                }

                @Override public void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo deviceSummarySoftVersionInfo)
                {

                }

                @Override public void onGetFlashBinInfo(FlashBinInfo flashBinInfo)
                {

                }

                @Override public void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo)
                {

                }

                @Override public void onGetHIDInfo(HIDInfo hidInfo)
                {

                }

                @Override public void onGetLiveData(LiveData liveData)
                {

                }

                @Override public void onGetMacAddress(MacAddressInfo macAddressInfo)
                {
                    listener.onMacAddress(macAddressInfo);
                    listener.onSuccess();
                    BLEManager.unregisterGetDeviceInfoCallBack(this);
                }

                @Override public void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo)
                {

                }

                @Override public void onGetNoticeReminderSwitchStatus(NoticeReminderSwitchStatus noticeReminderSwitchStatus)
                {

                }

                @Override public void onGetSNInfo(SNInfo snInfo)
                {

                }

                @Override public void onGetTime(SystemTime systemTime)
                {

                }
            });
            BLEManager.getMacAddress();
        }
        else
        {
            listener.onError(new CommandFailedException(SdkError.SDKERROR_NOT_CONNECTED_ERROR, DeviceType.IDO));
        }
    }

    /**
     * Menstrual cycle and reminder are both read from the local cache; null gives
     * SettingNotInitializedException.
     */
    public void getMenstrualCycle(GetDataListener<Menstrual> listener)
    {
        Menstrual menstrual = LocalDataManager.getMenstrual();
        if (menstrual != null) {
            listener.onSuccess(menstrual);
        } else {
            listener.onError(new SettingNotInitializedException("Menstrual is null from local database"));
        }
    }

    public void getMenstrualReminder(GetDataListener<MenstrualRemind> listener)
    {
        MenstrualRemind menstrualRemind = LocalDataManager.getMenstrualRemind();
        if (menstrualRemind != null) {
            listener.onSuccess(menstrualRemind);
        } else {
            listener.onError(new SettingNotInitializedException("MenstrualRemind is null from local database"));
        }
    }

    @Override public PublishSubject<SdkMusicControlEvent> getMusicEventPublisher()
    {
        // Returns the publisher owned by IDOMusicManager, so subscribers here see the events that
        // manager emits.
        return IDOMusicManager.getInstance().eventPublisher;
    }

    public boolean getMusicSwitch()
    {
        // Reads the music switch from the local cache only; no device request is made.
        return LocalDataManager.getMusicSwitch();
    }

    /**
     * Quick sport mode from the local cache only; null gives SettingNotInitializedException.
     */
    public void getQuickShortcuts(GetDataListener<QuickSportMode> listener)
    {
        QuickSportMode quickSportMode = LocalDataManager.getQuickSportMode();
        if (quickSportMode != null) {
            listener.onSuccess(quickSportMode);
        } else {
            listener.onError(new SettingNotInitializedException("Quick sport mode is null from local database"));
        }
    }

    /**
     * Screen brightness from the local cache; getScreenBrigthnessConfig is the library's own
     * spelling.
     */
    public void getScreenBrightness(GetDataListener<ScreenBrightness> listener)
    {
        ScreenBrightness screenBrightness = LocalDataManager.getScreenBrigthnessConfig();
        if (screenBrightness != null) {
            listener.onSuccess(screenBrightness);
        } else {
            listener.onError(new SettingNotInitializedException("Screen brightness is null from local database"));
        }
    }

    /**
     * Sleep monitoring parameters from the local cache only; null gives
     * SettingNotInitializedException.
     */
    public void getSleepMonitoring(GetDataListener<SleepMonitoringPara> listener)
    {
        SleepMonitoringPara sleepMonitoringPara = LocalDataManager.getSleepMonitoringPara();
        if (sleepMonitoringPara != null) {
            listener.onSuccess(sleepMonitoringPara);
        } else {
            listener.onError(new SettingNotInitializedException("Sleep monitoring is null from local database"));
        }
    }

    /**
     * Converts the cached sort order into IDOSport values, keeping the item order and skipping
     * null items: items [type 5, null, type 2] give [getById(5), getById(2)]. An empty item list
     * gives an empty success.
     */
    public void getSportModeSort(GetDataListener<List<IDOSport>> listener)
    {
        SportModeSort sportModeSort = LocalDataManager.getSportModeSort();
        if (sportModeSort != null){
            List<IDOSport> sportModeSorts = new ArrayList<>();
            for(SportModeSort.SportModeSortItem item : sportModeSort.items) {
                if(item != null) {
                    sportModeSorts.add(IDOSport.getById(item.type));
                }
            }
            listener.onSuccess(sportModeSorts);
        } else {
            listener.onError(new SettingNotInitializedException("Sport mode sort is null from local database"));
        }
    }

    /**
     * Asks the device for supported sports. A null answer gives an empty list as success;
     * otherwise each sport type ID is mapped through IDOSport.getById in the order received. Any
     * Exception from registration or request unregisters the callback and reports
     * SettingNotInitializedException.
     */
    public void getSportModeSortV3(GetDataListener<List<IDOSport>> listener) {

        IDOGetDeviceParaCallback callback = new IDOGetDeviceParaCallback() {
            @Override
            public void onGetSupportSportInfoV3(SupportSportInfoV3 info) {
                BLEManager.unregisterGetDeviceParaCallBack(this);

                List<IDOSport> sportModeSorts = new ArrayList<>();
                if (info != null) {
                    for(int t : info.sportTypes) {
                        sportModeSorts.add(IDOSport.getById(t));
                    }
                }
                listener.onSuccess(sportModeSorts);
            }
        };

        try {
            BLEManager.registerGetDeviceParaCallBack(callback);
            BLEManager.getSupportSportInfoV3();
        } catch (Exception e) {
            BLEManager.unregisterGetDeviceParaCallBack(callback);
            listener.onError(new SettingNotInitializedException("Sports list not set"));
        }
    }

    /**
     * Step and sleep goal from the local cache only; null gives SettingNotInitializedException.
     */
    public void getStepAndSleepGoal(GetDataListener<Goal> listener)
    {
        Goal goal = LocalDataManager.getGoal();
        if (goal != null) {
            listener.onSuccess(goal);
        }else {
            listener.onError(new SettingNotInitializedException("Goal is null from local database"));
        }
    }

    /**
     * Units from the local cache only; null gives SettingNotInitializedException.
     */
    public void getUnits(GetDataListener<Units> listener)
    {
        Units units = LocalDataManager.getUnits();
        if (units != null) {
            listener.onSuccess(units);
        }else {
            listener.onError(new SettingNotInitializedException("Units is null from local database"));
        }
    }

    /**
     * User info is the one cached read that fails with UserInfoNotInitializedException instead of
     * SettingNotInitializedException.
     */
    public void getUserInfo(final GetDataListener<UserInfo> listener)
    {
        SdkLog.d(TAG, "getUserInfo");
        UserInfo userInfo = LocalDataManager.getUserInfo();

        if (userInfo != null) {
            listener.onSuccess(userInfo);
        }else {
            listener.onError(new UserInfoNotInitializedException("User info is null from local database"));
        }
    }

    /**
     * Asks the device for the walking reminder. Registration happens outside the try, so only an
     * exception from the request itself is caught; the callback is then removed and the same error
     * as for a null reminder is reported.
     */
    public void getWalkingReminder(GetDataListener<WalkReminder> commandListener) {
        final IDOGetDeviceParaCallback callback = new IDOGetDeviceParaCallback() {
            @Override
            public void onGetWalkReminder(WalkReminder reminder) {
                BLEManager.unregisterGetDeviceParaCallBack(this);
                if (reminder != null)
                    commandListener.onSuccess(reminder);
                else
                    commandListener.onError(new SettingNotInitializedException("WalkReminder is null"));
            }
        };
        BLEManager.registerGetDeviceParaCallBack(callback);
        try {
            BLEManager.getWalkReminder();
        } catch (Exception e) {
            BLEManager.unregisterGetDeviceParaCallBack(callback);
            commandListener.onError(new SettingNotInitializedException("WalkReminder is null"));
        }
    }

    /**
     * Hand wear mode from the local cache only; null gives SettingNotInitializedException.
     */
    public void getWrist(GetDataListener<HandWearMode> listener)
    {
        HandWearMode handWearMode = LocalDataManager.getHandWearMode();
        if (handWearMode != null) {
            listener.onSuccess(handWearMode);
        }else {
            listener.onError(new SettingNotInitializedException("Hand wear mode is null from local database"));
        }
    }

    @Override public boolean isBind(SdkPhysicalDevice sdkPhysicalDevice)
    {
        // Bind state comes from the library as a whole; the device argument is ignored.
        return BLEManager.isBind();
    }

    @Deprecated @Override public Single<Boolean> isCommandExists(SdkPhysicalDevice physicalDevice, ConfigCommand simpleCommand)
    {
        return null;
    }

    @Override public boolean isConnected(SdkGenericDevice sdkGenericDevice)
    {
        // Connection state comes from the library as a whole; the device argument is ignored, and
        // null is passed by the methods here.
        return BLEManager.isConnected();
    }

    public void isInOTA(IsInDFUListener listener)
    {
        SdkLog.e(TAG, "isInOTA");
        // Reports whether status is STATUS_FIRMWARE_UPGRADING; the value is only as current as the
        // last upgrade or connection event that wrote it.
        listener.onStatus(status == STATUS_FIRMWARE_UPGRADING);
    }

    public boolean isWeatherEnabled()
    {
        // Reads the weather switch from the local cache; setWeatherEnabled is the matching setter.
        return LocalDataManager.getWeatherSwitch();
    }

    public void registerBindCallback(BindCallBack.ICallBack bindCallBack)
    {
        // Pass-throughs so callers can hear bind and connect events directly; callers pair them
        // with unregisterBindCallback and unregisterConnectCallback using the same object.
        BLEManager.registerBindCallBack(bindCallBack);
    }

    public void registerConnectCallback(ConnectCallBack.ICallBack connectCallBack)
    {
        BLEManager.registerConnectCallBack(connectCallBack);
    }

    /**
     * Ignores connectivityType and always starts a BLE scan. The earlier scan callback is removed
     * and the running scan stopped first, so results go to the newest listener. Always returns
     * true.
     */
    @Override public boolean scanDevices(ConnectivityType connectivityType, List<SdkDeviceType> list, IListDeviceListener listDeviceListener)
    {
        // if the previous callback was not unregistered
        // Remove the callback
        // and
        // stop the previous scan
        if (scanCallback != null)
            BLEManager.unregisterScanCallBack(this.scanCallback);
        BLEManager.stopScanDevices();

        this.scanCallback = generateScanCallback(list, listDeviceListener);
        // And start a new one
        BLEManager.registerScanCallBack(this.scanCallback);
        BLEManager.startScanDevices();
        return true;
    }

        /**
         * The setters below share one pattern: a SettingCallBack is registered, the setting is
         * sent, and the first onSuccess or onFailed received removes the callback and reports to
         * the listener. The SettingType is only used in the error message, so the callback reacts
         * to the first result of any type.
         */
        public void setActivitySwitch(final OnCommandListener commandListener, ActivitySwitch activitySwitch)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType settingType)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_ACTIVITY_SWITCH, DeviceType.IDO, " setActivitySwitch onFailed  type="+settingType.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType settingType, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set activity switch");
                commandListener.onSuccess();
            }
        });
        BLEManager.setActivitySwitch(activitySwitch);
    }

    /**
     * Same pattern for the alarm list; the whole list is sent in one call.
     */
    public void setAlarms(List<Alarm> alarmList, final OnCommandListener commandListener)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_ALARMS, DeviceType.IDO, " setAlarms onFailed  type="+type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set alarms");
                commandListener.onSuccess();
            }
        });
        BLEManager.setAlarm(alarmList);
    }

    /**
     * V3 alarms use the same pattern and the same SET_IDO_ALARMS error code as setAlarms.
     */
    public void setAlarmsV3(List<AlarmV3> alarmList, final OnCommandListener commandListener)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_ALARMS, DeviceType.IDO, " setAlarms onFailed  type="+type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set alarms");
                commandListener.onSuccess();
            }
        });
        BLEManager.setAlarmV3(alarmList);
    }

    /**
     * Unlike the other setters, no SettingCallBack is used: the goal is sent on the io scheduler
     * and success is reported after a fixed 1000 ms timer, whether or not the device applied it.
     * Only an exception thrown while sending reaches onError, carrying that exception's message.
     */
    public void setCaloriesAndDistanceGoal(final OnCommandListener listener, CalorieAndDistanceGoal goal)
    {
        Completable.defer(() -> {
            BLEManager.setCalorieAndDistanceGoal(goal);
            return Completable.timer(1000L, TimeUnit.MILLISECONDS);
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
            listener.onSuccess();
        }, e -> {
            listener.onError(new CustomException(SdkError.SET_IDO_CALORIES_DISTANCE_GOAL, DeviceType.IDO, e.getMessage(), null));
        });
    }

    /**
     * Same setter pattern for do-not-disturb settings, reported as SET_IDO_DO_NOT_DISTURB_MODE on
     * failure.
     */
    public void setDoNotDisturbModeSettings(final OnCommandListener commandListener, NotDisturbPara notDisturbPara)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_DO_NOT_DISTURB_MODE, DeviceType.IDO, " setNotDisturbPara onFailed  type="+type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set do not disturb mode");
                commandListener.onSuccess();
            }
        });
        BLEManager.setNotDisturbPara(notDisturbPara);
    }

    /**
     * Same setter pattern for the raise-hand gesture, reported as SET_IDO_HANDUP on failure.
     */
    public void setHandUp(final OnCommandListener commandListener, UpHandGesture upHandGesture)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_HANDUP, DeviceType.IDO, " setHandUp onFailed  type="+type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set hand up");
                commandListener.onSuccess();
            }
        });
        BLEManager.setUpHandGesture(upHandGesture);
    }

    /**
     * Same setter pattern for the heart rate mode; the V3 variant below shares its error code and
     * messages.
     */
    public void setHeartRateMode(final OnCommandListener commandListener, HeartRateMeasureMode mode)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_HEART_RATE_MODE, DeviceType.IDO, " setHeartRateMode onFailed  type="+type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set heart rate mode");
                commandListener.onSuccess();
            }
        });
        BLEManager.setHeartRateMeasureMode(mode);
    }

    public void setHeartRateModeV3(final OnCommandListener commandListener, HeartRateMeasureModeV3 mode) {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack() {
            @Override
            public void onFailed(SettingCallBack.SettingType type) {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_HEART_RATE_MODE, DeviceType.IDO, " setHeartRateMode onFailed  type=" + type.name(), null));
            }

            @Override
            public void onSuccess(SettingCallBack.SettingType type, Object o) {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set heart rate mode");
                commandListener.onSuccess();
            }
        });
        BLEManager.setHeartRateMeasureModeV3(mode);
    }

    /**
     * Same setter pattern for the long-sit reminder, reported as SET_IDO_LONG_SIT on failure.
     */
    public void setLongSitSettings(final OnCommandListener commandListener, LongSit longSit)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_LONG_SIT, DeviceType.IDO, " setLongSit onFailed  type="+type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set long sit");
                commandListener.onSuccess();
            }
        });
        BLEManager.setLongSit(longSit);
    }

    /**
     * Sends the menstrual cycle with no callback, so the caller gets no result; the reminder
     * setter below works the same way.
     */
    public void setMenstrualCycleSettings(Menstrual menstrual)
    {
        BLEManager.setMenstrual(menstrual);
    }

    public void setMenstrualReminderSettings(MenstrualRemind menstrualRemind)
    {
        BLEManager.setMenstrualRemind(menstrualRemind);
    }

    /**
     * Same setter pattern; the error message uses the type's string form rather than name().
     */
    public void setMenuList(MenuList menuList, final OnCommandListener commandListener)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_MENU_LIST, DeviceType.IDO, "Cannot apply operation for "+type, null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onSuccess();
            }
        });
        BLEManager.setMenuList(menuList);
    }

    /**
     * Builds the track and artist info sent to the device; no result is reported back.
     */
    public void setMusicControlInfo(String musicName, String singerName)
    {
        MusicControlInfo musicControlInfo = new MusicControlInfo();
        musicControlInfo.musicName = musicName;
        musicControlInfo.singerName = singerName;
        BLEManager.setMusicControlInfo(musicControlInfo);
    }

    @Override public void setMusicSwitch(OnCommandListener listener, boolean isOpenMusicSwitch)
    {
        // Music switch changes are delegated to IDOMusicManager, which reports to the listener.
        IDOMusicManager.getInstance().setMusicSwitch(listener, isOpenMusicSwitch);
    }

    /**
     * Same setter pattern for brightness; setSCreenBrightnessConfig is the library's own spelling.
     */
    public void setScreenBrightness(final OnCommandListener commandListener, ScreenBrightness screenBrightness)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_SCREEN_BRIGHTNESS, DeviceType.IDO, " setScreenBrightnessA onFailed : problem occurred when set screen brightness: type="+type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set screen brightness");
                commandListener.onSuccess();
            }
        });
        BLEManager.setSCreenBrightnessConfig(screenBrightness);
    }

    /**
     * Same setter pattern for sleep monitoring, reported as SET_IDO_SLEEP_MONITORING on failure.
     */
    public void setSleepMonitoring(final OnCommandListener commandListener, SleepMonitoringPara sleepMonitoringPara)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_SLEEP_MONITORING, DeviceType.IDO, " setSleepMonitoring onFailed  type="+type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set sleep monitoring");
                commandListener.onSuccess();
            }
        });
        BLEManager.setSleepMonitoringPara(sleepMonitoringPara);
    }

    /**
     * Sport order is sent with no callback; the V3 variant below does the same, so neither gives
     * the caller a result.
     */
    public void setSportModeSort(SportModeSort sportModeSort)
    {
        BLEManager.setSportModeSortInfo(sportModeSort);
    }

    public void setSportModeSortV3(SportModeSortV3 sortV3) {
        BLEManager.setSportModeSortInfoV3(sortV3);
    }

    /**
     * Same setter pattern for quick sport shortcuts, reported as SET_IDO_SPORT_SHORTCUTS on
     * failure.
     */
    public void setSportShortcuts(final OnCommandListener commandListener, QuickSportMode quickSportMode)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_SPORT_SHORTCUTS, DeviceType.IDO, " setSportShortcuts onFailed : problem occurred when set quick shortcuts: type="+type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set sport shortcuts");
                commandListener.onSuccess();
            }
        });
        BLEManager.setQuickSportMode(quickSportMode);
    }

    /**
     * Same setter pattern for the step and sleep goal; its error message omits the setting type.
     */
    public void setStepAndSleepGoal(final OnCommandListener commandListener, Goal goal)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_STEP_SLEEP_GOAL, DeviceType.IDO, "A problem occurred when set step and sleep goal", null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set Step and Sleep goal");
                commandListener.onSuccess();
            }
        });
        BLEManager.setGoal(goal);
    }

    /**
     * Converts an epoch in milliseconds into the device's SystemTime fields using the default time
     * zone of Calendar.getInstance, then sends it with the usual one-shot setting callback.
     */
    public void setTime(final OnCommandListener commandListener, long epoch)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_TIME, DeviceType.IDO, "setTime onFailed A problem occurred when set time: type=" + type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onSuccess();
            }
        });
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epoch);
        //Setting the first day of week to monday
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // setFirstDayOfWeek only affects week numbering; DAY_OF_WEEK still returns SUNDAY as 1, so
        // the week mapping below holds. E.g. a Wednesday in December gives monuth 12 and week 3,
        // since DAY_OF_WEEK is 4.
        SystemTime systemTime = new SystemTime();
        systemTime.year = calendar.get(Calendar.YEAR);
        //month in calendar starts from 0. DEC = 11.
        systemTime.monuth = calendar.get(Calendar.MONTH) + 1;
        systemTime.day = calendar.get(Calendar.DAY_OF_MONTH);
        systemTime.hour = calendar.get(Calendar.HOUR_OF_DAY);
        systemTime.minute = calendar.get(Calendar.MINUTE);
        systemTime.second = calendar.get(Calendar.SECOND);
        //calendar.get(Calendar.DAY_OF_WEEK) returns one of the following (Calendar.SUNDAY, Calendar.MONDAY, etc...)
        //SystemTime week value are from 0 to 6 (0 = sunday, 1 = monday, etc...)
        systemTime.week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        BLEManager.setTime(systemTime);
    }

    /**
     * Same setter pattern for units, reported as SET_IDO_UNIT on failure.
     */
    public void setUnit(final OnCommandListener commandListener, Units units)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_UNIT, DeviceType.IDO, " setUnit onFailed  type="+type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set units");
                commandListener.onSuccess();
            }
        });
        BLEManager.setUnit(units);
    }

    /**
     * Sends the user info to the device, directly when sync is true, otherwise as pending data
     */
    public void setUserInfo(UserInfo userInfo, boolean sync, final OnCommandListener listener)
    {
        SdkLog.d(TAG, "setUserInfo");
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                SdkLog.d(TAG, "registerSettingCallBack::onFailed settingType="+type);

                // Failures of other setting types are ignored
                if(type == SettingCallBack.SettingType.USER_INFO)
                {
                    listener.onError(new CustomException(SdkError.SET_IDO_USER_INFO, DeviceType.IDO, "Cannot apply operation for "+type, null));
                    BLEManager.unregisterSettingCallBack(this);
                }
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                SdkLog.d(TAG, "registerSettingCallBack::onSuccess settingType="+type);

                // Successes of other setting types are ignored
                if(type == SettingCallBack.SettingType.USER_INFO)
                {
                    listener.onSuccess();
                    BLEManager.unregisterSettingCallBack(this);
                }

            }
        });

        // sync chooses between setUserInfo and setUserInfoPending; either way the callback above
        // waits for a USER_INFO result before reporting.
        if (sync) {
            BLEManager.setUserInfo(userInfo);
        } else {
            BLEManager.setUserInfoPending(userInfo);
        }
    }

    /**
     * Same setter pattern for the walking reminder, reported as SET_IDO_WALKING_REMINDER on
     * failure.
     */
    public void setWalkingReminder(final OnCommandListener commandListener, WalkReminder walkReminder)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_WALKING_REMINDER, DeviceType.IDO, " setWalkingReminder onFailed  type="+type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set walking reminder");
                commandListener.onSuccess();
            }
        });
        BLEManager.setWalkReminder(walkReminder);
    }

    /**
     * Selects a watch face by name; the device's boolean answer in onSetPlate decides between
     * onSuccess and onError, and other watch events leave the callback registered.
     */
    public void setWatchFace(final OnCommandListener listener, String name)
    {
        BLEManager.registerWatchOperateCallBack(new WatchPlateCallBack.IOperateCallBack()
        {
            @Override public void onSetPlate(boolean result)
            {
                BLEManager.unregisterWatchOperateCallBack(this);
                if (result)
                {
                    listener.onSuccess();
                }
                else
                {
                    listener.onError(new CustomException(SdkError.SET_IDO_WATCHFACE, DeviceType.IDO, "Set IDO watchface return false", null));
                }
            }

            @Override public void onDeletePlate(boolean b)
            {

            }

            @Override public void onGetCurrentPlate(String s)
            {

            }

            @Override public void onGetDialPlateParam(DialPlateParam dialPlateParam)
            {

            }

            @Override public void onGetPlateFileInfo(WatchPlateFileInfo watchPlateFileInfo)
            {

            }

            @Override public void onGetScreenInfo(WatchPlateScreenInfo watchPlateScreenInfo)
            {

            }
        });
        BLEManager.setWatchPlate(name);
    }

    public void setWeatherEnabled(boolean isOpen)
    {
        // Weather switch and weather data are sent with no callback, so callers get no result.
        SdkLog.d(TAG, "setWeatherEnabled("+isOpen+")");
        BLEManager.setWeatherSwitch(isOpen);
    }

    public void setWeatherInfo(WeatherInfo info)
    {
        BLEManager.setWeatherData(info);
    }

    /**
     * Same setter pattern for the wrist setting, reported as SET_IDO_WRIST on failure.
     */
    public void setWrist(final OnCommandListener commandListener, HandWearMode handWearMode)
    {
        BLEManager.registerSettingCallBack(new SettingCallBack.ICallBack()
        {
            @Override public void onFailed(SettingCallBack.SettingType type)
            {
                BLEManager.unregisterSettingCallBack(this);
                commandListener.onError(new CustomException(SdkError.SET_IDO_WRIST, DeviceType.IDO, " setWrist onFailed  type="+type.name(), null));
            }

            @Override public void onSuccess(SettingCallBack.SettingType type, Object o)
            {
                BLEManager.unregisterSettingCallBack(this);
                SdkLog.d(TAG, "Successfully set hand wear mode");
                commandListener.onSuccess();
            }
        });
        BLEManager.setHandWearMode(handWearMode);
    }

    /**
     * Requests a configuration sync while connected; the callback unregisters on success or
     * failure, while onStart and onStop only log.
     */
    public void startSyncConfigInfo(final OnCommandListener listener)
    {
        if (isConnected(null))
        {
            BLEManager.registerSyncConfigCallBack(new SyncCallBack.IConfigCallBack()
            {
                @Override public void onFailed()
                {
                    SdkLog.d(TAG, "registerSyncConfigCallBack::onFailed");
                    BLEManager.unregisterSyncConfigCallBack(this);
                    listener.onError(new CustomException(SdkError.SDKERROR_IDO_SYNC_FAILED, DeviceType.IDO, "Sync config failed for an unknown reason", null));
                }

                @Override public void onStart()
                {
                    SdkLog.d(TAG, "registerSyncConfigCallBack::onStart");
                }

                @Override public void onStop()
                {
                    SdkLog.d(TAG, "registerSyncConfigCallBack::onStop");
                }

                @Override public void onSuccess()
                {
                    SdkLog.d(TAG, "registerSyncConfigCallBack::onSuccess");
                    BLEManager.unregisterSyncConfigCallBack(this);
                    listener.onSuccess();
                }
            });
            BLEManager.startSyncConfigInfo();
        }
        else
        {
            listener.onError(new CommandFailedException(SdkError.SDKERROR_NOT_CONNECTED_ERROR, DeviceType.IDO));
        }
    }

    @Override public void stopScan()
    {
        // Removes the callback of the last scanDevices call and stops scanning; the scanCallback
        // field keeps its reference afterwards.
        BLEManager.unregisterScanCallBack(this.scanCallback);
        BLEManager.stopScanDevices();
    }

    @Override public boolean unbind(SdkPhysicalDevice sdkPhysicalDevice)
    {
        // Unbinds through the library for any device passed and always returns true.
        BLEManager.unbind();
        return true;
    }

    public void unregisterBindCallback(BindCallBack.ICallBack bindCallBack)
    {
        BLEManager.unregisterBindCallBack(bindCallBack);
    }

    public void unregisterConnectCallback(ConnectCallBack.ICallBack connectCallBack)
    {
        BLEManager.unregisterConnectCallBack(connectCallBack);
    }

    /**
     * Checks that the file name fits the upgrade type before any transfer: EPO needs "agps.ubx",
     * AGPS_ONLINE needs "online.ubx", and any other type is refused. E.g. EPO with "data.ubx"
     * fails at once with UPDATE_IDO_AGPS_FAILED, while AGPS_ONLINE with "online.ubx" goes on to
     * the transfer.
     */
    public void updateAGPS(final OnUpdateAGPSListener listener, File fileToUpdate, int upgradeTypeID)
    {

        final UpgradeType upgradeType = UpgradeType.getUpgradeTypeByID(upgradeTypeID);
        CustomException exception = null;

        if (upgradeType == UpgradeType.EPO && fileToUpdate.getName().equals("agps.ubx") == false) {
            exception = new CustomException(SdkError.UPDATE_IDO_AGPS_FAILED, DeviceType.IDO, "File must be renale to agps.ubx", null);
        } else if (upgradeType == UpgradeType.AGPS_ONLINE && fileToUpdate.getName().equals("online.ubx") == false) {
            exception = new CustomException(SdkError.UPDATE_IDO_AGPS_FAILED, DeviceType.IDO, "File must be renale to online.ubx", null);
        } else if (upgradeType != UpgradeType.EPO && upgradeType != UpgradeType.AGPS_ONLINE) {
            exception = new CustomException(SdkError.UPDATE_IDO_AGPS_FAILED, DeviceType.IDO, "Upgrade type "+upgradeType.name()+" not supported for AGPS update", null);
        }

        if (exception != null) {
            listener.onError(exception);
            return;
        }

        // Stop any pending transfer before starting a new one
        BLEManager.stopTranCommonFile();

        // The default AGPS transfer config is used and, below, the device is given the file's own
        // name, "agps.ubx" or "online.ubx".
        FileTransferConfig config = FileTransferConfig.getDefaultUbloxAGpsFileConfig(fileToUpdate.getPath(), new IFileTransferListener()
        {
            @Override public void onProgress(int value)
            {
                SdkLog.d(TAG, "AGPS transfer progress "+value);
                listener.onProgress(value);
            }
            @Override public void onFailed(String statusMessage)
            {
                SdkLog.e(TAG, "AGPS transfer error "+statusMessage);

                // The last connected device is read from the local cache to decide whether this
                // failure message is accepted; a null device means the special case does not
                // apply.
                BLEDevice lastConnectedDevice = LocalDataManager.getCurrentDeviceInfo();

                boolean isCw900Hr2 = lastConnectedDevice != null && lastConnectedDevice.mDeviceName.equals("CW900 HR 2");
                if (isCw900Hr2 && upgradeType == UpgradeType.EPO && statusMessage.equals("transfer progress return code = 3")) {
                    // For this model, return code 3 on an EPO transfer is reported as success
                    listener.onSuccess();
                } else {
                    listener.onError(new CustomException(SdkError.UPDATE_IDO_AGPS_FAILED, DeviceType.IDO, "Update AGPS file failed with status :  "+statusMessage, null));
                }
            }
            @Override public void onStart()
            {
                SdkLog.d(TAG, "AGPS transfer started");
            }
            @Override public void onSuccess()
            {
                SdkLog.d(TAG, "AGPS transfer success");
                listener.onSuccess();
            }
        });
        config.firmwareSpecName = fileToUpdate.getName();
        BLEManager.startTranCommonFile(config);
    }

    /**
     * Two steps: the library generates EPO.DAT in idoEpoStoragePath with 1024-byte blocks, and
     * once it reports success for GPSMAKEFILE and the file exists, sendEpoFile transfers it.
     * Results for other OtherProtocolCallBack types are ignored and leave the callback registered.
     */
    public void updateEPO(final OnUpdateAGPSListener listener)
    {
        final String epoFilePath = this.idoEpoStoragePath;
        MakeGpsFileConfig config = new MakeGpsFileConfig();
        config.blockSize = 1024;
        config.filePath = epoFilePath;
        config.outFileName = "EPO.DAT";

        OtherProtocolCallBack.ICallBack gpsCallback = new OtherProtocolCallBack.ICallBack() {

            @Override public void onFailed(OtherProtocolCallBack.SettingType settingType)
            {
                if (settingType == OtherProtocolCallBack.SettingType.GPSMAKEFILE)
                {
                    BLEManager.unregisterOtherProtocolCallBack(this);
                    SdkLog.d(TAG, "EPO file creation failed");
                    listener.onError(new CustomException(SdkError.IDO_CREATE_EPO_FILE_FAILED, DeviceType.IDO, "EPO file create failed", null));
                }
            }

            @Override public void onSuccess(OtherProtocolCallBack.SettingType settingType) {
                if (settingType == OtherProtocolCallBack.SettingType.GPSMAKEFILE)
                {
                    BLEManager.unregisterOtherProtocolCallBack(this);
                    // A success report alone is not enough: without EPO.DAT at this path the
                    // request fails with IDO_CREATE_EPO_FILE_FAILED and nothing is sent.
                    File f = new File(epoFilePath+"EPO.DAT" );
                    if (f.exists()) {
                        SdkLog.d(TAG, "EPO file generated");
                        sendEpoFile(epoFilePath+"EPO.DAT", listener);
                    } else {
                        SdkLog.e(TAG, "EPO.DAT file not found in : "+epoFilePath);
                        listener.onError(new CustomException(SdkError.IDO_CREATE_EPO_FILE_FAILED, DeviceType.IDO, "EPO.DAT file does not exist", null));
                    }
                }
            }
        };

        SdkLog.d(TAG, "Registering callback");
        // Registered before makGpsFile so the generator's result reaches this callback.
        BLEManager.registerOtherProtocolCallBack(gpsCallback);
        SdkLog.d(TAG, "Calling makGpsFile with config = "+new Gson().toJson(config));
        BLEManager.makGpsFile(config);
    }

    /**
     * Chooses the upgrade path. A non-zero platform in the cached BasicInfo selects the common
     * file transfer, and zero selects upgradeNordicFirmware. If reading the platform throws, for
     * example when no BasicInfo is cached, the business device class decides: CW500M and CW500S
     * use the common transfer, any other class the DFU path.
     */
    public void upgradeFirmware(final OnUpgradeFirmwareListener upgradeFirmwareListener, SdkGenericDevice sdkGenericDevice, File firmwareFile)
    {
        boolean tpuUpdate = false;
        try {
            BasicInfo basicInfo = LocalDataManager.getBasicInfo();
            int platform = basicInfo.platform;

            if (platform != 0) {
                tpuUpdate = true;
            }
        } catch (Exception e) {
            BuisinessDevice bDevice = sdkGenericDevice.bDevice;
            if (bDevice instanceof CW500M || bDevice instanceof CW500S) {
                tpuUpdate = true;
            }
        }

        if (tpuUpdate == false) {
            upgradeNordicFirmware(upgradeFirmwareListener, sdkGenericDevice, firmwareFile);
        } else {
            upgradeCommonFileFirmware(upgradeFirmwareListener, firmwareFile);
        }
    }

    /**
     * Converts the input image into outFile.png beside it, then sends that file with the default
     * picture transfer config. Any earlier transfer is stopped first, and the transfer is stopped
     * again after success. E.g. "/pics/a.jpg" becomes "/pics/outFile.png".
     */
    public void uploadWallpaper(final OnUploadFileListener listener, File inputWallpaperFile)
    {
        BLEManager.stopTranCommonFile();

        WallpaperFileCreateConfig wallpaperFileCreateConfig = new WallpaperFileCreateConfig();
        wallpaperFileCreateConfig.setSourceFilePath(inputWallpaperFile.getPath());
        String outPath = inputWallpaperFile.getParent()+ File.separator+"outFile.png";
        wallpaperFileCreateConfig.setOutFilePath(outPath);
        // Conversion is called before the transfer config is built, and the transfer reads the
        // converted file path back from the same config.
        BLEManager.createPlateWallpaperFile(wallpaperFileCreateConfig);

        FileTransferConfig transferConfig = FileTransferConfig.getDefaultTransPictureConfig(wallpaperFileCreateConfig.getOutFilePath(), new IFileTransferListener()
        {
            @Override public void onFailed(String statusMessage)
            {
                listener.onError(new CustomException(SdkError.UPLOAD_IDO_WALLPAPER_FAILED, DeviceType.IDO, statusMessage, null));
            }
            @Override public void onProgress(int value)
            {
                listener.onProgress(value);
            }
            @Override public void onSuccess()
            {
                BLEManager.stopTranCommonFile();
                listener.onSuccess();
            }
            @Override public void onStart()
            {

            }
        });
        BLEManager.startTranCommonFile(transferConfig);
    }

    /**
     * Sends a watch face file and lets the library set it as current after the transfer. The
     * unique ID is the file name with each ".zip" removed, e.g. "face.zip" gives "face".
     */
    public void uploadWatchFace(final OnUploadFileListener listener, File sourceFile)
    {

        WatchPlateSetConfig config = new WatchPlateSetConfig();
        config.filePath = sourceFile.getAbsolutePath();
        config.uniqueID = sourceFile.getName().replace(".zip", "");
        config.isOnlyTranslateWatchFile = false;   //If true, the plate will not be set after the transfer is successful
        config.stateListener = new WatchPlateCallBack.IAutoSetPlateCallBack()
        {
            @Override public void onFailed()
            {
                SdkLog.e(TAG, "Upload watch face file failed");
                listener.onError(new CustomException(SdkError.UPLOAD_IDO_WATCHFACE_FAILED, DeviceType.IDO, "Upload watch face file failed", null));
            }
            @Override public void onProgress(int value)
            {
                SdkLog.d(TAG, "Upload watchface progress: "+value);
                listener.onProgress(value);
            }
            @Override public void onSuccess()
            {
                listener.onSuccess();
            }
            @Override public void onStart()
            {
            }
        };
        BLEManager.startSetPlateFileToWatch(config);
    }

    public void setWeatherInfo(WeatherInfo info, String cityName)
    {
        // Sets the city name first, then the weather data through the one-argument overload.
        BLEManager.setWeatherCityName(cityName);
        this.setWeatherInfo(info);
    }

    @Deprecated
    @Override public boolean initNotification(SdkPhysicalDevice physicalDevice, ICConnector connector, ConfigCommandResponse response, IBusinessCommandListener listener) { return false; }

    @Deprecated @Override public void sendWriteCommand(SdkPhysicalDevice physicalDevice, ConfigCommand command, byte[] data, IBusinessCommandListener listener) {}
    @Deprecated @Override public void writeOnCharacteristic(ConfigCommand command, ICConnector connector, SdkPhysicalDevice physicalDevice, byte[] data, boolean flag, IBusinessCommandListener listener) {}
    @Deprecated @Override public void sendReadCommand(SdkPhysicalDevice physicalDevice, ConfigCommand command, byte[] data, IBusinessCommandListener listener) {}
    @Deprecated @Override public void optimizedSend(SdkPhysicalDevice physicalDevice, ConfigCommand command, byte[] data, IBusinessCommandListener listener) {}
    @Deprecated @Override public void optimizedWriteOnCharacteristic(ConfigCommand command, ICConnector connector, SdkPhysicalDevice physicalDevice, byte[] data, boolean flag, IBusinessCommandListener listener) {}
    @Deprecated @Override public void stopAllNotifications(SdkPhysicalDevice physicalDevice, IBusinessCommandListener listener) {}

    /**
     * Not deprecated, but also a no-op.
     */
    @Override public void sendWriteAndInitNotificationCommand(SdkPhysicalDevice physicalDevice, ConfigCommand simpleCommand, byte[] serviceAndCharacteristicUiids, IBusinessCommandListener listener) {}

    /// MARK: Interfaces

    public interface GetAlarmsListener
    {
        void onError(Exception exception);

        void onSuccess(List<Alarm> list);
    }

    public interface MacAddressListener extends OnCommandListener
    {
        /**
         * Receives the MAC info from getMacAddress before onSuccess is called.
         */
        void onMacAddress(MacAddressInfo macAddressInfo);
    }

    public interface BasicInfoListener extends OnCommandListener
    {
        /**
         * getBasicInfo calls these with the device ID, then the firmware version, then the battery
         * level, followed by onSuccess.
         */
        void onDeviceId(int i);

        void onFirmwareVersion(int i);

        void onBatteryLevel(int i);
    }

    public interface GetSleepMonitoringListener
    {
        void onError(Exception exception);

        void onSuccess(SleepMonitoringPara sleepMonitoringPara);
    }

    public interface GetUpHandGestureListener
    {
        void onError(Exception exception);

        void onSuccess(UpHandGesture upHandGesture);
    }

    public interface GetStepAndSleepGoalListener
    {
        void onError(Exception exception);

        void onSuccess(Goal goal);
    }

    public interface GetActivitySwitchListener
    {
        void onError(Exception exception);

        void onSuccess(ActivitySwitch activitySwitch);
    }

    public interface GetDoNotDisturbModeSettingsListener
    {
        void onError(Exception exception);

        void onSuccess(NotDisturbPara notDisturbPara);
    }

    public interface GetSportModeSortListener
    {
        void onError(Exception exception);

        void onSuccess(SportModeSort sportModeSort);
    }

    public interface GetDataListener<T>
    {
        /**
         * The get methods here report through this interface; errors are passed as Throwable, such
         * as SettingNotInitializedException for values missing from the cache.
         */
        void onError(Throwable error);

        void onSuccess(T data);
    }

    public interface GetHeartrateModeListener
    {
        void onError(Exception exception);

        void onSuccess(HeartRateMeasureMode heartRateMeasureMode);
    }

    public interface GetScreenBrightnessListener
    {
        void onError(Exception exception);

        void onSuccess(ScreenBrightness screenBrightness);
    }

    public interface GetUserInfoListener
    {
        void onError(Exception exception);

        void onSuccess(UserInfo userInfo);
    }

    public interface GetQuickSportModeListener
    {
        void onError(Exception exception);

        void onSuccess(QuickSportMode quickSportMode);
    }

    public interface GetCaloriesAndDistanceGoalListener
    {
        void onError(Exception exception);

        void onSuccess(CalorieAndDistanceGoal caloriesAndDistanceGoal);
    }

    public interface GetUnitsListener
    {
        void onError(Exception exception);

        void onSuccess(Units units);
    }

    public interface GetHandWearModeListener
    {
        void onError(Exception exception);

        void onSuccess(HandWearMode handWearMode);
    }

    public static class SettingNotInitializedException extends Exception
    {
        /**
         * Raised through listeners when LocalDataManager has no value or a device read ends
         * without one.
         */
        public SettingNotInitializedException(String exceptMessage) {
            super(exceptMessage);
        }
    }

    public static class UserInfoNotInitializedException extends Exception
    {
        /**
         * Used only by getUserInfo when no user info is cached.
         */
        public UserInfoNotInitializedException(String exceptMessage) {
            super(exceptMessage);
        }
    }

    public interface IsInDFUListener
    {
        /**
         * Receives true while status is STATUS_FIRMWARE_UPGRADING.
         */
        void onStatus(boolean result);
    }

    public interface OnGetAllWatchFaceListener
    {
        void onError(Exception exception);

        void onSuccess(WatchPlateFileInfo watchPlateFileInfo);
    }

    public interface OnUpdateAGPSListener
    {
        /**
         * Used by updateAGPS, updateEPO and sendEpoFile; onProgress carries the transfer's
         * progress value as received.
         */
        void onSuccess();

        void onError(CustomException exception);

        void onProgress(int progress);
    }

    public interface OnActivitiesDataV3Listener
    {
        void onProgress(int progress);

        void onActivityDataV3(HealthActivityV3 healthActivityV3);

        void onHeartrateDataV3(HealthHeartRateSecond healthHeartRateSecond);

        void onSleepDataV3(HealthSleepV3 healthSleepV3);

        void onSportDataV3(HealthSportV3 healthSportV3);

        void onSwimmingData(HealthSwimming healthSwimming);
    }

    public interface OnActivitiesDataListener
    {
        void onProgress(int progress);

        void onActivityData(HealthActivity healthActivity);

        void onHeartrateData(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> items);

        void onHealthHeartRateSecondData(HealthHeartRateSecond healthHeartRateSecond);

        /**
         * Each call from getActivityData carries a map with one entry; onGpsData below is built
         * the same way.
         */
        void onSleepData(Map<HealthSleep, List<HealthSleepItem>> healthSleepItemHashMap);

        void onSportData(HealthSport healthSport, List<HealthSportItem> items);

        void onGpsData(Map<HealthGps, List<HealthGpsItem>> healthGpsListHashMap);
    }

    public interface OnCommandListener
    {
        /**
         * Result of the setters and commands; in the callback-based setters at most one of these
         * is called per request.
         */
        void onError(CustomException exception);

        void onSuccess();
    }

    public interface OnGetWatchFaceNameListener
    {
        void onSuccess(String watchFaceName);

        void onError(Exception exception);
    }

    public interface OnGetActivitiesDataListener extends OnActivitiesDataListener
    {
        /**
         * Completion for getActivityData: onSuccess after the syncAllData step, onError on failure
         * of either step or when not connected.
         */
        void onError(CustomException exception);

        void onSuccess();
    }

    public interface OnUpgradeFirmwareListener
    {
        void onError(CustomException exception);

        void onProgress(int progress);

        void onSuccess();

        /**
         * Tell the user that we are preparing for upgrade
         */
        void onPrepare();

        /**
         * Receives DFU retry counts up to 2; higher counts end in onError instead.
         */
        void onRetry(int retryCount);
    }

    public interface OnGetActivitiesDataV3Listener extends OnActivitiesDataV3Listener
    {
        /**
         * Completion for getActivityDataV3: onSuccess after syncAllData succeeds, onError on sync
         * failure or when not connected.
         */
        void onError(CustomException exception);

        void onSuccess();
    }

    public interface OnUploadFileListener
    {
        /**
         * Used by uploadWallpaper and uploadWatchFace to report transfer progress and the final
         * result.
         */
        void onProgress(int progress);

        void onError(CustomException exception);

        void onSuccess();
    }

    public interface OnMusicEventPublisherListener
    {
        void onSuccess(PublishSubject<SdkMusicControlEvent> musicEventPublisher);

        void onError(CustomException exception);
    }

    public interface GetGpsStatusListener
    {
        void onError(CustomException exception);

        void onSuccess(GpsStatus gpsStatus);
    }
}
