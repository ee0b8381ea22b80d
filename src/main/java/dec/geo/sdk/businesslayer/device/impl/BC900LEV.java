/*
 * Behaves exactly as BC900 and only forwards the device type to it.
 */
package dec.geo.sdk.businesslayer.device.impl;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

public class BC900LEV extends BC900
{
    public BC900LEV(SdkDeviceType deviceType)
    {
        super(deviceType);
    }
}
