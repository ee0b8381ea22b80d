/*
 * Declares the transport operations one connector performs on an SdkPhysicalDevice, with
 * characteristics addressed by UUID and payloads as byte arrays. Connection events go to an
 * IHardwareConnectionListener, disconnections to an IBusinessDisconnectionListener, writes to an
 * ISendDataListener, and reads and notifications to an IReceiveDataListener. Scans report through
 * an IListDeviceListener. isCommandExists is the only method that answers through an RxJava Single
 * instead of a listener or return value.
 */
package dec.geo.sdk.hardwarelayer;

import com.polidea.rxandroidble2.RxBleConnection;

import dec.geo.sdk.businesslayer.IBusinessDisconnectionListener;
import dec.geo.sdk.generic.callbacks.IListDeviceListener;
import dec.geo.sdk.generic.callbacks.IReceiveDataListener;
import dec.geo.sdk.generic.callbacks.ISendDataListener;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.util.List;
import java.util.UUID;

import io.reactivex.Single;

/**
 * Transport-level operations for one connectivity type, with results reported through listeners or
 * a Single.
 */
public interface ICConnector {

    /**
     * Takes an RxAndroidBle connection object, so this check works on a BLE connection handed in
     * by the caller.
     */
    boolean checkConnection(SdkPhysicalDevice device, ISendDataListener sendDataListener, RxBleConnection rxBleConnection);
    boolean connectDevice(SdkPhysicalDevice device, IHardwareConnectionListener hardwareConnectionListener, boolean autoConnect);
    boolean connectDeviceAndClearCache(SdkPhysicalDevice device, IHardwareConnectionListener hardwareConnectionListener, boolean b);
    /**
     * Takes no device, so it acts on every connection the connector holds and reports no
     * per-device result.
     */
    void disconnectAll(boolean stopBond);
    boolean disconnectDevice(SdkPhysicalDevice device, IBusinessDisconnectionListener businessDisconnectionListener);
    boolean disconnectDeviceAndClearCache(SdkPhysicalDevice device, IBusinessDisconnectionListener businessDisconnectionListener);
    /**
     * Checks a whole set of UUIDs at once: the service, the send and receive characteristics and
     * the write type, and emits a single Boolean.
     */
    Single<Boolean> isCommandExists(SdkPhysicalDevice device, UUID serviceUUID, UUID uuidSend, UUID uuidReceive, UUID writeType);
    boolean isConnected(SdkPhysicalDevice device);
    void listenData(SdkPhysicalDevice device, UUID uuid, IReceiveDataListener receiveDataListener);
    /**
     * Several characteristic UUIDs share one receive listener, so the listener gets data from all
     * of them.
     */
    void listenIndication(SdkPhysicalDevice device, List<UUID> listUuid, IReceiveDataListener receiveDataListener);
    void optimizedSend(SdkPhysicalDevice device, UUID uuidSend, byte[] data, boolean b, ISendDataListener sendDataListener);
    void readGeneralCharacteristic(SdkPhysicalDevice device, UUID uuidSend, IReceiveDataListener receiveDataListener);
    void safeListenData(SdkPhysicalDevice device, UUID uuid, IReceiveDataListener receiveDataListener);
    /**
     * Takes no ConnectivityType; the connector's own transport decides what is scanned, and
     * results are filtered by device type.
     */
    void scanDevices(IListDeviceListener listDeviceListener, List<SdkDeviceType> filterDeviceTypes);
    void sendData(SdkPhysicalDevice device, UUID uuid, byte[] data, boolean withResponse, ISendDataListener sendDataListener);
    /**
     * This and setIgnoreWriteErrors take no device, so the flag applies to the whole connector
     * rather than one connection.
     */
    void setIgnoreInitErrors(boolean ignoreInitErrors);
    void setIgnoreWriteErrors(boolean ignoreWriteErrors);
    void setWriteTypeForCharac(SdkPhysicalDevice device, UUID uuid, boolean withResponse, ISendDataListener sendDataListener);
    boolean stopAllNotifications(SdkPhysicalDevice device);
    void stopScanIfRunning();
    boolean unbond(SdkPhysicalDevice device);
}
