/*
 * Routes device operations from the business layer (connect, disconnect, scan, read, write and
 * notification subscription) to a connector chosen by the device's connectivity type. Each
 * operation first resolves its connector through getConnectorWithType, which creates it on first
 * use and caches it under the type's ordinal; BLE is the only type that switch can create. Boolean
 * operations log any exception and return false, while command operations report results and
 * failures through IBusinessCommandListener callbacks. For write commands, a notification
 * subscription on the response characteristic is set up before the frame is written, and when no
 * reply is awaited the send listener reports a fixed hex end frame instead.
 */
package dec.geo.sdk.hardwarelayer.geonaute;

import android.util.SparseArray;

import dec.geo.sdk.businesslayer.IBusinessCommandListener;
import dec.geo.sdk.businesslayer.IBusinessDisconnectionListener;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandRequest;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandResponse;
import dec.geo.sdk.generic.callbacks.IListDeviceListener;
import dec.geo.sdk.generic.callbacks.IReceiveDataListener;
import dec.geo.sdk.generic.callbacks.ISendDataListener;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.generic.exceptions.NoSuchConnectorForThisConnectivityTypeException;
import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.ICConnector;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionListener;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionManager;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.hardwarelayer.bluetoothble.BLEConnector;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.SdkConfig;
import io.reactivex.Single;

/**
 * Hardware connection manager Gère toutes les connexions de cet appli
 */
