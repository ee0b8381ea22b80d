/*
 * Lists the coarse device families and folds the finer SdkDeviceType models into them, so several
 * models share one family value.
 */
package dec.geo.sdk.generic.devices;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

public enum DeviceType {
    SCA,
    OC100,
    OC500,
    BC900,
    BC900LEV,
    BC100,
    OM200,
    OM900,
    IDO,
    CW900,
    CW500,
    CW900B,
    KR, //Kiprun
    GEN;

    /**
     * ONCOACH500HR maps to OC500; ONMOVE220 and ONMOVE500 map to OM200; CW500M and CW500S map to
     * CW500; both KIPRUN models map to KR. Any unlisted value maps to GEN, and a null argument
     * throws when the switch runs.
     */
    public static DeviceType fromSdkDeviceType(SdkDeviceType deviceType){
        switch(deviceType){
            case SCALE700: return SCA;
            case ONCOACH100: return OC100;
            case ONCOACH500: return OC500;
            case ONCOACH500HR: return OC500;
            case BC900: return BC900;
            case BC900LEV: return BC900LEV;
            case BC100: return BC100;
            case ONMOVE200: return OM200;
            case ONMOVE220: return OM200;
            case ONMOVE500: return OM200;
            case IDO: return IDO;
            case CW900: return CW900;
            case CW900B: return CW900B;
            case CW500M: return CW500;
            case CW500S: return CW500;
            case KIPRUN500: return KR;
            case KIPRUN550: return KR;
            default: return GEN;
        }
    }
}
