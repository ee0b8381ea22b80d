/*
 * Declares the device-facing layer above ICConnector: connecting, disconnecting, binding, scanning
 * and sending configured commands to an SdkPhysicalDevice. Commands are described by a
 * ConfigCommand plus raw byte parameters, and results go to an IBusinessCommandListener.
 * getConnectorWithType resolves the ICConnector for a ConnectivityType, and the lower-level write
 * and notification methods take that connector as an argument. HardwareConnectionManagerFactory
 * picks the implementation for each device type.
 */
package dec.geo.sdk.hardwarelayer;

import dec.geo.sdk.businesslayer.IBusinessCommandListener;
import dec.geo.sdk.businesslayer.IBusinessDisconnectionListener;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandResponse;
import dec.geo.sdk.generic.callbacks.IListDeviceListener;
import dec.geo.sdk.generic.exceptions.NoSuchConnectorForThisConnectivityTypeException;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.util.List;

import io.reactivex.Single;

public interface IHardwareConnectionManager {
    /**
     * bind, unbind, forceUnbind and isBind work as a group on the same device; only unbind reports
     * a boolean result.
     */
    void bind(SdkPhysicalDevice physicalDevice);
    boolean connectDevice(SdkPhysicalDevice device, IHardwareConnectionListener hardwareConnectionListener, boolean autoConnect);
    boolean disconnect(SdkPhysicalDevice device, IBusinessDisconnectionListener businessDisconnectionListener);
    void disconnectAll(boolean stopBond);
    boolean connectDeviceAndClearCache(SdkPhysicalDevice connectedDevice, IHardwareConnectionListener hardwareConnectionListener, boolean stopScan);
    boolean disconnectAndClearCache(SdkPhysicalDevice physicalDevice, IBusinessDisconnectionListener businessDisconnectionListener);
    void forceUnbind(SdkPhysicalDevice physicalDevice);
    /**
     * Signals a missing connector with a checked exception, so callers must handle that case
     * instead of testing for null.
     */
    ICConnector getConnectorWithType(ConnectivityType connectivityType) throws NoSuchConnectorForThisConnectivityTypeException;
    /**
     * Takes the connector and the expected ConfigCommandResponse from the caller, so the connector
     * must already be resolved, for example through getConnectorWithType.
     */
    boolean initNotification( SdkPhysicalDevice currentDevice, ICConnector connector, ConfigCommandResponse commandResponses, IBusinessCommandListener businessCommandListener);
    boolean isBind(SdkPhysicalDevice physicalDevice);
    /**
     * Works at the ConfigCommand level, where ICConnector.isCommandExists takes raw service and
     * characteristic UUIDs.
     */
    Single<Boolean> isCommandExists(SdkPhysicalDevice currentDevice, ConfigCommand commands);
    /**
     * The only method here that takes an SdkGenericDevice instead of an SdkPhysicalDevice.
     */
    boolean isConnected(SdkGenericDevice sdkGenericDevice);
    void optimizedSend(SdkPhysicalDevice device, ConfigCommand command, byte[] params, IBusinessCommandListener businessCommandListener);
    /**
     * Like writeOnCharacteristic, the caller supplies the connector and the bytes that are already
     * built, not a ConfigCommand's raw params.
     */
    void optimizedWriteOnCharacteristic(ConfigCommand command, ICConnector connector, SdkPhysicalDevice currentDevice, byte[] byteToWrite, boolean b, IBusinessCommandListener businessCommandListener);
    /**
     * Unlike ICConnector.scanDevices, the caller picks the transport through connectionType, and
     * the boolean result reports the outcome.
     */
    boolean scanDevices(ConnectivityType connectionType, List<SdkDeviceType> filter, IListDeviceListener listDeviceListener);
    void sendReadCommand(SdkPhysicalDevice currentDevice, ConfigCommand commands, byte[] params, IBusinessCommandListener commandListener);
    /**
     * Combines a write with notification setup in one call, where initNotification alone only sets
     * up notifications.
     */
    void sendWriteAndInitNotificationCommand(SdkPhysicalDevice currentDevice, ConfigCommand commands, byte[] params, IBusinessCommandListener commandListener);
    void sendWriteCommand(SdkPhysicalDevice currentDevice, ConfigCommand commands, byte[] params, IBusinessCommandListener commandListener);
    void stopAllNotifications(SdkPhysicalDevice currentDevice, IBusinessCommandListener businessCommandListener);
    void stopScan();
    boolean unbind(SdkPhysicalDevice physicalDevice);
    void writeOnCharacteristic(ConfigCommand command, ICConnector connector, SdkPhysicalDevice currentDevice, byte[] byteToWrite, boolean b, IBusinessCommandListener businessCommandListener);
}
