package dec.geo.sdk.businesslayer.device;

import dec.geo.sdk.businesslayer.device.configParser.JsonProtocolBusinessDeviceManager;
import dec.geo.sdk.businesslayer.device.thirdParty.IDOBusinessDeviceManager;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

/**
 * Simple class implementing factory pattern for the device manager
 */
public class BusinessDeviceManagerFactory {

    /**
     * Throws so the class cannot be created, even through reflection.
     */
    private BusinessDeviceManagerFactory() {
        throw new IllegalStateException("Static class");
    }

    /**
     * Gets instance of the device manager according to the fact the device
     * is old protocol device or new Json protocol device
     * @param type the device model
     * @return {@link BuisinessDeviceManager} the business device manager that
     *      should take care of the specific device you want to work with
     */
    public static BuisinessDeviceManager getInstance(SdkDeviceType type) {
        // The listed IDO-family models use the IDO manager. Every other type, including any new
        // enum value, falls through to the JSON protocol manager. A null type throws a
        // NullPointerException from the switch.
        switch (type) {
            case IDO:
            case CW900:
            case CW500M:
            case CW500S:
            case CW900B:
                return IDOBusinessDeviceManager.getInstance(type);
            default:
                return JsonProtocolBusinessDeviceManager.getInstance(type);
        }
    }
}
