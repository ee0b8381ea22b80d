/*
 * Reads the sticky battery broadcast without keeping a receiver, and turns its level and scale
 * into a percent that is compared with the low threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The phone's battery state, read from the last battery broadcast: pairing and scanning are
 * refused while it is low.
 */
public final class BatteryStatusHelper {

    /**
     * The level, in percent, at or under which the battery counts as low (the level at which the
     * system itself warns).
     */
    public static final int LOW_BATTERY_PERCENT = 15;

    private BatteryStatusHelper() {
    }

    /**
     * False when the battery state is unknown (no battery broadcast yet).
     */
    public static boolean isBatteryLow(Context context) {
        // A null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent, so nothing
        // stays registered.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return false;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return false;
        }
        // Integer division rounds down: level 31 on scale 200 gives 3100 / 200 = 15, which counts
        // as low.
        return level * 100 / scale <= LOW_BATTERY_PERCENT;
    }
}
