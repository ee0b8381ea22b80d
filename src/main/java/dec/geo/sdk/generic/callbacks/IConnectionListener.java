package dec.geo.sdk.generic.callbacks;

import dec.geo.sdk.sdklayer.SdkGenericDevice;

/**
 * <ul>
 * <li>In Android managing BLE devices, each devices can be connected,
 * reconnected and disconnected from the phone.</li>
 *
 * <li>All the actions which consist in (re-)connecting to a device, or (re-)disconnecting from a
 * device make the use of callback (described in this class IConnectionListener). These callbacks can be handled by the
 * user to manage the several different outcomes of the actions.</li>
 *
 * <li>These callbacks are responsible for managing connection,disconnection actions.</li>
 *</ul>
 */
public interface IConnectionListener extends ISdkErrorListener {
    /** When a disconnection is starting */
    void onDisconnecting();
    /** When a connection is starting */
    void onConnecting();
    /** When a new connection is established */
    void onConnected(SdkGenericDevice genericDevice);
    /** When the device is already connected */
    void onAlreadyConnected(SdkGenericDevice genericDevice);
    /** When the device is disconnected */
    void onDisconnected();
}
