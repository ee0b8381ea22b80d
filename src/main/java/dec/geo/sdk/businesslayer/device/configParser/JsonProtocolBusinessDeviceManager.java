/*
 * Singleton manager for devices that use the JSON protocol, built on the base device manager.
 * Connecting goes through the hardware manager. Once the link is up, it builds a business device
 * and a generic SDK device, loads that type's config and sets the protocol config from the
 * firmware version. Only when parsing succeeds does it store the device in the connected map and
 * report it as connected. A hardware connection error triggers a disconnect, then a reconnect
 * through this same method up to the retry limit, with a delay for one scale type. Scanning reads
 * the connectivity type from the device config instead of assuming BLE.
 */
package dec.geo.sdk.businesslayer.device.configParser;

import dec.geo.sdk.businesslayer.config.ConfigManager;
import dec.geo.sdk.businesslayer.config.data.ConfigDevice;
import dec.geo.sdk.businesslayer.config.data.IConfigListener;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.businesslayer.device.BuisinessDeviceManager;
import dec.geo.sdk.businesslayer.device.impl.BDeviceFactory;
import dec.geo.sdk.generic.callbacks.IConnectionListener;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionListener;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.methods.ISdkScanDeviceListener;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;

/**
 * Class extending BuisinessDeviceManager specifically for the new Json Protocol
 */
public class JsonProtocolBusinessDeviceManager extends BuisinessDeviceManager {

    // Device manager instance  of the class (static variable)
    private static JsonProtocolBusinessDeviceManager mInstance;

    /**
     * Public static TAG string
     */
    public static final String TAG = JsonProtocolBusinessDeviceManager.class.getSimpleName();

    /**
     * Private, so instances come only through getInstance.
     */
    private JsonProtocolBusinessDeviceManager(SdkDeviceType type) {
        super(type);
    }

    /**
     * Static getInstance method instantiating private device manager variable
     *
     * @return An instance to new Json Protocol BusinessDeviceManager instance
     */
    public static JsonProtocolBusinessDeviceManager getInstance(SdkDeviceType type) {
        // Only the first call's type reaches the constructor and so chooses the hardware manager.
        // Later calls return that same instance whatever type they pass.
        if (mInstance == null) {
            mInstance = new JsonProtocolBusinessDeviceManager(type);
        }

        return mInstance;
    }

