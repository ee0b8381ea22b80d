/*
 * Shared base for the business-level device managers. It wraps one hardware connection manager,
 * either chosen by device type or passed in, and keeps a map of connected devices keyed by
 * address. Scans are forwarded to that hardware manager through listener adapters.
 * findNearestDevice turns a scan into an RxJava stream, collects the distinct devices found and
 * picks the one with the strongest signal. Disconnecting removes a device from the map only when
 * the hardware layer reports the disconnection. Subclasses supply connecting and unbinding, and
 * they share the retry counter and retry limit defined here.
 */
package dec.geo.sdk.businesslayer.device;

import android.os.Build;

import dec.geo.sdk.generic.callbacks.IConnectionListener;
import dec.geo.sdk.generic.callbacks.IListDeviceListener;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.HardwareConnectionManagerFactory;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionManager;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.methods.ISdkScanDeviceListener;
import dec.geo.sdk.utils.logger.SdkLog;
import dec.geo.sdk.utils.operators.OperatorCompleteTimeout;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Device manager base abstract class
 * Implements a lot of methods from IBusinessDeviceManager interface
 *
 * @see IBusinessDeviceManager
 * @see BusinessDeviceManagerFactory
 */
public abstract class BuisinessDeviceManager implements IBusinessDeviceManager {

    /**
     * Default retry number to automatically retry connection
     */
    public static final int DEFAULT_MAX_RETRY = 5;
    /**
     * HAL Layer connection guy
     */
    protected IHardwareConnectionManager halConnectionManager;
    /**
     * Number of retries used by connection automatic retry
     */
    protected int retryNumber = 0;
    /**
     * saved connected devices
     */
    private HashMap<String, SdkGenericDevice> connectedDevicesHashMap;
    /**
     * time of maximum number of connection retries
     * to reach before going on connection error
     */
    private int maxRetries = DEFAULT_MAX_RETRY;
    /**
     * Class static TAG
     */
    public static final String TAG = BuisinessDeviceManager.class.getSimpleName();

    /**
     * Instantiates a new Device manager.
     */
    public BuisinessDeviceManager(SdkDeviceType connType) {
        // The hardware manager comes from the factory, keyed by device type; the other constructor
        // takes one directly. Both constructors start with an empty connected-device map.
        halConnectionManager = HardwareConnectionManagerFactory.getInstance(connType);
        connectedDevicesHashMap = new HashMap<>();
    }

