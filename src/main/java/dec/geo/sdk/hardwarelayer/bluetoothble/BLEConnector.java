/*
 * Wraps an RxAndroidBle client as one shared BLE connector that scans for devices, connects by MAC
 * address, writes and reads characteristics, and forwards notifications and indications to a
 * listener. Three maps keyed by MAC tie the calls together: a connect stores its subscription and
 * its RxBleConnection, and isConnected, send, read and listen calls look them up there. A connect
 * must therefore finish before a send or listen call, or that call reports a not-connected error.
 * Notification and indication handles are static single fields, and older handles are parked in a
 * composite so stop and disconnect calls can dispose them all. Received bytes go to one shared
 * listener field, not to the listener stored for each characteristic.
 */
package dec.geo.sdk.hardwarelayer.bluetoothble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import com.polidea.rxandroidble2.LogOptions;
import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;

import dec.geo.sdk.businesslayer.IBusinessDisconnectionListener;
import dec.geo.sdk.generic.callbacks.IListDeviceListener;
import dec.geo.sdk.generic.callbacks.IReceiveDataListener;
import dec.geo.sdk.generic.callbacks.ISendDataListener;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.ConnectionFailedException;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.ICConnector;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionListener;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import io.reactivex.BackpressureStrategy;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.SdkConfig;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

/**
 * Reached only through getInstance, since the constructor is private. All state lives in this one
 * instance plus the static subscription handles.
 */
public class BLEConnector implements ICConnector {

    public static final String TAG = "BLEConnector";
    /**
     * Static, so one handle serves every device. disconnectDevice and stopAllNotifications dispose
     * it whatever device they are given.
     */
    private static Disposable indicationSubscriber;
    /**
     * Shared like indicationSubscriber. initNotification writes this one static handle, so it
     * holds at most the latest notification subscription of any device.
     */
    private static Disposable notificationSubscriber;
    /**
     * Collects superseded notification and indication handles. clear() on a CompositeDisposable
     * disposes every member and leaves the composite reusable, which the stop and disconnect
     * methods rely on.
     */
    private static final CompositeDisposable listenSubscriptions = new CompositeDisposable();
    /**
     * Created lazily by getInstance and then kept for the life of the process.
     */
    private static BLEConnector instance;
    /**
     * Maps a MAC address to the subscription of its connect pipeline. A present entry is half of
     * the isConnected test, and removing it is how disconnectDevice makes that test false.
     */
    private Map<String, Disposable> mapConnectedSubscription;
    /**
     * Maps a MAC address to its live connection once a connect succeeds. Send, read, listen and
     * cache-refresh calls fetch their connection here.
     */
    private Map<String, RxBleConnection> mapConnections;
    /**
     * Current scan. It is set to null after the scan stream terminates, and left non-null but
     * disposed after stopScanIfRunning, so callers test both null and isDisposed.
     */
    private Disposable scanSubscription;
    private RxBleClient rxBleClient;
    /**
     * Maps a MAC address to a map from characteristic UUID to listener. Incoming data is not
     * routed through these listeners: a present map for the device only gates delivery to
     * localIreceiveDataListener and records which characteristics already have a subscription.
     */
    private Map<String, Map<UUID, IReceiveDataListener>> mapNotificationsListener;
    private Context mContext;
    /**
     * The one listener that receives every notification and indication payload, from any device or
     * characteristic. Each listen call overwrites it, and stopAllNotifications sets it to null.
     */
    private IReceiveDataListener localIreceiveDataListener;
    /**
     * When either flag is true, connection errors are logged instead of reported. ignoreInitErrors
     * also mutes notification setup errors, and ignoreWriteErrors turns sendData failures into
     * onDataSent.
     */
    private boolean ignoreInitErrors = false, ignoreWriteErrors = false;

    /**
     * initMaps must run before any map access, and initRxClientOnce builds the client that
     * isConnected and the connect methods call into.
     */
    private BLEConnector(Context context) {
        this.mContext = context;
        ignoreInitErrors = false;
        ignoreWriteErrors = false;

        initMaps();

        initRxClientOnce(context);
    }


    /**
     * Runs from the scan stream's doAfterTerminate, so the handle is dropped only after the scan
     * completes or errors. It does not dispose, because a terminated stream needs none.
     */
    private void clearScanSubscription() {
        SdkLog.d(TAG, "Clear Scan Subscription");
        this.scanSubscription = null;
    }

