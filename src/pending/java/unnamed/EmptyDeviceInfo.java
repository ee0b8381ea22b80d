/*
 * Implements DeviceInfo with getters that each return one final field set inline, so no Context,
 * system property or lookup is touched and every instance answers the same. The fields are public
 * as well, so callers can read them directly or through the getters.
 */
package unnamed;

import com.datadog.android.v2.api.context.DeviceType;

/**
 * Every value is fixed: empty strings and DeviceType.MOBILE, whatever device runs the code.
 * Callers always get non-null values but never actual device details from this class.
 */
public final class EmptyDeviceInfo implements DeviceInfo {

    /**
     * All nine fields are final and set here, so an instance cannot change after construction.
     */
    public final String deviceName = "";
    public final String deviceModel = "";
    public final String deviceBrand = "";
    /**
     * deviceType is the only field that is not a String.
     */
    public final DeviceType deviceType = DeviceType.MOBILE;
    public final String manufacturer = "";

    public final String deviceFamily = "";
    public final String architecture = "";
    public final String cpuAbi = "";

    public final String deviceLocale = "";

    @Override
    public String getDeviceModel() {
        return this.deviceModel;
    }

    @Override
    public String getArchitecture() {
        return this.architecture;
    }

    @Override
    public String getDeviceLocale() {
        return this.deviceLocale;
    }

    @Override
    public String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public String getDeviceFamily() {
        return this.deviceFamily;
    }

    @Override
    public String getDeviceBrand() {
        return this.deviceBrand;
    }

    @Override
    public String getCpuAbi() {
        return this.cpuAbi;
    }

    @Override
    public String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public DeviceType getDeviceType() {
        return this.deviceType;
    }
}
