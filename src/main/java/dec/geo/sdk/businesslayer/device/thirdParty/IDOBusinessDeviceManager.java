/*
 * Manages connections for IDO devices through one shared instance. connectDevice asks the hardware
 * connection manager to connect. In the listener, each connected physical device becomes an
 * SdkGenericDevice built through BDeviceFactory and cached in getConnectedDevices by MAC address.
 * On a connection error it retries by disconnecting, scanning for the same device and calling
 * connectDevice again, counting attempts in retryNumber until getMaxRetries is passed. Scans are
 * preceded by a hardware disconnect, and unbinds by a conditional unbind plus a forced one.
 */
package dec.geo.sdk.businesslayer.device.thirdParty;

import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.businesslayer.device.BuisinessDeviceManager;
import dec.geo.sdk.businesslayer.device.impl.BDeviceFactory;
import dec.geo.sdk.generic.callbacks.IConnectionListener;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionListener;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.methods.ISdkScanDeviceListener;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom manager for all the IDO devices.
 */
public class IDOBusinessDeviceManager extends BuisinessDeviceManager {
    /**
     * Holds the single instance created lazily by getInstance; nothing in this class clears it.
     */
    private static IDOBusinessDeviceManager mInstance = null;
    public static final String TAG = "IDOBusinessDeviceManager";

    private IDOBusinessDeviceManager(SdkDeviceType deviceIdentifier) {
        super(deviceIdentifier);
    }

    public static IDOBusinessDeviceManager getInstance(SdkDeviceType deviceIdentifier) {
        // Only the first call's deviceIdentifier is used; later calls return the existing instance
        // whatever identifier they pass.
        if (mInstance == null) {
            mInstance = new IDOBusinessDeviceManager(deviceIdentifier);
        }
        return mInstance;
    }

    @Override
    public boolean connectDevice(final SdkPhysicalDevice sdkPhysicalDevice, final IConnectionListener callback, boolean bondDevicesBeforeConnect) {

        boolean connectTried = halConnectionManager.connectDevice(sdkPhysicalDevice, new IHardwareConnectionListener() {

            @Override
            public void onAlreadyConnected(SdkPhysicalDevice physicalDevice) {
                SdkGenericDevice device;
                // A device already cached under this MAC address is reused, so a repeat connection
                // does not create a second SdkGenericDevice.
                if ((device = getConnectedDevices().get(physicalDevice.getMacAddress())) == null) {
                    BuisinessDevice bDevice = BDeviceFactory.getDevice(physicalDevice.getDeviceType());
                    if (bDevice != null) {
                        device = new SdkGenericDevice(bDevice);
                        device.setPhysicalDeviceDescription(physicalDevice);
                        getConnectedDevices().put(physicalDevice.getMacAddress(), device);
                        callback.onAlreadyConnected(device);
                    } else {
                        // A null from BDeviceFactory means no business device could be built for
                        // this type, so the caller gets an error instead of a connected device.
                        callback.onError(new CustomException(SdkError.SDKERROR_SCAN_MATCHBUTCANNOTCREATEFACTORY, DeviceType.IDO, "connectDevice _ onConnect  == null", null));
                    }
                } else {
                    callback.onAlreadyConnected(getConnectedDevices().get(physicalDevice.getMacAddress()));
                }
            }

            @Override
            public void onConnected(SdkPhysicalDevice physicalDevice) {
                // Unlike onAlreadyConnected, a fresh SdkGenericDevice is built on each connect and
                // replaces any entry cached under the same MAC address.
                BuisinessDevice bDevice = BDeviceFactory.getDevice(physicalDevice.getDeviceType());
                if (bDevice != null) {
                    SdkGenericDevice device = new SdkGenericDevice(bDevice);
                    device.setPhysicalDeviceDescription(physicalDevice);
                    getConnectedDevices().put(physicalDevice.getMacAddress(), device);
                    callback.onConnected(device);
                } else {
                    callback.onError(new CustomException(SdkError.SDKERROR_SCAN_MATCHBUTCANNOTCREATEFACTORY, DeviceType.IDO, "connectDevice _ onConnect  == null", null));
                }
            }

            @Override
            public void onConnecting() {
                callback.onConnecting();
            }

            @Override
            public void onDisconnected() {
                callback.onDisconnected();
            }

            @Override
            public void onDisconnecting() {
                callback.onDisconnecting();
            }

            @Override
            public void onError(CustomException error) {
                // Because the check is <=, a limit of 2 allows retries at counts 0, 1 and 2, three
                // retries in all; the fourth error is passed on and the counter goes back to 0.
                if (retryNumber <= getMaxRetries()) {
                    SdkLog.d(TAG, "retrying to connect!");
                    retryNumber++;
                    disconnectScanAndReconnect(sdkPhysicalDevice, callback, bondDevicesBeforeConnect);
                } else {
                    retryNumber = 0;
                    SdkLog.d(TAG, "maximum number of retries reached. Going on error.");
                    callback.onError(error);
                }
            }
        }, bondDevicesBeforeConnect);
        // The hardware manager's boolean is logged and returned as is; connection results reach
        // the caller only through callback.
        SdkLog.d(TAG, "Connect state to " + sdkPhysicalDevice.toString() + " State: " + connectTried);
        return connectTried;
    }