    @Override
    public boolean connectDevice(final SdkPhysicalDevice device, final IConnectionListener callback, boolean connecting) {
        final SdkDeviceType deviceType = device.getDeviceType();

        switch (deviceType) {
            default:
                break;
        }

        // The hardware callbacks below can run after this method returns; the boolean returned
        // here is only the hardware manager's answer to the connect request.
        boolean connState = halConnectionManager.connectDevice(device, new IHardwareConnectionListener() {
            @Override
            public void onConnected(SdkPhysicalDevice device) {
                // A successful link clears the shared retry counter, so a later failure counts
                // retries from zero again.
                retryNumber = 0;
                // A null from the factory means no business device was built for this type. The
                // caller then gets a factory error instead of a device.
                BuisinessDevice bDevice = BDeviceFactory.getDevice(device.getDeviceType());
                if (bDevice != null) {
                    final SdkGenericDevice sdkGenericDevice = new SdkGenericDevice(bDevice);
                    sdkGenericDevice.setPhysicalDeviceDescription(device);

                    try {

                        // A null config, or any exception thrown while building the devices or
                        // config, ends as an error on the caller's listener. Nothing in these
                        // paths disconnects the device.
                        ConfigDevice configDevice = ConfigManager.getInstance().buildConfigDevice(device.getDeviceType());
                        if (configDevice != null) {
                            sdkGenericDevice.bDevice.setConfigDevice(configDevice);

                            // fixed firmware version used to select the protocol config
                            sdkGenericDevice.bDevice.setFirmwareVersion(101);

                            // parseInt throws NumberFormatException on a non-numeric string, and
                            // the catch below turns that into a build error.
                            String firmwareVersion = sdkGenericDevice.bDevice.getFirmwareVersion();
                            ConfigManager.getInstance().setDeviceProtocolConfig(Integer.parseInt(firmwareVersion), configDevice, new IConfigListener() {

                                @Override
                                public void onParseError(SdkError code, String details) {
                                    callback.onError(new CustomException(SdkError.SDKERROR_CONFIG_PARSER, DeviceType.GEN, details, null));
                                }

                                @Override
                                public void onParseSuccess() {
                                    // The device becomes visible in the connected map only here,
                                    // after the config has parsed, keyed by MAC address. The base
                                    // disconnect removes it by the address the hardware layer
                                    // reports.
                                    getConnectedDevices().put(device.getMacAddress(), sdkGenericDevice);
                                    callback.onConnected(sdkGenericDevice);
                                }
                            });
                        } else {
                            SdkLog.e(TAG, "The buildConfigDevice method called at scan time \"may\" have done something nasty as it returned " +
                                    "a null ConfigDevice object");
                            callback.onError(new CustomException(SdkError.SDKERROR_CONFIG_PARSER, DeviceType.GEN, "connectDevice onConnected configDevice==null ", null));
                        }
                    } catch (Exception e) {
                        SdkLog.e(TAG, "generic device wasn't built properly", e);
                        callback.onError(new CustomException(SdkError.SDKERROR_GENERIC_DEVICE_NOT_BUILT, DeviceType.GEN, "connectDevice - generic device wasn't built properly", null));
                    }
                } else {
                    callback.onError(new CustomException(SdkError.SDKERROR_SCAN_MATCHBUTCANNOTCREATEFACTORY, DeviceType.GEN, "connectDevice bDevice==null", null));
                }
            }

            @Override
            public void onDisconnected() {
                callback.onDisconnected();
            }

            @Override
            public void onAlreadyConnected(SdkPhysicalDevice device) {
                // Looks up the stored generic device by MAC address. If an earlier connection
                // never reached parse success, the map has no entry and the listener receives
                // null.
                callback.onAlreadyConnected(getConnectedDevices().get(device.getMacAddress()));
            }

            @Override
            public void onDisconnecting() {
                callback.onDisconnecting();
            }

            @Override
            public void onConnecting() {
                callback.onConnecting();
            }

            @Override
            public void onError(CustomException error) {
                // The check uses <=, so with the default of 5 there are up to six retries before
                // giving up. retryNumber is shared by every device this singleton manages, and it
                // is reset when the limit is hit or when the connection succeeds.
                if (retryNumber <= getMaxRetries()) {
                    SdkLog.d(TAG, "retrying to connect!");
                    retryNumber++;


                    // This listener reacts only to the end of the disconnect. Its other callbacks
                    // do nothing because the retry is driven from onDisconnected.
                    IConnectionListener retryListener = new IConnectionListener() {
                        @Override
                        public void onConnected(SdkGenericDevice sdkGenericDevice) {

                        }

                        @Override
                        public void onAlreadyConnected(SdkGenericDevice alreadyConnectingDevice) {

                        }

                        @Override
                        public void onDisconnected() {
                            // SCALE700 waits three seconds after the disconnect before
                            // reconnecting; other types reconnect at once. Each reconnect passes
                            // the original callback and connecting flag, so later results reach
                            // the caller's listener.
                            if (device.getDeviceType() == SdkDeviceType.SCALE700) {
                                Completable.timer(3000, TimeUnit.MILLISECONDS)
                                        .subscribe(() -> {
                                            // Code to execute after the delay
                                            connectDevice(device, callback, connecting);
                                        }, throwable -> {
                                            // Handle any error
                                            SdkLog.e(TAG, "Error occurred during delay: " + throwable.getMessage());
                                        });
                            } else {
                                connectDevice(device, callback, connecting);
                            }
                        }

                        @Override
                        public void onDisconnecting() {

                        }

                        @Override
                        public void onConnecting() {

                        }

                        @Override
                        public void onError(CustomException error) {

                        }
                    };


                    // The reconnect starts only when the base class reports the disconnection, so
                    // a disconnect request that never completes leaves no retry scheduled.
                    disconnect(device, retryListener);
                } else {
                    // Resetting here lets the next connection attempt start a fresh retry count.
                    retryNumber = 0;
                    SdkLog.d(TAG, "maximum number of retries reached. Going on error.");
                    callback.onError(new CustomException(SdkError.SDKERROR_CONNECTION_RETRY_LIMIT_REACHED, DeviceType.GEN, "maximum number of retries reached. Going on error.", null));
                }
            }
        }, connecting);

        SdkLog.d(TAG, "Connect state to " + device.toString() + " State: " + connState);
        return connState;
    }

    @Override
    public void scanDevices(SdkDeviceType type, ISdkScanDeviceListener listener) {
        // A type with no config fails at once through the listener, and no scan is started.
        ConfigDevice confDev = ConfigManager.getInstance().buildConfigDevice(type);
        if (confDev == null) {
            listener.onError(new CustomException(SdkError.SDKERROR_CONFIG_PARSER, DeviceType.GEN, "scanDevices configDevice == null", null));
        } else {
            // The connectivity type comes from the config, so this path can scan with something
            // other than BLE, unlike the base scanBleDevices.
            scanDevicesAccordingConnectionType(Collections.singletonList(type), listener, confDev.getConnectivityType());
        }
    }

    @Override
    public boolean unbindDevice(SdkPhysicalDevice device) {
        // Unbinding is handed unchanged to the hardware manager, and its result is returned as is.
        return halConnectionManager.unbind(device);
    }
}