    /**
     * Runs only after the caller has stored the connection, so a failed discovery still leaves it
     * in mapConnections. On success the service and characteristic tree is logged and onConnected
     * fires; on failure the listener gets DISCOVERSERVICES_ERROR.
     */
    private void discoverServices(final IHardwareConnectionListener listener, RxBleConnection connection, final SdkPhysicalDevice device) {

        // doOnSuccess only logs the service count before the subscriber handles the same result.
        connection.discoverServices().doOnSuccess(rxBleDeviceServices ->   //
                SdkLog.d(TAG, "Size : " + String.valueOf(rxBleDeviceServices.getBluetoothGattServices().size()))).subscribe(rxBleDeviceServices -> {

            SdkLog.d(TAG, "Services discovered");
            StringBuilder sb = new StringBuilder();
            for (BluetoothGattService bluetoothGattService : rxBleDeviceServices.getBluetoothGattServices()) {
                sb.append("*******************" + "service : " + bluetoothGattService.getUuid() + "\n");
                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                    sb.append("-characteristic : " + bluetoothGattCharacteristic.getUuid() + "\n");
                }
            }
            SdkLog.d(TAG, sb.toString());
            listener.onConnected(device);

        }, throwable -> {
            SdkLog.e(TAG, "error while connecting to device (list services failed) : \n" + Log.getStackTraceString(throwable));

            listener.onError(new CustomException(SdkError.SDKERROR_DISCOVERSERVICES_ERROR, DeviceType.GEN, "establishConnectionIfNeeded - error while connecting to device (list services failed)" + throwable.getMessage(), throwable.getStackTrace()));
        });
    }

    /**
     * Connect path that queues a GattCacheRefreshOperation and rediscovers services before
     * reporting success. It stores the connection only when that discovery returns at least one
     * service.
     */
    private void establishConnectionAndClearCache(final SdkPhysicalDevice device, final IHardwareConnectionListener listener, final boolean defaultTimeout) {

        // A null device or listener makes the call return without any callback.
        if (device != null && listener != null) {

            // An already connected device skips the whole pipeline and gets onAlreadyConnected
            // instead.
            if (!isConnected(device)) {
                SdkLog.d(TAG, "EstablishConnection connecting...");
                final RxBleDevice bleDevice = rxBleClient.getBleDevice(device.getMacAddress());

                // onConnecting fires synchronously, before any Bluetooth work starts.
                listener.onConnecting();


                // First stage: start classic adapter discovery, wait one second on delay's default
                // computation scheduler, cancel discovery, then complete. The connect is chained
                // with andThen, so it starts only after cancelDiscovery. Without an adapter, the
                // stage completes at once.
                Disposable disposable = Completable.create(e -> {

                    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

                    if (adapter != null) {
                        adapter.startDiscovery();
                        // Observable.empty() emits nothing, so only the delayed completion
                        // callback does any work here.
                        Observable.empty()
                                .delay(1000, TimeUnit.MILLISECONDS)
                                .subscribe(
                                        o -> {
                                        },
                                        e::onError,
                                        () -> {
                                            adapter.cancelDiscovery();
                                            e.onComplete();
                                        }
                                );


                    } else {
                        e.onComplete();
                    }
                }).andThen(
                        BleBondingManager.getInstance().connectDevice(mContext, bleDevice, defaultTimeout).delay(1500, TimeUnit.MILLISECONDS)).subscribe(connection -> {

                    // Each emission of the queued GattCacheRefreshOperation triggers a fresh
                    // discoverServices, so the logged tree shows the rediscovered services.
                    connection.queue(new GattCacheRefreshOperation())
                            .flatMapSingle(v -> connection.discoverServices())
                            .subscribe(rxBleDeviceServices -> {

                                // An empty service list is reported as NO_SERVICES_IN_CACHE and
                                // the connection is not stored, so later send or listen calls for
                                // this MAC find no connection.
                                if (rxBleDeviceServices.getBluetoothGattServices().size() == 0) {
                                    listener.onError(new CustomException(SdkError.SDKERROR_NO_SERVICES_IN_CACHE, DeviceType.GEN, "establishConnectionAndClearCache - rxBleDeviceServices.getBluetoothGattServices() is empty", null));


                                } else {
                                    SdkLog.d(TAG, "Services discovered");
                                    // Stored only here, after a non-empty discovery. isConnected
                                    // does not read this map.
                                    mapConnections.put(device.getMacAddress(), connection);
                                    StringBuilder sb = new StringBuilder();
                                    for (BluetoothGattService bluetoothGattService : rxBleDeviceServices.getBluetoothGattServices()) {

                                        sb.append("*******************" + "service : " + bluetoothGattService.getUuid() + "\n");
                                        for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                                            sb.append("-characteristic : " + bluetoothGattCharacteristic.getUuid() + "\n");
                                        }
                                    }
                                    SdkLog.d(TAG, sb.toString());
                                    listener.onConnected(device);
                                }
                            }, throwable -> {

                                SdkLog.e(TAG, "error while connecting to device (list services failed) : \n" + Log.getStackTraceString(throwable));

                                listener.onError(new CustomException(SdkError.SDKERROR_DISCOVERSERVICES_ERROR, DeviceType.GEN, "establishConnectionAndClearCache - error while connecting to device (list services failed) :" + throwable.getMessage(), throwable.getStackTrace()));
                            });
                }, throwable -> {
                    SdkLog.e(TAG, "error while connecting to device : establish connection error (establishConnectionAndClearCache) \n" + Log.getStackTraceString(throwable));

                    // Either flag set suppresses the callback, so the caller gets onConnecting
                    // with no later onConnected or onError.
                    if (!ignoreInitErrors && !ignoreWriteErrors) {
                        listener.onError(new CustomException(SdkError.SDKERROR_CONNECT_ERROR, DeviceType.GEN, "establishConnectionAndClearCache - error while connecting to device : establish connection error :" + throwable.getMessage(), throwable.getStackTrace()));
                    } else {
                        SdkLog.e(TAG, "ignonring error - establishConnectionAndClearCache");
                    }


                });
                // Stored right away, before the pipeline finishes, so isConnected can turn true as
                // soon as the device reports CONNECTED, even while discovery is still running.
                mapConnectedSubscription.put(device.getMacAddress(), disposable);
            } else {
                SdkLog.d(TAG, "EstablishConnection already connected.");
                listener.onAlreadyConnected(device);
            }
        }
    }

    /**
     * Default connect path used by connectDevice: a discovery pause, the connect, an extra delay
     * for one device type, then the connection is stored and discoverServices runs.
     */
    private void establishConnectionIfNeeded(final SdkPhysicalDevice device, final IHardwareConnectionListener listener, final boolean defaultTimeout) {
        if (device != null && listener != null) {

            if (!isConnected(device)) {
                // Disposing any earlier subscription for this MAC ends that pipeline, so a
                // repeated connect does not leave the old one running alongside the new one.
                final Disposable oldDisposable = mapConnectedSubscription.get(device.getMacAddress());

                if (oldDisposable != null) {
                    oldDisposable.dispose();
                }


                SdkLog.d(TAG, "EstablishConnection connecting...");
                final RxBleDevice bleDevice = rxBleClient.getBleDevice(device.getMacAddress());

                listener.onConnecting();


                Disposable disposable = Completable.create(e -> {

                    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

                    if (adapter != null) {
                        adapter.startDiscovery();
                        // ignoreElements turns the delayed empty stream into a Completable. Its
                        // completion, one second later, cancels discovery and lets the connect
                        // start.
                        Observable.empty()
                                .delay(1000, TimeUnit.MILLISECONDS)
                                .ignoreElements()
                                .subscribe(
                                        () -> {
                                            adapter.cancelDiscovery();
                                            e.onComplete();
                                        },
                                        e::onError

                                );


                    } else {
                        e.onComplete();
                    }
                }).andThen(
                        BleBondingManager.getInstance().connectDevice(mContext, bleDevice, defaultTimeout)
                ).flatMap(it -> {
                            if (device.getDeviceType() == SdkDeviceType.SCALE700) {
                                return Completable.timer(800, TimeUnit.MILLISECONDS).andThen(Observable.just(it));
                            }
                            return Observable.just(it);
                        }

                ).subscribe(connection -> {
                    SdkLog.d(TAG, "Connected");
                    // Stored before discovery, so a discovery failure still leaves the connection
                    // usable by later calls.
                    mapConnections.put(device.getMacAddress(), connection);
                    discoverServices(listener, connection, device);
                }, throwable -> {


                    // With both flags false, BleAlreadyConnectedException is only logged and the
                    // listener hears nothing; any other error becomes CONNECT_ERROR. With either
                    // flag true, every error is only logged.
                    if (!ignoreWriteErrors && !ignoreInitErrors) {
                        if (throwable instanceof BleAlreadyConnectedException) {
                            SdkLog.e(TAG, "ignoring error in connection method.", new Exception(throwable));

                        } else {
                            listener.onError(new CustomException(SdkError.SDKERROR_CONNECT_ERROR, DeviceType.GEN, "error while connecting to device : establish connection error (establishConnectionIfNeeded)" + throwable.getMessage(), throwable.getStackTrace()));
                            SdkLog.e(TAG, "error while connecting to device : establish connection error (establishConnectionIfNeeded) \n" + Log.getStackTraceString(throwable));
                        }
                    } else {
                        SdkLog.e(TAG, "ignoring error in connection method.");
                        SdkLog.d(TAG, "error while connecting to device : establish connection error (establishConnectionIfNeeded) \n" + Log.getStackTraceString(throwable));
                    }


                });
                // Stored synchronously, before the connect completes. This entry is what
                // isConnected checks, together with the device's connection state.
                mapConnectedSubscription.put(device.getMacAddress(), disposable);
            } else {
                SdkLog.d(TAG, "EstablishConnection already connected.");
                listener.onAlreadyConnected(device);
            }
        }
    }

    /**
     * Lazily creates the one instance. The context from the first call is kept, and contexts
     * passed in later calls are ignored.
     */
    public static BLEConnector getInstance(Context context) {
        if (instance == null) {
            instance = new BLEConnector(context);
        }

        return instance;
    }

    /**
     * Subscribes to indications on one characteristic of the device's stored connection.
     * Indications are observed on the Android main thread, while notifications arrive on the io
     * scheduler.
     */
    private void initIndication(SdkPhysicalDevice sdkDevice, UUID characteristicUuid) {
        SdkLog.d(TAG, "SendCommand step 4.Indicate init on : " + characteristicUuid);
        // indicationSubscriber is static and single, so each call overwrites the previous handle.
        // The previous handle is kept in listenSubscriptions first, so earlier indications can
        // still be disposed later.
        if (indicationSubscriber != null) {
            listenSubscriptions.add(indicationSubscriber);
        }
        // setupIndication emits an inner Observable of payloads; flatMap flattens it so each
        // indication's byte array reaches the consumer.
        indicationSubscriber = mapConnections.get(sdkDevice.getMacAddress()).setupIndication(characteristicUuid)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(notificationObservable -> notificationObservable)
                .subscribe(bytes -> {
                    SdkLog.d(TAG, "Indication data received : " + BytesStringUtils.byteArrayToHexString(bytes, true));

                    // The per-UUID map is only tested for presence. The payload goes to the shared
                    // listener whatever characteristic sent it.
                    Map<UUID, IReceiveDataListener> mapCharacteristicAndListener = mapNotificationsListener.get(sdkDevice.getMacAddress());
                    if (mapCharacteristicAndListener != null) {
                        if (this.localIreceiveDataListener != null) {
                            localIreceiveDataListener.onReceivedData(bytes);
                        } else {
                            // Data that arrives while the shared listener is null is logged and
                            // dropped, not queued.
                            SdkLog.d(TAG, "Data received from device but listener not set properly! : " + BytesStringUtils.byteArrayToHexString(bytes, true));

                        }
                    } else {
                        SdkLog.e(TAG, "Error on init notification : BLEConnector.localIreceiveDataListener issue!");
                    }

                }, throwable -> {
                    // BleDisconnectedException is dropped silently. Other errors become
                    // CANNOT_SET_NOTIFICATION, sent only when the device still has a listener map
                    // and the shared listener is set. ignoreInitErrors is not consulted here.
                    if (!(throwable instanceof BleDisconnectedException)) {
                        SdkLog.e(TAG, "Notification : error on init indication " + Log.getStackTraceString(throwable));

                        Map<UUID, IReceiveDataListener> mapCharacteristicAndListener = mapNotificationsListener.get(sdkDevice.getMacAddress());
                        if (mapCharacteristicAndListener != null) {
                            if (this.localIreceiveDataListener != null) {
                                localIreceiveDataListener.onError(new CustomException(SdkError.SDKERROR_CANNOT_SET_NOTIFICATION, DeviceType.GEN, "initIndication - " + "Notification : error on init indication" + throwable.getMessage(), throwable.getStackTrace()));
                            } else {
                                SdkLog.e(TAG, "Error on init indication : BLEConnector.localIreceiveDataListener issue!");
                            }
                        }
                    }
                });
    }

    /**
     * Each map is created only if it is null, so calling this again leaves existing state
     * untouched.
     */
    private void initMaps() {
        if (mapConnectedSubscription == null) {
            mapConnectedSubscription = new HashMap<>();
        }

        if (mapConnections == null) {
            mapConnections = new HashMap<>();
        }

        if (mapNotificationsListener == null) {
            mapNotificationsListener = new HashMap<>();
        }
    }

    /**
     * Subscribes to notifications on one characteristic. Payloads are buffered and delivered on
     * the io scheduler, not the main thread.
     */
    private void initNotification(final SdkPhysicalDevice sdkDevice, final UUID characteristicUuid) {
        SdkLog.d(TAG, "SendCommand step 4. Notification init");

        // notificationSubscriber is static, so a second listenData call replaces the handle; the
        // previous one is kept in listenSubscriptions so disconnect or stop still disposes it.
        if (notificationSubscriber != null) {
            listenSubscriptions.add(notificationSubscriber);
        }
        notificationSubscriber = mapConnections.get(sdkDevice.getMacAddress()).setupNotification(characteristicUuid)
                .flatMap(notificationObservable -> notificationObservable).toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(Schedulers.io())
                .subscribe(bytes -> {
                    SdkLog.d(TAG, "Notification data received : " + BytesStringUtils.byteArrayToHexString(bytes, true));

                    Map<UUID, IReceiveDataListener> mapCharacteristicAndListener = mapNotificationsListener.get(sdkDevice.getMacAddress());

                    if (mapCharacteristicAndListener != null) {
                        if (this.localIreceiveDataListener != null) {
                            localIreceiveDataListener.onReceivedData(bytes);
                        } else {
                            SdkLog.d(TAG, "Data received from device but listener not set properly! : " + BytesStringUtils.byteArrayToHexString(bytes, true));

                        }

                    } else {
                        SdkLog.e(TAG, "Error on init notification : BLEConnector.localIreceiveDataListener issue!");

                    }
                }, throwable -> {
                    // ignoreInitErrors mutes every error here. Otherwise disconnects are dropped
                    // and other errors go to the shared listener as CANNOT_SET_NOTIFICATION.
                    if (!ignoreInitErrors) {
                        if (!(throwable instanceof BleDisconnectedException)) {
                            SdkLog.e(TAG, "Notification : error on init notification \n" + Log.getStackTraceString(throwable));

                            Map<UUID, IReceiveDataListener> mapCharacteristicAndListener = mapNotificationsListener.get(sdkDevice.getMacAddress());
                            if (mapCharacteristicAndListener != null) {
                                if (this.localIreceiveDataListener != null) {
                                    localIreceiveDataListener.onError(new CustomException(SdkError.SDKERROR_CANNOT_SET_NOTIFICATION, DeviceType.GEN, "initNotification - " + "Notification : error on init notification" + throwable.getMessage(), throwable.getStackTrace()));
                                } else {
                                    SdkLog.e(TAG, "Error on init notification : BLEConnector.localIreceiveDataListener issue!");
                                }
                            }
                        }
                    } else {
                        SdkLog.e(TAG, "ignored error in initNotifications");
                    }
                });
    }

    /**
     * Builds the client only when none exists, and sets the library's log options only when SDK
     * logging is on.
     */
    private void initRxClientOnce(Context context) {
        SdkLog.d(TAG, "initRxClientOnce");
        if (rxBleClient == null) {
            rxBleClient = RxBleClient.create(context);
            if (SdkConfig.isLoggingEnabled()) {
                LogOptions.Builder builder = new LogOptions.Builder()
                        .setMacAddressLogSetting(2)
                        .setUuidsLogSetting(2)
                        .setShouldLogAttributeValues(true);

                // SDK log levels 0..4 map onto the Android log priorities
                switch (SdkConfig.getLogLevel()) {
                    // A log level outside 0 to 4 matches no case, so no log level is set on the
                    // builder.
                    case 0:
                        builder.setLogLevel(Log.VERBOSE);
                        break;
                    case 1:
                        builder.setLogLevel(Log.DEBUG);
                        break;
                    case 2:
                        builder.setLogLevel(Log.INFO);
                        break;
                    case 3:
                        builder.setLogLevel(Log.WARN);
                        break;
                    case 4:
                        builder.setLogLevel(Log.ERROR);
                        break;
                }
                LogOptions logOptions = builder.build();
                // updateLogOptions is static, so these options apply to the library as a whole,
                // not only to this client.
                RxBleClient.updateLogOptions(logOptions);
            }
        }
    }

    /**
     * Holds a COMPAT-mode notification setup inside a Single.create lambda. Any exception thrown
     * while building it is caught and dropped.
     */
    private void safeInitNotification(final SdkPhysicalDevice sdkDevice, final UUID characteristicUuid) {
        Single.create(e -> {
            try {

                SdkLog.d(TAG, "SendCommand step 4. Safe Notification init");


                notificationSubscriber = mapConnections.get(sdkDevice.getMacAddress()).setupNotification(characteristicUuid, NotificationSetupMode.COMPAT)
                        .flatMap(notificationObservable -> notificationObservable).toFlowable(BackpressureStrategy.BUFFER)
                        .observeOn(Schedulers.io())
                        .subscribe(bytes -> {
                            SdkLog.d(TAG, "Safe Notification data received : " + BytesStringUtils.byteArrayToHexString(bytes, true));

                            Map<UUID, IReceiveDataListener> mapCharacteristicAndListener = mapNotificationsListener.get(sdkDevice.getMacAddress());

                            if (mapCharacteristicAndListener != null) {
                                if (this.localIreceiveDataListener != null) {
                                    localIreceiveDataListener.onReceivedData(bytes);
                                } else {
                                    SdkLog.d(TAG, "Data received from device but listener not set properly! : " + BytesStringUtils.byteArrayToHexString(bytes, true));
                                }

                            } else {
                                SdkLog.e(TAG, "Error on safe init notification : BLEConnector.localIreceiveDataListener issue!");

                            }
                        }, throwable -> {
                            // Same error policy as initNotification: ignoreInitErrors mutes
                            // everything, disconnects are dropped, and other errors go to the
                            // shared listener.
                            if (!ignoreInitErrors) {
                                if (!(throwable instanceof BleDisconnectedException)) {
                                    SdkLog.e(TAG, "Notification : error on safe init notification \n" + Log.getStackTraceString(throwable));

                                    Map<UUID, IReceiveDataListener> mapCharacteristicAndListener = mapNotificationsListener.get(sdkDevice.getMacAddress());
                                    if (mapCharacteristicAndListener != null) {
                                        if (this.localIreceiveDataListener != null) {
                                            localIreceiveDataListener.onError(new CustomException(SdkError.SDKERROR_CANNOT_SET_NOTIFICATION, DeviceType.GEN, "safeInitNotification - " + "Notification : error on safe init notification" + throwable.getMessage(), throwable.getStackTrace()));
                                        } else {
                                            SdkLog.e(TAG, "Error on safe init notification : BLEConnector.localIreceiveDataListener issue!");
                                        }
                                    }
                                }
                            } else {
                                SdkLog.e(TAG, "ignored error in safe initNotifications");
                            }
                        });
            } catch (Exception e2) {
            }


        });
    }

    /**
     * Checks run in order: the device must pass isConnected, then the passed connection must be
     * non-null. The first failing check sends its own error code and returns false, so each call
     * makes at most one onError.
     */
    @Override
    public boolean checkConnection(final SdkPhysicalDevice sdkDevice, final ISendDataListener listener, final RxBleConnection rxBleConnection) {
        if (!isConnected(sdkDevice)) {

            listener.onError(new CustomException(SdkError.SDKERROR_NOT_CONNECTED_ERROR, DeviceType.GEN, "checkConnection not connected !", null));
            return false;
        } else if (rxBleConnection == null) {
            listener.onError(new CustomException(SdkError.SDKERROR_NO_CONNECTION_FOUND_FOR_THE_INDICATED_DEVICE, DeviceType.GEN, "checkConnection no connexion established !", null));
            return false;
        }
        return true;
    }

    /**
     * Always returns true. Success or failure arrives later through the listener, and a null
     * device or listener makes the call do nothing.
     */
    @Override
    public boolean connectDevice(final SdkPhysicalDevice sdkDevice, final IHardwareConnectionListener listener, final boolean defaultTimeout) {
        SdkLog.d(TAG, "LOG : establishconnectionIfNeeded");
        establishConnectionIfNeeded(sdkDevice, listener, defaultTimeout);
        return true;
    }

    /**
     * The scan test only writes a log line and starts no scan. The work goes to
     * establishConnectionAndClearCache, and the method returns true at once.
     */
    @Override
    public boolean connectDeviceAndClearCache(final SdkPhysicalDevice sdkDevice, final IHardwareConnectionListener listener, final boolean defaultTimeout) {
        if (this.scanSubscription == null || this.scanSubscription.isDisposed()) {
            SdkLog.d(TAG, "ConnectDevice, start scan");
        }

        establishConnectionAndClearCache(sdkDevice, listener, defaultTimeout);
        return true;
    }

    /**
     * Force disconnect of ALL the current devices connected
     */
    @Override
    public void disconnectAll(boolean stopScan) {
        // Disposes the shared notification and indication handles, every parked handle and every
        // stored connect subscription, then empties the subscription map. mapConnections keeps its
        // entries, but isConnected reads false for each MAC once its subscription entry is gone.
        SdkLog.d(TAG, "Disconnect All");

        if (stopScan) {
            stopScanIfRunning();
        }

        if (indicationSubscriber != null) {
            indicationSubscriber.dispose();
        }

        if (notificationSubscriber != null) {
            notificationSubscriber.dispose();
        }
        listenSubscriptions.clear();


        for (Map.Entry<String, Disposable> entry : mapConnectedSubscription.entrySet()) {

            Disposable subscription = entry.getValue();
            if (subscription != null && !subscription.isDisposed()) {
                subscription.dispose();
            }
            mapNotificationsListener.clear();

        }
        mapConnectedSubscription.clear();


    }

    /**
     * Although it takes one device, it disposes the shared notification and indication handles,
     * which may belong to another device, along with this device's connect subscription and
     * listener map. onDisconnected always runs and the method returns true, even when the address
     * is null.
     */
    @Override
    public boolean disconnectDevice(final SdkPhysicalDevice sdkDevice, final IBusinessDisconnectionListener listener) {
        SdkLog.d(TAG, "Disconnect Device");

        String address = sdkDevice.getMacAddress();

        if (address != null) {

            // Removing the entry turns isConnected false for this MAC, even before the link itself
            // drops.
            Disposable dv = mapConnectedSubscription.remove(address);

            if (indicationSubscriber != null) {

                indicationSubscriber.dispose();
            }

            if (notificationSubscriber != null) {

                notificationSubscriber.dispose();
            }
            listenSubscriptions.clear();


            if (dv != null && !dv.isDisposed()) {

                dv.dispose();
            }


            mapNotificationsListener.remove(sdkDevice.getMacAddress());
        }

        SdkLog.d(TAG, "LOG : disconnect , bleconnector");

        listener.onDisconnected(address);

        return true;
    }

    /**
     * Queues the cache refresh on the stored connection and runs disconnectDevice for each
     * emission, on the io scheduler. If the refresh fails, the listener still hears onDisconnected
     * but the subscriptions are left as they were. The method returns true before either outcome.
     */
    @Override
    public boolean disconnectDeviceAndClearCache(final SdkPhysicalDevice sdkDevice, final IBusinessDisconnectionListener listener) {
        SdkLog.d(TAG, "disconnectDeviceAndClearCache Device");
        String address = sdkDevice.getMacAddress();

        if (address != null) {

            mapConnections.get(address).queue(new GattCacheRefreshOperation())
                    .observeOn(Schedulers.io())
                    .subscribe(v -> disconnectDevice(sdkDevice, listener),
                            throwable -> {
                                SdkLog.e(TAG, "Error" + throwable.getMessage());
                                throwable.printStackTrace();
                                listener.onDisconnected(address);
                            });

        }

        return true;
    }

    /**
     * Returns the stored connection for the MAC. When there is none, throw (null) raises a
     * NullPointerException, because Java throws one whenever the thrown value is null.
     */
    public RxBleConnection getConnection(String macaddress) {
        RxBleConnection connection = null;

        if (mapConnections != null) {
            connection = mapConnections.get(macaddress);
        }
        if (mapConnections == null || connection == null) {
            throw (null);
        }
        return connection;
    }

    /**
     * Emits true only when a fresh discovery holds both the write pair and the notify pair, each
     * matched on service UUID and characteristic UUID together. A characteristic with the right
     * UUID under another service does not count. With no stored connection, it fails with
     * ConnectionFailedException and CONNECT_ERROR.
     */
    @Override
    public Single<Boolean> isCommandExists(SdkPhysicalDevice sdkDevice, UUID sdkCheckCharWriteServiceUUID, UUID sdkCheckCharWriteCharacteristicUUID, UUID sdkCheckCharNotifyServiceUUID, UUID sdkCheckCharNotifyCharacteristicUUID) {

        return Single.create(e -> {
            RxBleConnection connection = mapConnections.get(sdkDevice.getMacAddress());

            if (connection != null) {
                connection.discoverServices()
                        .subscribe(rxBleDeviceServices -> {
                            SdkLog.d(TAG, "Check command : \n--" + sdkCheckCharWriteServiceUUID.toString() + " " + sdkCheckCharWriteCharacteristicUUID.toString() + "\n--" + sdkCheckCharNotifyServiceUUID.toString() + " " + sdkCheckCharNotifyCharacteristicUUID.toString());
                            boolean presentNotif = false, presentWrite = false;
                            SdkLog.d(TAG, "Service discovered");
                            for (BluetoothGattService bluetoothGattService : rxBleDeviceServices.getBluetoothGattServices()) {
                                SdkLog.d(TAG, "Service : " + bluetoothGattService.getUuid());
                                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                                    SdkLog.d(TAG, "     Characteristic : " + bluetoothGattCharacteristic.getUuid());
                                    if (bluetoothGattService.getUuid().equals(sdkCheckCharWriteServiceUUID) &&
                                            bluetoothGattCharacteristic.getUuid().equals(sdkCheckCharWriteCharacteristicUUID)) {
                                        presentWrite = true;
                                    }
                                    if (bluetoothGattService.getUuid().equals(sdkCheckCharNotifyServiceUUID) &&
                                            bluetoothGattCharacteristic.getUuid().equals(sdkCheckCharNotifyCharacteristicUUID)) {
                                        presentNotif = true;
                                    }
                                }

                            }
                            // Both flags are set while walking every characteristic, so the answer
                            // waits for the whole tree. For example, a present write pair and an
                            // absent notify pair give false.
                            e.onSuccess(presentWrite && presentNotif);

                        }, e::onError);


            } else {
                e.onError(new ConnectionFailedException(SdkError.SDKERROR_CONNECT_ERROR));
            }
        });

    }

    /**
     * True only when a connect subscription is stored for the MAC and the library reports the
     * device as CONNECTED. A stored subscription for a dropped link reads false, and so does a
     * link made outside this class.
     */
    @Override
    public boolean isConnected(final SdkPhysicalDevice sdkDevice) {
        final RxBleDevice bleDevice = rxBleClient.getBleDevice(sdkDevice.getMacAddress());
        SdkLog.d(TAG, "Check IsConnected : " + bleDevice.getConnectionState().toString());
        return mapConnectedSubscription.get(sdkDevice.getMacAddress()) != null && bleDevice.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED;
    }

    /**
     * Three cases, by the device's listener map. With no map, one is created holding this UUID;
     * with a map lacking the UUID, the UUID is added. In both cases a new notification
     * subscription starts and the shared listener is replaced. If the UUID is already present,
     * only the shared listener is swapped, and the stored entry keeps the earlier listener.
     */
    @Override
    public void listenData(final SdkPhysicalDevice sdkDevice, UUID uuidToListen, final IReceiveDataListener listener) {

        if (isConnected(sdkDevice)) {
            SdkLog.d(TAG, "ListenData");

            boolean listenerAleadyPresent = false;
            //look if we are already listening on this characteristic
            Map<UUID, IReceiveDataListener> mapCharacteristicAndListener = mapNotificationsListener.get(sdkDevice.getMacAddress());
            if (mapCharacteristicAndListener == null) {
                Map<UUID, IReceiveDataListener> mapUUIDListener = new HashMap<>();
                mapUUIDListener.put(uuidToListen, listener);
                mapNotificationsListener.put(sdkDevice.getMacAddress(), mapUUIDListener);
                listenerAleadyPresent = false;
                this.localIreceiveDataListener = listener;
            } else if (mapCharacteristicAndListener.get(uuidToListen) == null) {
                mapCharacteristicAndListener.put(uuidToListen, listener);
                mapNotificationsListener.put(sdkDevice.getMacAddress(), mapCharacteristicAndListener);
                listenerAleadyPresent = false;
                this.localIreceiveDataListener = listener;
            } else {
                listenerAleadyPresent = true;
            }

            if (!listenerAleadyPresent) {
                // Each new UUID's initNotification parks the previous static handle. Listening to
                // X and then Y keeps both streams alive, with only Y's handle in
                // notificationSubscriber.
                initNotification(sdkDevice, uuidToListen);
            } else {
                this.localIreceiveDataListener = listener;
            }
        } else {
            // When not connected, the error goes to the listener as NOT_CONNECTED_ERROR and
            // nothing is stored.
            listener.onError(new CustomException(SdkError.SDKERROR_NOT_CONNECTED_ERROR, DeviceType.GEN, "listenData : not connected", null));
        }

    }

    /**
     * Registers indications for a list of characteristics, with one initIndication for each UUID
     * the device's map does not yet hold. UUIDs already present only swap the shared listener. An
     * empty list on a device with no map stores an empty map and sets the listener, with no
     * subscription.
     */
    @Override
    public void listenIndication(final SdkPhysicalDevice sdkDevice, List<UUID> uuidToListen, final IReceiveDataListener listener) {
        if (isConnected(sdkDevice)) {
            SdkLog.d(TAG, "ListenIndication");
            SdkLog.d(TAG, "Characterics : " + uuidToListen);

            //look if we are already listening on this characteristic
            Map<UUID, IReceiveDataListener> mapCharacteristicAndListener = mapNotificationsListener.get(sdkDevice.getMacAddress());
            SdkLog.d(TAG, "mapCharacteristic = " + mapCharacteristicAndListener);

            if (mapCharacteristicAndListener == null) {
                Map<UUID, IReceiveDataListener> mapUUIDListener = new HashMap<>();
                for (int i = 0; i < uuidToListen.size(); i++) {
                    mapUUIDListener.put(uuidToListen.get(i), listener);
                }

                mapNotificationsListener.put(sdkDevice.getMacAddress(), mapUUIDListener);
                this.localIreceiveDataListener = listener;
                // Each initIndication call parks the previous handle. For a list [A, B, C], the
                // handles for A and B end up in listenSubscriptions and C's stays in
                // indicationSubscriber.
                for (int i = 0; i < uuidToListen.size(); i++) {
                    initIndication(sdkDevice, uuidToListen.get(i));
                }
            } else {
                for (int i = 0; i < uuidToListen.size(); i++) {
                    if (mapCharacteristicAndListener.get(uuidToListen.get(i)) == null) {
                        mapCharacteristicAndListener.put(uuidToListen.get(i), listener);
                        mapNotificationsListener.put(sdkDevice.getMacAddress(), mapCharacteristicAndListener);
                        this.localIreceiveDataListener = listener;
                        initIndication(sdkDevice, uuidToListen.get(i));
                    } else {
                        this.localIreceiveDataListener = listener;
                    }

                }
            }


        } else {
            listener.onError(new CustomException(SdkError.SDKERROR_NOT_CONNECTED_ERROR, DeviceType.GEN, "listenIndication : not connected", null));

        }
    }

    /**
     * Sends data with the library's long write builder, which splits a payload longer than one
     * write into successive writes. onDataSent fires once, when the whole long write completes; a
     * failure gives SEND_WRITE_COMMAND.
     */
    @Override
    public void optimizedSend(final SdkPhysicalDevice sdkDevice, UUID sendCharacteristicUUID, byte[] data, boolean shouldWaitForAnswer, final ISendDataListener listener) {
        SdkLog.d(TAG, "optimized SendCommand step 5. Send Data");
        RxBleConnection rxBleConnection = mapConnections.get(sdkDevice.getMacAddress());
        if (!checkConnection(sdkDevice, listener, rxBleConnection)) {
            return;
        }

        // Every device type except ONCOACH100 first has its write type set to no-response. That
        // runs as a subscription separate from the long write started next.
        if(sdkDevice.getDeviceType()!=SdkDeviceType.ONCOACH100) {
            setWriteTypeForCharac(sdkDevice, sendCharacteristicUUID, false, listener);
        }
        mapConnections.get(sdkDevice.getMacAddress())
                .createNewLongWriteBuilder()
                .setCharacteristicUuid(sendCharacteristicUUID)
                .setBytes(data)
                .build()
                .subscribe(bytesWritten -> {
                            SdkLog.d(TAG, "optimized data was written  + " + Arrays.toString(bytesWritten));
                        }
                        , throwable -> {
                            throwable.printStackTrace();
                            listener.onError(new CustomException(SdkError.SDKERROR_SEND_WRITE_COMMAND, DeviceType.GEN, "optimizedSend - error" + throwable.getMessage(), throwable.getStackTrace()));

                        }
                        , () -> {
                            listener.onDataSent();
                        });


    }

    /**
     * One read per call, delivered on the main thread to the listener passed here, not to the
     * shared notification listener. Failures give CANNOT_READ_DATA, and a device that is not
     * connected gives NOT_CONNECTED_ERROR.
     */
    @Override
    public void readGeneralCharacteristic(final SdkPhysicalDevice sdkDevice, UUID sendCharacteristicUUID, final IReceiveDataListener listener) {

        if (isConnected(sdkDevice)) {
            mapConnections.get(sdkDevice.getMacAddress())
                    .readCharacteristic(sendCharacteristicUUID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bytes -> {
                        SdkLog.d(TAG, "ReadData - Data read: " + BytesStringUtils.byteArrayToHexString(bytes, true));

                        listener.onReceivedData(bytes);

                    }, throwable -> {
                        SdkLog.e(TAG, "ReadData, error on read characteristic \n" + Log.getStackTraceString(throwable));

                        listener.onError(new CustomException(SdkError.SDKERROR_CANNOT_READ_DATA, DeviceType.GEN, "readGeneralCharacteristic " + "ReadData, error on read characteristic" + throwable.getMessage(), throwable.getStackTrace()));
                    });
        } else {
            listener.onError(new CustomException(SdkError.SDKERROR_NOT_CONNECTED_ERROR, DeviceType.GEN, "readGeneralCharacteristic not connected !", null));
        }
    }

    /**
     * Same bookkeeping as listenData, including the map cases and the listener swap, but new UUIDs
     * go to safeInitNotification instead of initNotification.
     */
    @Override
    public void safeListenData(final SdkPhysicalDevice sdkDevice, UUID characteristicUUID, final IReceiveDataListener listener) {
        if (isConnected(sdkDevice)) {
            SdkLog.d(TAG, "Safe ListenData");

            boolean listenerAleadyPresent = false;
            //look if we are already listening on this characteristic
            Map<UUID, IReceiveDataListener> mapCharacteristicAndListener = mapNotificationsListener.get(sdkDevice.getMacAddress());
            if (mapCharacteristicAndListener == null) {
                Map<UUID, IReceiveDataListener> mapUUIDListener = new HashMap<>();
                mapUUIDListener.put(characteristicUUID, listener);
                mapNotificationsListener.put(sdkDevice.getMacAddress(), mapUUIDListener);
                listenerAleadyPresent = false;
                this.localIreceiveDataListener = listener;
            } else if (mapCharacteristicAndListener.get(characteristicUUID) == null) {
                mapCharacteristicAndListener.put(characteristicUUID, listener);
                mapNotificationsListener.put(sdkDevice.getMacAddress(), mapCharacteristicAndListener);
                listenerAleadyPresent = false;
                this.localIreceiveDataListener = listener;
            } else {
                listenerAleadyPresent = true;
            }

            if (!listenerAleadyPresent) {
                safeInitNotification(sdkDevice, characteristicUUID);
            } else {
                this.localIreceiveDataListener = listener;
            }
        } else {
            listener.onError(new CustomException(SdkError.SDKERROR_NOT_CONNECTED_ERROR, DeviceType.GEN, "safeListenData : not connected", null));
        }
    }

    /**
     * Restarts scanning: a running scan is disposed before the new one starts. Results are
     * buffered, moved to the main thread and converted by RxAndroidBleUtils using the requested
     * type list. Results it turns into null are skipped, and errors reach the listener as
     * SCAN_LISTAVAILABLE_THROWABLE.
     */
    @Override
    public void scanDevices(IListDeviceListener listener, List<SdkDeviceType> deviceList) {
        SdkLog.d(TAG, "List Devices");

        if (this.scanSubscription != null && !this.scanSubscription.isDisposed()) {
            this.scanSubscription.dispose();
        }

        this.scanSubscription = rxBleClient.scanBleDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .toFlowable(BackpressureStrategy.BUFFER)
                .doAfterTerminate(() -> {
                    clearScanSubscription();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxBleScanResult -> {
                            SdkPhysicalDevice sdkDevice = RxAndroidBleUtils.convertScanResultToSdkPhysicalDevice(rxBleScanResult, deviceList);
                            if (sdkDevice != null) {
                                listener.onDeviceFound(sdkDevice);
                            }
                        }
                        , throwable -> {
                            SdkLog.e(TAG, "List Devices, error on list devices " + Log.getStackTraceString(throwable));
                            listener.onError(new CustomException(SdkError.SDKERROR_SCAN_LISTAVAILABLE_THROWABLE, DeviceType.GEN, "listDevices" + throwable.getMessage(), throwable.getStackTrace()));
                        });
    }

    /**
     * Writes one value with the write type chosen by shouldWaitForAnswer: true requests a default
     * write with response, false a write without response. The connection checks and their errors
     * come from setWriteTypeForCharac; a missing connection then ends this method without a second
     * report.
     */
    @Override
    public void sendData(final SdkPhysicalDevice sdkDevice, UUID sendCharacteristicUUID, byte[] data, boolean shouldWaitForAnswer, final ISendDataListener listener) {
        RxBleConnection rxBleConnection = mapConnections.get(sdkDevice.getMacAddress());
        setWriteTypeForCharac(sdkDevice, sendCharacteristicUUID, shouldWaitForAnswer, listener);
        if (rxBleConnection == null) {
            return;
        }
        // onDataSent is reported on the main thread once the library confirms the write.
        rxBleConnection.writeCharacteristic(sendCharacteristicUUID, data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bytes -> {
                            String stringResult = BytesStringUtils.byteArrayToHexString(bytes, true);
                            SdkLog.d(TAG, "Data, sent: " + stringResult + " " + "original data frame: " + BytesStringUtils.byteArrayToHexString(data, true));
                            listener.onDataSent();
                        }
                        ,
                        throwable -> {
                            // With ignoreWriteErrors set, a failed write is logged and reported to
                            // the caller as onDataSent, so the caller cannot tell it from a
                            // success.
                            if (!ignoreWriteErrors) {
                                SdkLog.e(TAG, "error on send data \n" + Log.getStackTraceString(throwable));
                                listener.onError(new CustomException(SdkError.SDKERROR_SEND_DATA_ERROR, DeviceType.GEN, "sendData - error on send data" + throwable.getMessage(), throwable.getStackTrace()));
                            } else {
                                SdkLog.e(TAG, "ignoring write error in sendData method");
                                SdkLog.d(TAG, "error on send data \n" + Log.getStackTraceString(throwable));
                                listener.onDataSent();
                            }

                        }

                );

    }


    /**
     * Runs a service discovery, takes the characteristic by UUID and sets the write type on that
     * BluetoothGattCharacteristic object. Failures, including lookup errors, are only logged and
     * never reach the listener, which hears only from checkConnection.
     */
    @Override
    public void setWriteTypeForCharac(final SdkPhysicalDevice sdkDevice, UUID sendCharacteristicUUID, boolean shouldWaitForAnswer, final ISendDataListener listener) {
        RxBleConnection rxBleConnection = mapConnections.get(sdkDevice.getMacAddress());
        if (checkConnection(sdkDevice, listener, rxBleConnection)) {
            rxBleConnection
                    .discoverServices()
                    .flatMap(rxBleDeviceServices ->
                            rxBleDeviceServices.getCharacteristic(sendCharacteristicUUID))
                    .subscribe(bluetoothGattCharacteristic -> {
                        // WRITE_TYPE_DEFAULT asks for a write with response;
                        // WRITE_TYPE_NO_RESPONSE writes without waiting for an acknowledgement.
                        bluetoothGattCharacteristic.setWriteType(shouldWaitForAnswer ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                        SdkLog.d(TAG, "write type for charac set to :" + (shouldWaitForAnswer ? "DEFAULT." : "NO RESPONSE"));
                    }, throwable -> {
                        throwable.printStackTrace();
                        SdkLog.e(TAG, throwable.getMessage(), new Exception(throwable));
                    });
        }
    }

    /**
     * Disposes both shared handles and every parked one, whatever device they belong to, then
     * drops this device's listener map and the shared listener. Returns true on success. An
     * exception, such as a null device after the handles are already disposed, is caught and gives
     * false.
     */
    @Override
    public boolean stopAllNotifications(SdkPhysicalDevice sdkDevice) {
        try {
            SdkLog.d(TAG, "stop all notifs");

            if (notificationSubscriber != null) {
                notificationSubscriber.dispose();
            }

            if (indicationSubscriber != null) {
                indicationSubscriber.dispose();
            }
            listenSubscriptions.clear();

            mapNotificationsListener.remove(sdkDevice.getMacAddress());
            // With the shared listener null, later payloads are only logged until a listen call
            // sets a new one.
            this.localIreceiveDataListener = null;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stop the scan started by the user
     */
    @Override
    public void stopScanIfRunning() {
        // Disposes the scan only if it is still live. The field keeps the disposed handle, which
        // scanDevices and connectDeviceAndClearCache treat the same as no scan.
        if (this.scanSubscription != null && !this.scanSubscription.isDisposed()) {
            SdkLog.d(TAG, "Stop Scan");
            this.scanSubscription.dispose();
        }
    }

    /**
     * Looks up the device among the adapter's bonded devices and calls BluetoothDevice's hidden
     * removeBond method by reflection. Returns true when no bonded device matches, the boolean
     * from removeBond when the call works, and false when reflection or the call throws.
     */
    @Override
    public boolean unbond(SdkPhysicalDevice sdkDevice) {
        boolean result = true;
        BluetoothDevice device = null;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
        for (BluetoothDevice dev : pairedDevices) {

            // equals is case-sensitive, so the stored MAC must use the same letter case as
            // getAddress.
            if (sdkDevice.getMacAddress().equals(dev.getAddress())) {
                device = dev;
                break;
            }
        }

        if (device != null) {
            try {
                Method m = device.getClass()
                        .getMethod("removeBond", (Class[]) null);
                result = (boolean) m.invoke(device, (Object[]) null);
            } catch (final Exception e) {
                SdkLog.e(TAG, e.getMessage());
                result = false;
            }
        }

        return result;
    }

    /**
     * Read when an error arrives, not when a pipeline starts, so a change also affects connect and
     * notification pipelines already running.
     */
    @Override
    public void setIgnoreInitErrors(boolean ignoreInitErrors) {
        this.ignoreInitErrors = ignoreInitErrors;
    }

    /**
     * Read by the connect error handlers and by sendData's error handler at the time an error
     * occurs. With it set, failed writes report onDataSent.
     */
    @Override
    public void setIgnoreWriteErrors(boolean ignoreWriteErrors) {
        this.ignoreWriteErrors = ignoreWriteErrors;
    }


}