    /**
     * Callback method called when there are errors during the connecting process.
     * <p>
     * Steps:
     * <ol start="1">
     * <li>disconnect the device</li>
     * <li>scan devices</li>
     * <li>if your device is found, connect it</li>
     * </ol>
     */
    public void disconnectScanAndReconnect(final SdkPhysicalDevice sdkPhysicalDevice, final IConnectionListener callback, final boolean bondDevicesBeforeConnect) {
        SdkLog.d(TAG, "disconnectScanAndReconnect()");
        // Scanning starts only from the disconnect callback, so the device is released before the
        // search for it begins.
        halConnectionManager.disconnect(sdkPhysicalDevice, message -> {
            SdkLog.d(TAG, "Disconnect device finished");
            // Collects every scan hit; matching waits until the scan finishes.
            final List<SdkPhysicalDevice> listDevices = new ArrayList<>();
            scanDevices(sdkPhysicalDevice.getDeviceType(), new ISdkScanDeviceListener() {
                @Override
                public void onDeviceFound(SdkPhysicalDevice sdkPhysicalDevice) {
                    // This parameter shadows the outer sdkPhysicalDevice; onScanFinished has no
                    // such parameter, so there the name refers to the device being reconnected.
                    listDevices.add(sdkPhysicalDevice);
                }

                @Override
                public void onScanFinished() {
                    SdkLog.d(TAG, "Scan finished :: found " + listDevices.size() + " devices");
                    SdkPhysicalDevice deviceToReconnect = null;
                    for (SdkPhysicalDevice device : listDevices) {
                        // A hit must match both name and MAC address; if several match, the last
                        // one is kept.
                        if (device.getName().equals(sdkPhysicalDevice.getName()) && device.getMacAddress().equals(sdkPhysicalDevice.getMacAddress())) {
                            SdkLog.d(TAG, "Device to reconnect found");
                            deviceToReconnect = device;
                        }
                    }
                    if (deviceToReconnect != null) {
                        // The scanned match only confirms the device was seen; the reconnect uses
                        // the original sdkPhysicalDevice and the same callback, so it re-enters
                        // the retry logic of connectDevice.
                        connectDevice(sdkPhysicalDevice, callback, bondDevicesBeforeConnect);
                    } else {
                        // If the scan finishes without a match, the caller gets an unknown-device
                        // error and no further retry is made.
                        callback.onError(new CustomException(SdkError.SDKERROR_UNKNOWN_DEVICE, DeviceType.IDO, "disconnectScanAndConnect :: cannot find the given device after scanning", null));
                    }
                }

                @Override
                public void onError(CustomException e) {
                    SdkLog.e(TAG, "disconnectScanAndReconnect :: onError " + e.getMessage());
                    callback.onError(e);
                }
            });
        });
    }


    @Override
    public void scanDevicesAccordingConnectionType(List<SdkDeviceType> supportedDeviceList, ISdkScanDeviceListener listener, ConnectivityType connectionType) {
        // Disconnect is called with null, and the inherited scan runs only in its completion
        // callback.
        halConnectionManager.disconnect(null, message -> super.scanDevicesAccordingConnectionType(supportedDeviceList, listener, connectionType));
    }

    /**
     * If a device is connected, unbind it, then force the unbind in any case.
     */
    @Override
    public boolean unbindDevice(SdkPhysicalDevice sdkPhysicalDevice) {
        // isConnected is asked with null, and unbind is sent only when it reports true;
        // forceUnbind then runs every time and the method returns true regardless.
        if (halConnectionManager.isConnected(null)) {
            halConnectionManager.unbind(sdkPhysicalDevice);
        }
        halConnectionManager.forceUnbind(sdkPhysicalDevice);
        return true;
    }
}
