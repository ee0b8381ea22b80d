/*
 * Gives each device query a fixed answer that means no override, so callers fall back to what the
 * device reports; every method ignores its arguments.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

/**
 * Values that replace what a device reports (battery, firmware, serial and model numbers, time
 * and location), for testing the app without the device. None is mocked: every value is read from
 * the device itself.
 */
public class MockDataProvider {

    /** Whether the device's time and location are mocked (then they are not sent). */
    public boolean getMockedFlag(ConfigDeviceModel model) {
        return false;
    }

    /**
     * Always false: the device's time is never replaced.
     */
    public boolean getMockedTime(ConfigDeviceModel model) {
        return false;
    }

    /** The mocked battery level; negative when the device's own level is read. */
    public int getMockedBatteryLevel(ConfigDeviceModel model) {
        return -1;
    }

    /** The mocked firmware version; null when the device's own version is read. */
    public String getMockedFirmwareVersion(ConfigDeviceModel model) {
        return null;
    }

    /**
     * Always null, like the other text values here.
     */
    public String getMockedSerialNumber(ConfigDeviceModel model) {
        return null;
    }

    /**
     * Always null; the context is not read.
     */
    public String getMockedModelNumber(Context context, ConfigDeviceModel model) {
        return null;
    }
}
