/*
 * Pairs a BuisinessDevice, set by the constructor, with a SdkPhysicalDevice description that stays
 * null until setPhysicalDeviceDescription runs; both fields are public, so callers may also assign
 * them directly.
 */
package dec.geo.sdk.sdklayer;

import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;

public class SdkGenericDevice {
    public SdkPhysicalDevice physicalDeviceDescription;
    public BuisinessDevice bDevice;

    public SdkGenericDevice(BuisinessDevice bDevice){
        this.bDevice = bDevice;
    }

    public SdkPhysicalDevice getPhysicalDeviceDescription() {
        return physicalDeviceDescription;
    }

    public void setPhysicalDeviceDescription(SdkPhysicalDevice physicalDeviceDescription) {
        this.physicalDeviceDescription = physicalDeviceDescription;
    }
}