public class HardwareConnectionManager
        implements IHardwareConnectionManager {
    public static final String TAG = "HardwareConnectionManager";

    /**
     * Created by the first getInstance call and then kept, so every caller of getInstance shares
     * one connector cache.
     */
    private static HardwareConnectionManager instanceHardwareConnectionManager;
    /**
     * Keyed by ConnectivityType.ordinal(). Only getConnectorWithType adds entries, so the array
     * starts empty and holds only connectors that some operation has already asked for.
     */
    private SparseArray<ICConnector> listConnectors = new SparseArray<>();

    /**
     * Returns the shared instance and creates it only when none exists yet, so repeated calls
     * return the same object.
     */
    public static HardwareConnectionManager getInstance() {
        if (instanceHardwareConnectionManager == null) {
            instanceHardwareConnectionManager = new HardwareConnectionManager();
        }
        return instanceHardwareConnectionManager;
    }

    /**
     * Connect the device to be able to communicate with it
     */
    @Override
    public boolean connectDevice(final SdkPhysicalDevice device,
                                 final IHardwareConnectionListener hardwareConnectionListener,
                                 final boolean ignoreOnAndOffBleErrors) {
        // Any exception is caught and logged, including
        // NoSuchConnectorForThisConnectivityTypeException and anything the connector throws, and
        // the method then returns false. A true result only means connector.connectDevice returned
        // without throwing.
        try {
            final ICConnector connector = getConnectorWithType(
                    device.getConnectivityType());
            connector.connectDevice(device, hardwareConnectionListener,
                    ignoreOnAndOffBleErrors);
            return true;
        } catch (final Exception e) {
            SdkLog.e("ERROR", "connectDevice issue : ", e);
        }
        return false;
    }

    @Override
    public boolean connectDeviceAndClearCache(
            final SdkPhysicalDevice device,
            final IHardwareConnectionListener hardwareConnectionListener,
            final boolean ignoreOnAndOffBleErrors) {
        // Works like connectDevice, but delegates to the connector's cache-clearing variant. It
        // has the same rule: false on any exception, true once the call is handed over.
        try {
            final ICConnector connector = getConnectorWithType(
                    device.getConnectivityType());
            connector.connectDeviceAndClearCache(device,
                    hardwareConnectionListener, ignoreOnAndOffBleErrors);
            return true;
        } catch (final Exception e) {
            SdkLog.e("ERROR", "connectDevice issue : ", e);
        }
        return false;
    }

    @Override
    public boolean disconnect(final SdkPhysicalDevice deviceDescription,
                              final IBusinessDisconnectionListener businessDisconnectionListener) {
        // Resolves the connector from the device's own connectivity type. The disconnection result
        // is passed to businessDisconnectionListener by the connector, and this method returns
        // false only when resolving or delegating throws.
        try {
            final ICConnector connector = getConnectorWithType(
                    deviceDescription.getConnectivityType());
            SdkLog.d(TAG,
                    "LOG : disconnect , hwconnectionmanager");
            connector.disconnectDevice(deviceDescription,
                    businessDisconnectionListener);
            return true;
        } catch (final Exception e) {
            SdkLog.e("ERROR", "disconnect issue : ", e);
        }
        return false;
    }

    @Override
    public void disconnectAll(boolean destroyScannerLeCallback) {
        // Goes only through connectors already created, so if none has been requested yet this
        // does nothing. There is no try/catch, so an exception from one connector stops the loop
        // and leaves later connectors untouched.
        if (listConnectors != null) {
            int nb = listConnectors.size();
            for (int i = 0; i < nb; i++) {
                // keyAt(i) gives the ordinal key stored at index i. Looking it up again with get
                // returns that slot's connector.
                int connectivityTypeIndex = listConnectors.keyAt(i);
                listConnectors.get(connectivityTypeIndex)
                        .disconnectAll(destroyScannerLeCallback);
            }
        }
    }

    @Override
    public boolean disconnectAndClearCache(final SdkPhysicalDevice deviceDescription,
                                           final IBusinessDisconnectionListener businessDisconnectionListener) {
        // Same flow as disconnect, but it calls the connector's cache-clearing disconnect. It
        // returns false only when an exception is thrown.
        try {
            final ICConnector connector = getConnectorWithType(
                    deviceDescription.getConnectivityType());
            // On appelle ici la déconnexion avec la suppression du cache
            SdkLog.d(TAG,
                    "LOG : disconnect and clear cache, hwconnectionmanager");

            connector.disconnectDeviceAndClearCache(deviceDescription,
                    businessDisconnectionListener);
            return true;
        } catch (final Exception e) {
            SdkLog.e("ERROR", "disconnect issue : ", e);
        }
        return false;
    }


    @Override
    public ICConnector getConnectorWithType(
            final ConnectivityType connectivityType)
            throws NoSuchConnectorForThisConnectivityTypeException {
        // Cache lookup by ordinal. Example: on the first call with BLE, get returns null, the
        // switch builds the BLE connector from SdkConfig's context and stores it, and any later
        // BLE call returns that cached connector straight away. For any other type the default
        // branch leaves connector null, so the check below throws.
        ICConnector connector = listConnectors.get(connectivityType.ordinal());
        if (connector == null) {
            // si le connecteur n'existe pas encore, il faut l'initialiser ..
            switch (connectivityType) {
                case BLE:
                    connector = BLEConnector.getInstance(SdkConfig.getContext());
                    listConnectors.put(connectivityType.ordinal(), connector);
                    break;
                default:
                    break;
            }
        }
        // Reached with null only for types the switch cannot build. Callers rely on this exception
        // rather than a null return.
        if (connector == null) {
            throw new NoSuchConnectorForThisConnectivityTypeException(
                    connectivityType);
        }
        return connector;
    }

    /**
     * Indique si l'on doit effectuer une souscription aux notifications On voit
     * si l'on doit attendre des trames en retour
     */
    @Override
    public boolean initNotification(
            final SdkPhysicalDevice deviceDescription,
            final ICConnector connector,
            final ConfigCommandResponse responseFromDevice,
            final IBusinessCommandListener businessCommandListener) {
        // Registers a listener only when the response defines a characteristic and waitForResponse
        // is true, and the return value reports whether that happened. A malformed characteristic
        // string makes UUID.fromString throw, and that exception is not caught here.
        SdkLog.d(TAG, "SendCommand step 3.");
        boolean result = false;
        final String characteristic = responseFromDevice.getCharacteristic();
        final boolean waitForResponse = responseFromDevice.getWaitForResponse();
        if (characteristic != null && waitForResponse) {
            final UUID uuid = UUID.fromString(characteristic);

            final IReceiveDataListener receiveDataListener = new IReceiveDataListener() {
                @Override
                public void onError(final CustomException customException) {
                    SdkLog.e(TAG, "receive data listener error : "
                            + customException.getErrorCode());
                }

                @Override
                public void onReceivedData(final byte[] data) {
                    SdkLog.d(TAG,
                            "receive data listener - DATA OK - "
                                    + BytesStringUtils
                                    .byteArrayToHexString(data, true));
                    if (responseFromDevice.getDescriptor() == null) {
                        businessCommandListener.onFinished(BytesStringUtils
                                .byteArrayToHexString(data, true));
                    }
                }
            };
            // Set before listenData so that the flag is already in effect for this subscription.
            connector.setIgnoreInitErrors(
                    responseFromDevice.isIgnoreInitErrors());
            connector.listenData(deviceDescription, uuid, receiveDataListener);

            result = true;
        }
        return result;
    }

    @Override
    public Single<Boolean> isCommandExists(final SdkPhysicalDevice deviceDescription,
                                        final ConfigCommand command) {
        // Single.create defers all work until someone subscribes. A missing connector or a
        // malformed UUID in any of the four strings is caught and emitted as an error.
        return Single.create(
                emitter -> {
                    try {
                        final ICConnector connector = getConnectorWithType(
                                deviceDescription.getConnectivityType());
                        // Arguments go in a fixed order: request service, request characteristic,
                        // response service, response characteristic. Swapping them would check the
                        // wrong pair.
                        connector.isCommandExists(deviceDescription,
                                UUID.fromString(
                                        command.getRequest().getService()),
                                UUID.fromString(command.getRequest()
                                        .getCharacteristic()),
                                UUID.fromString(
                                        command.getResponse().getService()),
                                UUID.fromString(command.getResponse()
                                        .getCharacteristic()))
                                .subscribe(
                                        cmdExists -> {
                                            if (cmdExists) {
                                                SdkLog.d(TAG,
                                                        "Command "
                                                                + command
                                                                .getIdentifier()
                                                                + " exists");
                                            } else {
                                                SdkLog.d(TAG,
                                                        "Command "
                                                                + command
                                                                .getIdentifier()
                                                                + " not exists");
                                            }
                                            // The result is emitted only from the inner
                                            // subscription; an error from the connector's source
                                            // is forwarded to this emitter.
                                            emitter.onSuccess(cmdExists);
                                        }, emitter::onError);
                    } catch (final Exception e) {
                        emitter.onError(e);
                    }
                });
    }

    /**
     * Permet de savoir si le device est connecté ou non
     */
    @Override
    public boolean isConnected(final SdkGenericDevice genericDevice) {
        // A missing connector or any thrown exception yields false, so callers cannot tell "not
        // connected" apart from "could not check".
        try {
            final SdkPhysicalDevice deviceDescription = genericDevice
                    .getPhysicalDeviceDescription();
            final ICConnector connector = getConnectorWithType(
                    deviceDescription.getConnectivityType());
            return connector.isConnected(deviceDescription);
        } catch (final Exception e) {
            SdkLog.e("ERROR", "isconnected issue", e);
        }
        return false;
    }

    @Override
    public void optimizedSend(SdkPhysicalDevice deviceDescription, ConfigCommand command, byte[] frameToSend, IBusinessCommandListener businessCommandListener) {
        // When no connector is found, onError is called twice: first with the no-connector error
        // in the catch, then with the disconnected error below, because result stays false.
        SdkLog.d(TAG, "optimized SendCommand step 3.");
        boolean result = false;
        ICConnector connector = null;
        try {
            connector = getConnectorWithType(deviceDescription.getConnectivityType());
        } catch (final NoSuchConnectorForThisConnectivityTypeException e) {
            SdkLog.e(TAG,
                    "NO CONNECTOR FOUND FOR THE INDICATED CONNECTIVITY",
                    e);
            businessCommandListener.onError(
                    new CustomException(
                            SdkError.SDKERROR_NO_CONNECTOR_FOUND_FOR_THE_INDICATED_CONNECTIVITY,
                            DeviceType.GEN,
                            "optimizedSend - NO CONNECTOR FOUND FOR THE INDICATED CONNECTIVITY"
                                    + e.getMessage(), e.getStackTrace()));
        }
        final ConfigCommandResponse responseFromDevice = command.getResponse();
        final ConfigCommandRequest commandToSend = command.getRequest();
        // result becomes true only with a connector and a connected device. Otherwise the listener
        // gets a single disconnected error.
        if (connector != null) {
            if (connector.isConnected(deviceDescription)) {
                // Passes waitForConf as false, and no notification subscription is made here,
                // unlike sendWriteCommand. Completion therefore comes from the send listener's end
                // frame or from a subscription made earlier.
                optimizedWriteOnCharacteristic(command, connector, deviceDescription,
                        frameToSend, false,
                        businessCommandListener);
                result = true;
            }
        }
        if (!result) {
            businessCommandListener.onError(
                    new CustomException(
                            SdkError.SDKERROR_DISCONNECTED_FROM_DEVICE,
                            DeviceType.GEN,
                            "optimizedSend - disconnected from the device"
                            , null));
        }
    }

    @Override
    public void optimizedWriteOnCharacteristic(ConfigCommand command, ICConnector connector, SdkPhysicalDevice deviceDescription, byte[] frameToSend, boolean waitForConf, IBusinessCommandListener businessCommandListener) {
        // Has the same completion rules as writeOnCharacteristic, but hands the frame to
        // connector.optimizedSend instead of sendData.
        SdkLog.d(TAG, "optimized write on charac:");
        final ConfigCommandResponse responseFromDevice = command
                .getResponse();
        final ConfigCommandRequest commandToSend = command
                .getRequest();
        final String responsecharac = responseFromDevice.getCharacteristic();
        final boolean waitForResponse = responseFromDevice.getWaitForResponse();

        final UUID commandUuid = UUID
                .fromString(commandToSend.getCharacteristic());

        final ISendDataListener sendDataListener = new ISendDataListener() {
            @Override
            public void onDataSent() {
                SdkLog.d(TAG,
                        "optimized send data listener - data sent OK");
                // The end frame is reported unless a response characteristic exists and
                // waitForResponse is true. Example: characteristic set and wait true gives no
                // onFinished here; characteristic null and wait true reports the end frame once
                // the data is sent.
                if (!(responsecharac != null && waitForResponse)) {
                    SdkLog.d(TAG,
                            "optimized send an end frame up");
                    businessCommandListener.onFinished(
                            "ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff");
                }
            }

            @Override
            public void onError(final CustomException customException) {
                SdkLog.e(TAG, "optimized send data listener error - data sent NOK : "
                        + customException.getErrorCode());
                // Overwrites the connector's error type with SDKERROR_SEND_WRITE_COMMAND before
                // forwarding, so callers always see that type for send failures. The original code
                // is kept only in the log.
                customException
                        .setErrorType(SdkError.SDKERROR_SEND_WRITE_COMMAND);
                businessCommandListener.onError(customException);
            }
        };
        // Applied to the connector before sending, so that the request's ignore-write-errors
        // setting governs this send.
        connector.setIgnoreWriteErrors(
                commandToSend.isIgnoreWriteErrors());
        connector.optimizedSend(deviceDescription, commandUuid, frameToSend,
                waitForConf, sendDataListener);
    }


    @Override
    public boolean scanDevices(final ConnectivityType connectivityType,
                               List<SdkDeviceType> deviceTypeRefs,
                               final IListDeviceListener listDeviceListener) {
        // Note that the connector takes the listener first and the device types second, the
        // reverse of this method's parameters. It returns false when the connector is missing or
        // the scan call throws.
        try {
            final ICConnector connector = getConnectorWithType(
                    connectivityType);
            connector.scanDevices(listDeviceListener,
                          deviceTypeRefs);
            return true;
        } catch (Exception e) {
            SdkLog.e("ERROR", "listDevices issue : ", e);
        }
        return false;
    }

    @Override
    public void sendReadCommand(
            final SdkPhysicalDevice deviceDescription,
            final ConfigCommand command, final byte[] frameToSend,
            final IBusinessCommandListener businessCommandListener) {
        // Reads the request characteristic, not the response one, and returns the value as hex
        // through onFinished. A missing connector gives two onError calls, first no-connector and
        // then disconnected, as in optimizedSend.
        SdkLog.d(TAG, "SendCommand step 3.");
        boolean result = false;
        ICConnector connector = null;
        try {
            connector = getConnectorWithType(
                    deviceDescription.getConnectivityType());
        } catch (final NoSuchConnectorForThisConnectivityTypeException e) {
            SdkLog.e(TAG,
                    "NO CONNECTOR FOUND FOR THE INDICATED CONNECTIVITY",
                    e);
            businessCommandListener.onError(
                    new CustomException(
                            SdkError.SDKERROR_NO_CONNECTOR_FOUND_FOR_THE_INDICATED_CONNECTIVITY,
                            DeviceType.GEN,
                            "NO CONNECTOR FOUND FOR THE INDICATED CONNECTIVITY"
                                    + e.getMessage(), null));
        }
        if (connector != null) {
            if (connector.isConnected(deviceDescription)) {
                final ConfigCommandRequest commandToSend = command
                        .getRequest();
                final UUID commandUuid = UUID
                        .fromString(commandToSend.getCharacteristic());
                connector.readGeneralCharacteristic(deviceDescription,
                        commandUuid, new IReceiveDataListener() {
                            @Override
                            public void onError(
                                    CustomException customException) {
                                // Timeouts are turned into onTimeOut, so callers can retry or
                                // react to them apart from other failures. Every other error type
                                // is forwarded unchanged to onError.
                                switch (customException.getErrorType()) {
                                    case SDKERROR_TIMEOUT:
                                        businessCommandListener.onTimeOut();
                                        break;
                                    default:
                                        businessCommandListener.onError(customException);
                                        break;
                                }
                            }

                            @Override
                            public void onReceivedData(final byte[] data) {
                                final String dataStr = BytesStringUtils
                                        .byteArrayToHexString(data, true);
                                SdkLog.d(TAG, "read ok : " + dataStr);
                                businessCommandListener.onFinished(BytesStringUtils
                                        .byteArrayToHexString(data, true));
                            }
                        });
                // Marks the read as started. The outcome arrives later through one of the
                // callbacks above, so only a missing connector or a disconnected device reaches
                // the error branch below.
                result = true;
            }
        }
        if (!result) {
            businessCommandListener.onError(
                    new CustomException(
                            SdkError.SDKERROR_DISCONNECTED_FROM_DEVICE,
                            DeviceType.GEN, "sendReadCommand disconnected from the device"
                            , null));
        }
    }

    /**
     * Réaliser un envoi d'écriture sur un device et/ou initialiser une
     * souscription aux notifications d'un device.
     */
    @Override
    public void sendWriteAndInitNotificationCommand(
            final SdkPhysicalDevice deviceDescription,
            final ConfigCommand command, final byte[] frameToSend,
            final IBusinessCommandListener businessCommandListener) {
        // Subscribes to indications on one or more characteristics, then writes the frame only if
        // exactly one characteristic was chosen. A missing connector again gives a no-connector
        // error followed by a disconnected error.
        SdkLog.d(TAG, "SendCommand step 3.");
        boolean result = false;
        ICConnector connector = null;
        try {
            connector = getConnectorWithType(
                    deviceDescription.getConnectivityType());
        } catch (final NoSuchConnectorForThisConnectivityTypeException e) {
            SdkLog.e(TAG,
                    "NO CONNECTOR FOUND FOR THE INDICATED CONNECTIVITY",
                    e);
            businessCommandListener.onError(
                    new CustomException(
                            SdkError.SDKERROR_NO_CONNECTOR_FOUND_FOR_THE_INDICATED_CONNECTIVITY,
                            DeviceType.GEN,
                            "sendWriteAndInitNotificationCommand - NO CONNECTOR FOUND FOR THE INDICATED CONNECTIVITY"
                                    + e.getMessage(), e.getStackTrace()));
        }

        if (connector != null) {
            if (connector.isConnected(deviceDescription)) {
                final ConfigCommandRequest commandToSend = command
                        .getRequest();
                List<UUID> commandUuidList = new ArrayList<>();

                // Prefers the single characteristic. If parsing it throws for any reason, the list
                // is rebuilt from getCharacteristics(). Example: a valid single UUID gives a list
                // of size 1, so the frame is sent; a failing single value with three array entries
                // subscribes to all three and sends nothing.
                try {
                    commandUuidList.add(UUID.fromString(commandToSend.getCharacteristic()));
                } catch (Exception e) {
                    // Exceptions from this fallback, such as a null array or a malformed entry,
                    // are not caught and leave the method.
                    String[] characs = commandToSend.getCharacteristics();
                    for (int i = 0; i < characs.length; i++) {
                        commandUuidList.add(UUID.fromString(characs[i]));
                    }
                }
                // Registered before any frame is written, so a reply to the write finds a listener
                // in place. Received data becomes onFinished only when the response has no
                // descriptor, and receive errors are only logged.
                connector.listenIndication(deviceDescription,
                        commandUuidList, new IReceiveDataListener() {
                            @Override
                            public void onError(
                                    final CustomException customException) {
                                SdkLog.e(TAG,
                                        "receive data listener error : "
                                                + customException.getErrorCode());
                            }

                            @Override
                            public void onReceivedData(final byte[] data) {
                                SdkLog.d(TAG,
                                        "send write and init data listener - DATA OK - "
                                                + BytesStringUtils
                                                .byteArrayToHexString(data, true));
                                if (command.getResponse().getDescriptor() == null) {
                                    businessCommandListener.onFinished(BytesStringUtils
                                            .byteArrayToHexString(data, true));
                                }

                            }
                        });
                // L'enregistrement de la callBack est prêt, on va pouvoir envoyer la trame si elle existe
                final ISendDataListener sendDataListener = new ISendDataListener() {
                    // Only logs: in this flow completion comes from indication data, not from the
                    // send confirmation. A successful send therefore never calls onFinished by
                    // itself.
                    @Override
                    public void onDataSent() {
                        SdkLog.d(TAG,
                                "send data listener - data sent OK");
                    }

                    // Replaces the connector's exception with a new SDKERROR_SEND_WRITE_COMMAND
                    // error, so its error code survives only in the log line above.
                    @Override
                    public void onError(final CustomException customException) {
                        SdkLog.e(TAG,
                                "optimized send data listener error - data sent NOK : "
                                        + customException.getErrorCode());
                        businessCommandListener.onError(new CustomException(
                                SdkError.SDKERROR_SEND_WRITE_COMMAND,
                                DeviceType.GEN,
                                "optimized send data listener error - data sent NOK : "
                                , null));
                    }
                };
                // La trame n'est envoyée que si une seule caractéristique est ciblée
                if (commandUuidList.size() == 1) {
                    SdkLog.d(TAG,
                            "FrameToSend" + frameToSend);
                    // Uses waitForConf true and targets the one subscribed characteristic, so the
                    // frame goes to the same UUID that is being listened on.
                    connector.sendData(deviceDescription,
                            commandUuidList.get(0), frameToSend, true, sendDataListener);
                }
                // Set even when no frame was sent in the several-characteristic case, so that case
                // counts as success and does not produce a disconnected error.
                result = true;
            }
        }
        if (!result) {
            businessCommandListener.onError(
                    new CustomException(
                            SdkError.SDKERROR_DISCONNECTED_FROM_DEVICE,
                            DeviceType.GEN,
                            "sendWriteAndInitNotificationCommand - disconnected from the device", null));
        }
    }

    /**
     * With confirmation, it subscribes through initNotification and then writes with waitForConf
     * true; without confirmation, it only writes with waitForConf false. A missing connector also
     * leads to the disconnected error below, because result stays false.
     */
    @Override
    public void sendWriteCommand(SdkPhysicalDevice deviceDescription, ConfigCommand command, byte[] frameToSend, IBusinessCommandListener businessCommandListener) {
        ICConnector connector = null;
        try {
            connector = getConnectorWithType(
                    deviceDescription.getConnectivityType());
        } catch (final NoSuchConnectorForThisConnectivityTypeException e) {
            SdkLog.e(TAG,
                    "NO CONNECTOR FOUND FOR THE INDICATED CONNECTIVITY",
                    e);
            businessCommandListener.onError(
                    new CustomException(
                            SdkError.SDKERROR_NO_CONNECTOR_FOUND_FOR_THE_INDICATED_CONNECTIVITY,
                            DeviceType.GEN,
                            "sendWriteCommand - NO CONNECTOR FOUND FOR THE INDICATED CONNECTIVITY"
                                    + e.getMessage(), e.getStackTrace()));
        }
        final ConfigCommandResponse responseFromDevice = command.getResponse();
        final ConfigCommandRequest commandToSend = command.getRequest();
        boolean result = false;
        if (connector != null) {
            if (connector.isConnected(deviceDescription)) {
                result = true;
                if (!commandToSend.isWriteWOConfirmation()) {
                    // initNotification subscribes exactly when the response characteristic is set
                    // and waitForResponse is true. writeOnCharacteristic reports the end frame
                    // exactly in the opposite case, so in this branch only one of the two paths
                    // completes the command.
                    initNotification(deviceDescription, connector,
                            responseFromDevice, businessCommandListener);
                    writeOnCharacteristic(command, connector, deviceDescription,
                            frameToSend, true,
                            businessCommandListener);
                } else {
                    writeOnCharacteristic(command, connector, deviceDescription,
                            frameToSend, false,
                            businessCommandListener);
                }
            }
        }
        if (!result) {
            businessCommandListener.onError(
                    new CustomException(
                            SdkError.SDKERROR_DISCONNECTED_FROM_DEVICE,
                            DeviceType.GEN,
                            "sendWriteCommand - disconnected from the device"
                            , null));
        }
    }

    @Override
    public void stopAllNotifications(final SdkPhysicalDevice deviceDescription,
                                     final IBusinessCommandListener businessCommandListener) {
        ICConnector connector = null;
        try {
            connector = getConnectorWithType(
                    deviceDescription.getConnectivityType());
        } catch (final NoSuchConnectorForThisConnectivityTypeException e) {
            SdkLog.e(TAG,
                    "NO CONNECTOR FOUND FOR THE INDICATED CONNECTIVITY",
                    e);
            businessCommandListener.onError(
                    new CustomException(
                            SdkError.SDKERROR_NO_CONNECTOR_FOUND_FOR_THE_INDICATED_CONNECTIVITY,
                            DeviceType.GEN,
                            "stopAllNotifications - NO CONNECTOR FOUND FOR THE INDICATED CONNECTIVITY"
                                    + e.getMessage(), e.getStackTrace()));
        }
        // A missing connector or a disconnected device both take the else branch. After a
        // no-connector error, the listener therefore also gets onFinished with the "no need"
        // message.
        if (connector != null && connector.isConnected(deviceDescription)) {
            // The connector's boolean result decides the outcome: true reports success text, and
            // false reports an SDKERROR_BLUETOOTH error.
            if (connector.stopAllNotifications(deviceDescription)) {
                businessCommandListener
                        .onFinished("Notifications disabled");
            } else {
                businessCommandListener
                        .onError(new CustomException(
                                SdkError.SDKERROR_BLUETOOTH,
                                DeviceType.GEN,
                                "stopAllNotifications error"
                                , null));
            }
        } else {
            businessCommandListener.onFinished(
                    "Device disconnect, no need to disable notifications.");
        }
    }

    @Override
    public void stopScan() {
        try {
            // Always targets the BLE connector, whatever connectivity types were scanned.
            // Requesting it here creates the connector if none exists yet.
            final ICConnector connector = getConnectorWithType(
                    ConnectivityType.BLE);
            connector.stopScanIfRunning();
        } catch (Exception e) {
            SdkLog.e("ERROR", "listDevices issue : ", e);
        }
    }

    @Override
    public boolean unbind(final SdkPhysicalDevice deviceDescription) {
        try {
            // Delegates to the connector's unbond and returns its result. It returns false when
            // the connector is missing or the call throws.
            final ICConnector connector = getConnectorWithType(
                    deviceDescription.getConnectivityType());
            SdkLog.d(TAG,
                    "LOG : disconnect and clear cache, hwconnectionmanager");
            return connector.unbond(deviceDescription);
        } catch (final Exception e) {
            SdkLog.e("ERROR", "unbond issue : ", e);
        }
        return false;
    }

    @Override
    public void bind(SdkPhysicalDevice deviceDescription) {

    }

    @Override
    public boolean isBind(SdkPhysicalDevice deviceDescription) {
        return false;
    }

    @Override
    public void forceUnbind(SdkPhysicalDevice deviceDescription) {

    }

    @Override
    public void writeOnCharacteristic(final ConfigCommand configCommand,
                                      final ICConnector connector,
                                      final SdkPhysicalDevice deviceDescription,
                                      final byte[] frameToSend,
                                      final boolean waitForConf,
                                      final IBusinessCommandListener businessCommandListener) {
        // Used by sendWriteCommand. The caller chooses waitForConf, true when a confirmation is
        // expected and false for writes without confirmation.
        final ConfigCommandResponse responseFromDevice = configCommand
                .getResponse();
        final ConfigCommandRequest commandToSend = configCommand
                .getRequest();
        final String responsecharac = responseFromDevice.getCharacteristic();
        final boolean waitForResponse = responseFromDevice.getWaitForResponse();

        final UUID commandUuid = UUID
                .fromString(commandToSend.getCharacteristic());

        final ISendDataListener sendDataListener = new ISendDataListener() {
            @Override
            public void onDataSent() {
                SdkLog.d(TAG,
                        "send data listener - data sent OK");
                // Reports the fixed end frame once the write succeeds, unless a response
                // characteristic exists and waitForResponse is true. In that case completion is
                // left to the notification listener that initNotification set up.
                if (!(responsecharac != null && waitForResponse)) {
                    SdkLog.d(TAG,
                            "send an end frame up");
                    businessCommandListener.onFinished(
                            "ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff ff");
                }
            }

            @Override
            public void onError(final CustomException customException) {
                SdkLog.e(TAG, "optimized send data listener error - data sent NOK : "
                        + customException.getErrorCode());
                // Forces SDKERROR_SEND_WRITE_COMMAND on the connector's exception before
                // forwarding, as in optimizedWriteOnCharacteristic.
                customException
                        .setErrorType(SdkError.SDKERROR_SEND_WRITE_COMMAND);
                businessCommandListener.onError(customException);
            }
        };
        // Set before sendData so that the request's ignore-write-errors setting applies to this
        // write.
        connector.setIgnoreWriteErrors(
                commandToSend.isIgnoreWriteErrors());
        connector.sendData(deviceDescription, commandUuid, frameToSend,
                waitForConf, sendDataListener);
    }

}
