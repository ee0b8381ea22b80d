/*
 * Converts goal times between display minutes and stored seconds; going back to minutes truncates,
 * so 90 seconds shows as 1 minute.
 */
package unnamed;

/**
 * Time goals are shown in minutes and stored in seconds.
 */
public final class TimeConverter {

    private TimeConverter() {
    }

    public static long toStoredTime(long minutes) {
        return minutes * 60;
    }

    public static long toDisplayTime(long seconds) {
        return seconds / 60;
    }
}
