/*
 * Integer division and remainders break a count of seconds into whole units. The two methods
 * differ in their largest unit and in which part they drop.
 */
package unnamed;

/**
 * Splits a duration in seconds into its parts.
 */
public final class DurationParts {

    private DurationParts() {
    }

    /**
     * {days, hours, minutes} of a duration in seconds; leftover seconds are dropped and a negative
     * duration gives zeros. Example: 90061 s gives {1, 1, 1}.
     */
    public static int[] toDayHourMinute(long seconds) {
        if (seconds <= 0) {
            return new int[] {0, 0, 0};
        }
        int days = (int) (seconds / 86400);
        // The day remainder is taken first so that hours stay within 0 to 23. For 90061 s: 90061 %
        // 86400 = 3661, and 3661 / 3600 = 1. Minutes can use the hour remainder because 86400 is a
        // multiple of 3600.
        int hours = (int) (seconds % 86400 / 3600);
        int minutes = (int) (seconds % 3600 / 60);
        return new int[] {days, hours, minutes};
    }

    /**
     * {hours, minutes, seconds} of a duration in seconds; hours are not wrapped at 24 and a
     * negative duration gives zeros. Example: 3725 s gives {1, 2, 5}.
     */
    public static int[] toHourMinuteSecond(long seconds) {
        if (seconds <= 0) {
            return new int[] {0, 0, 0};
        }
        // Hours take the whole quotient, so 90061 s gives 25 hours, not 1.
        int hours = (int) (seconds / 3600);
        int minutes = (int) (seconds % 3600 / 60);
        int remainder = (int) (seconds % 60);
        return new int[] {hours, minutes, remainder};
    }
}
