/*
 * Picks the business command manager for a device type: the five listed types get the IDO manager
 * obtained for that type, and any other type gets the Geonaute manager from its no-argument
 * getInstance.
 */
package dec.geo.sdk.businesslayer;

import dec.geo.sdk.businesslayer.geonaute.GeonauteBusinessCommandManager;
import dec.geo.sdk.businesslayer.veryfit.IDOBusinessCommandManager;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

public class BusinessCommandManagerFactory {
    private BusinessCommandManagerFactory() {
        throw new IllegalStateException("Static class");
    }

    public static IBusinessCommandManager getInstance(SdkDeviceType deviceType) {
        // A null device type throws NullPointerException here, as switching on a null enum does.
        switch (deviceType) {
            case IDO:
            case CW900:
            case CW500M:
            case CW500S:
            case CW900B:
                return IDOBusinessCommandManager.getInstance(deviceType);
            default:
                return GeonauteBusinessCommandManager.getInstance();
        }
    }
}
