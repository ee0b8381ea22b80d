/*
 * Builds a new android.util.Pair on each call, with first set to the low level 20 and second to
 * the very low level 10.
 */
package unnamed;

import android.util.Pair;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

/**
 * The battery levels (in percent) at which the banner warns about a device's battery: first the
 * low level, then the very low one; the same for every model.
 */
public final class BatteryThresholds {

    public static final int LOW_BATTERY_LEVEL = 20;
    public static final int VERY_LOW_BATTERY_LEVEL = 10;

    private BatteryThresholds() {
    }

    public static Pair<Integer, Integer> getThresholds(ConfigDeviceModel model) {
        return new Pair<>(LOW_BATTERY_LEVEL, VERY_LOW_BATTERY_LEVEL);
    }
}
