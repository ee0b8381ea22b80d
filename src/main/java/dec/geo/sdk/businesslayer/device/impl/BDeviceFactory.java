/*
 * Maps an SdkDeviceType to the business-device object that handles it, through a static switch.
 * Several types share one class and receive the type in its constructor, so one instance can tell
 * related models apart. A null type, or one with no case, yields null; only the second is logged.
 */
package dec.geo.sdk.businesslayer.device.impl;

import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.businesslayer.device.impl.bryton.BC100;
import dec.geo.sdk.businesslayer.device.impl.veryfit.CW500M;
import dec.geo.sdk.businesslayer.device.impl.veryfit.CW500S;
import dec.geo.sdk.businesslayer.device.impl.veryfit.CW900;
import dec.geo.sdk.businesslayer.device.impl.veryfit.CW900B;
import dec.geo.sdk.businesslayer.device.impl.veryfit.ID205L;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.logger.SdkLog;

public class BDeviceFactory
{
    public final static   String TAG = BDeviceFactory.class.getSimpleName();

    /**
     * Throwing here blocks instantiation even through reflection, so the class stays a static
     * holder.
     */
    private BDeviceFactory() { throw new IllegalStateException("Static only"); }

    public static BuisinessDevice getDevice(SdkDeviceType deviceType)
    {
        if (deviceType != null)
            switch (deviceType)
            {
                // UNKNOWN falls back to OnCoach100, the only mapping built without the device
                // type.
                case UNKNOWN:case ONCOACH100:                                            return new OnCoach100();
                // One class serves all three ONMOVE models; the passed type lets the instance know
                // which one it is.
                case ONMOVE200:case ONMOVE220:case ONMOVE500:                            return new OnMove200(deviceType);
                case ONCOACH500:case ONCOACH500HR:                                       return new OnCoach500(deviceType);
                case KIPRUN500:case KIPRUN550:                                           return new OnMove900(deviceType);
                case BC900:                                                              return new BC900(deviceType);
                case BC900LEV:                                                              return new BC900LEV(deviceType);
                // The IDO type is handled by ID205L.
                case IDO:                                                                return new ID205L(deviceType);
                case CW500M:                                                             return new CW500M(deviceType);
                case CW500S:                                                             return new CW500S(deviceType);
                case CW900:                                                              return new CW900(deviceType);
                case CW900B:                                                             return new CW900B(deviceType);
                case BC100:                                                              return new BC100(deviceType);
                case SCALE700:                                                           return new OnScale700(deviceType);

                // Unmapped enum values are logged by name, then fall out of the switch to the null
                // return.
                default:
                    SdkLog.e(TAG,"unknown Device type. " + deviceType.name());
            }

        // Reached for a null deviceType (silently) and for any unmapped type, so callers must
        // check for null.
        return null;
    }
}
