/*
 * Chooses the IHardwareConnectionManager for a device type. IDO and the four CW models get the IDO
 * manager, which receives SdkConfig's initialized flag and its files and external cache directory
 * paths; every other type gets the default HardwareConnectionManager.
 */
package dec.geo.sdk.hardwarelayer;

import dec.geo.sdk.hardwarelayer.geonaute.HardwareConnectionManager;
import dec.geo.sdk.hardwarelayer.veryfit.IDOHardwareConnectionManager;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import unnamed.SdkConfig;

public class HardwareConnectionManagerFactory {

    private HardwareConnectionManagerFactory(){
        // Throwing here stops instantiation even through reflection.
        throw new IllegalStateException("Static class");
    }

    public static IHardwareConnectionManager getInstance(SdkDeviceType deviceType){
        // A null deviceType makes this switch throw NullPointerException.
        switch (deviceType){
            case IDO:
            case CW900:
            case CW500M:
            case CW500S:
            case CW900B:
                return IDOHardwareConnectionManager.getInstance(SdkConfig.isInitialized(), SdkConfig.getFilesDirPath(), SdkConfig.getExternalCacheDirPath());
            default:
                return HardwareConnectionManager.getInstance();
        }
    }

}
