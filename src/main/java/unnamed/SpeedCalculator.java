/*
 * Stateless helpers. calculate turns a distance and a duration into an integer speed in meters per
 * hour. format first brings a speed in any SpeedUnit to km/h, then scales it for the unit system
 * and renders one decimal with its unit label.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.utils.speed.SpeedUnit;

import java.util.Locale;

/**
 * Average speed of an activity from its distance and duration, in meters per hour (SpeedUnit.M_H),
 * the unit the summaries store speeds in.
 */
public final class SpeedCalculator {

    private SpeedCalculator() {
    }

    /**
     * Distance in meters over duration in seconds, as meters per hour. A duration of 0 or less
     * gives 0.
     */
    public static int calculate(int distanceMeters, int durationSeconds) {
        if (durationSeconds <= 0) {
            return 0;
        }
        // Long arithmetic avoids int overflow: 1,000,000 m × 3600 exceeds the int range. The
        // result is truncated, so 10000 m in 3000 s gives 12000 m/h.
        return (int) ((long) distanceMeters * 3600L / durationSeconds);
    }

    /**
     * A speed given in the given unit, shown in km/h (unit system 0) or mph (unit system 1) with
     * one decimal.
     */
    public static FormattedSpeed format(Context context, float speed, SpeedUnit speedUnit, int unitSystem) {
        float kmPerHour;
        switch (speedUnit) {
            // For example, 5 m/s × 3.6 gives 18 km/h, and 12000 m/h / 1000 gives 12 km/h. Any
            // other unit is taken as already in km/h.
            case M_S:
                kmPerHour = speed * 3.6f;
                break;
            case M_H:
                kmPerHour = speed / 1000f;
                break;
            default:
                kmPerHour = speed;
        }
        // Any unit system other than 1 shows km/h. In mph, 12 km/h × 0.62137276 = 7.456, shown as
        // "7.5". Locale.US keeps a dot as the decimal separator.
        if (unitSystem == 1) {
            return new FormattedSpeed(String.format(Locale.US, "%.1f", kmPerHour * 0.62137276f),
                    context.getString(R.string.params_unit_speed_label_mph));
        }
        return new FormattedSpeed(String.format(Locale.US, "%.1f", kmPerHour),
                context.getString(R.string.params_unit_speed_label_km_h));
    }
}