    /**
     * Disconnects all devices of the IDO and the generic hardware connection managers.
     */
    public static void disconnectAll(boolean address) {
        // The IDO hardware manager is only reached on Android 5.1 (API 22) and above, while the
        // generic one, fetched with UNKNOWN, is disconnected on every version. The flag is passed
        // unchanged to both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            IHardwareConnectionManager iho = HardwareConnectionManagerFactory.getInstance(SdkDeviceType.IDO);
            iho.disconnectAll(address);
        }
        IHardwareConnectionManager jhio = HardwareConnectionManagerFactory.getInstance(SdkDeviceType.UNKNOWN);
        jhio.disconnectAll(address);
    }

    /**
     * Stops scanning on the same two hardware managers as disconnectAll, with the same API 22
     * check on the IDO one.
     */
    public static void stopScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            HardwareConnectionManagerFactory.getInstance(SdkDeviceType.IDO).stopScan();
        }
        HardwareConnectionManagerFactory.getInstance(SdkDeviceType.UNKNOWN).stopScan();
    }

    /**
     * Register a delegate to start an observable that could return a SdkPhysicalDevice object or an error
     *
     * @param deviceTypes {@link List<SdkDeviceType>} the list of device model you are looking for
     * @return Observable SdkPhysicalDevice object
     *
     */
    private Observable<SdkPhysicalDevice> scanDevicesObservable(List<SdkDeviceType> deviceTypes) {
        // Each subscription starts a new BLE scan on the hardware manager. Each found device
        // becomes an item, a scan error ends the stream with that error, and the end of the scan
        // completes it. No cancel action is registered, so disposing the stream leaves the scan
        // running; findNearestDevice stops it with stopScan once its result or error arrives.
        return Observable.create(
                ioe -> halConnectionManager.scanDevices(ConnectivityType.BLE, deviceTypes, new IListDeviceListener() {
                    @Override
                    public void onDeviceFound(SdkPhysicalDevice sdkPhysicalDevice) {
                        ioe.onNext(sdkPhysicalDevice);
                    }

                    @Override
                    public void onError(CustomException error) {
                        ioe.onError(error);
                    }

                    @Override
                    public void onScanFinished() {
                        ioe.onComplete();
                    }
                })
        );
    }

    @Override
    public boolean disconnect(SdkPhysicalDevice device, final IConnectionListener callback) {
        // The lambda runs when the hardware layer reports the disconnection and receives the
        // address used as the key in the connected-device map. The returned flag is the hardware
        // manager's answer to the request, which is logged and passed back.
        boolean disconnState = halConnectionManager.disconnect(device, address -> {
            getConnectedDevices().remove(address);
            callback.onDisconnected(); // notify the caller's listener
        });

        SdkLog.d(TAG, "Disconnect state to " + device.toString() + " State: " + disconnState);
        return disconnState;
    }

    @Override
    public Single<SdkPhysicalDevice> findNearestDevice(final List<SdkDeviceType> deviceTypes, final int timeout) {
        // distinct drops repeated reports of a device that are equal by equals. timeout signals an
        // error when no new device arrives within the given milliseconds, counted between items as
        // well as before the first. OperatorCompleteTimeout is applied to that stream before
        // toList gathers the devices.
        return scanDevicesObservable(deviceTypes)
                .distinct()
                .timeout(timeout, TimeUnit.MILLISECONDS)
                .lift(new OperatorCompleteTimeout<SdkPhysicalDevice>())
                .toList()
                .flatMap(physicalDeviceList -> {
                    SdkPhysicalDevice current = null;
                    // Keeps the device with the highest RSSI. On a tie the first one seen stays,
                    // because only a strictly greater value replaces it. Example: readings -70,
                    // -55, -55 keep the second device.
                    for (SdkPhysicalDevice physicalDevice : physicalDeviceList) {
                        if (current == null
                                || (current != null && physicalDevice.getRssi() > current.getRssi()))
                            current = physicalDevice;
                    }
                    if (current != null) {
                        SdkPhysicalDevice finalCurrent = current;
                        return Single.fromCallable(() -> finalCurrent);
                    } else {
                        // An empty list, meaning no device arrived before the stream ended,
                        // reaches this branch and fails the Single.
                        return Single.error(new CustomException(SdkError.SDKERROR_SCAN_LISTAVAILABLE_THROWABLE, DeviceType.GEN,
                                "Error retrieving nearest device return a null object", null));
                    }
                })
                .doOnSuccess(sdkPhysicalDevice -> halConnectionManager.stopScan())
                .doOnError(throwable -> halConnectionManager.stopScan());
    }

    @Override
    public boolean isConnected(SdkGenericDevice device) {
        return halConnectionManager.isConnected(device);
    }

    @Override
    public void scanBleDevices(final List<SdkDeviceType> deviceTypes, ISdkScanDeviceListener deviceListener) {
        scanDevicesAccordingConnectionType(deviceTypes, deviceListener, ConnectivityType.BLE);
    }

    @Override
    public void scanDevices(SdkDeviceType type, ISdkScanDeviceListener listener) {
        // Both scan entry points here end in the BLE path; the JSON subclass overrides scanDevices
        // to take the connectivity type from configuration.
        scanBleDevices(Collections.singletonList(type), listener);
    }


    public void scanDevicesAccordingConnectionType(final List<SdkDeviceType> deviceTypes, final ISdkScanDeviceListener sdkScanDeviceListener, ConnectivityType connType) {

        // Adapter that forwards each hardware callback one to one, unchanged, to the SDK-level
        // listener.
        IListDeviceListener listener = new IListDeviceListener() {
            @Override
            public void onDeviceFound(SdkPhysicalDevice sdkPhysicalDevice) {
                sdkScanDeviceListener.onDeviceFound(sdkPhysicalDevice);
            }

            @Override
            public void onError(CustomException error) {
                sdkScanDeviceListener.onError(error);
            }

            @Override
            public void onScanFinished() {
                sdkScanDeviceListener.onScanFinished();
            }
        };

        halConnectionManager.scanDevices(connType, deviceTypes, listener);
    }

    /**
     * Lets a caller supply the hardware manager instead of having it looked up by type.
     */
    public BuisinessDeviceManager(IHardwareConnectionManager hal) {
        this.halConnectionManager = hal;
        connectedDevicesHashMap = new HashMap<>();
    }

    /**
     * Gets connected devices.
     *
     * @return the connected devices
     */
    @Override
    public HashMap<String, SdkGenericDevice> getConnectedDevices() {
        // Returns the live map itself, so removals in disconnect and additions by subclasses are
        // seen by every caller.
        return connectedDevicesHashMap;
    }

    /**
     * maxRetries is private and never reassigned in this class, so this returns DEFAULT_MAX_RETRY
     * unless a subclass overrides the getter.
     */
    public int getMaxRetries() {
        return maxRetries;
    }
}
