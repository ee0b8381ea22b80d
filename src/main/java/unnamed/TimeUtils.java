/*
 * Derives 12-hour clock display parts from a LocalTime for the time pickers, keeping no state.
 */
package unnamed;

import java.time.LocalTime;

/**
 * 12-hour clock helpers for the time pickers.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The hour of the time on a 12-hour clock, from 1 to 12 (midnight and noon are 12).
     */
    public static int convertHourFromAmPm(LocalTime time) {
        // The modulo folds 0-23 into 0-11, so 15 gives 3; the 0 it gives for both midnight and
        // noon is then mapped to 12.
        int hour = time.getHour() % 12;
        return hour == 0 ? 12 : hour;
    }

    /**
     * True for times before noon.
     */
    public static boolean isAm(LocalTime time) {
        return time.getHour() < 12;
    }
}
