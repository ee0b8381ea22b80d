package unnamed;

import java.util.Locale;

public class TimeFormatter {

    /**
     * Get a (pretty format) duration from min and sec
     * @param min minute
     * @param sec Second
     * @return the formatted String
     */
    public static String formatMinutesSeconds(long min, long sec) {
        // %2d pads with a space, not a zero: min 0, sec 7 yields a leading space, 7 and a seconds
        // mark.
        if (min > 0) {
            return String.format(Locale.US, "%2d'%02d\"", min, sec);
        } else {
            return String.format(Locale.US, "%2d\"", sec);
        }
    }

    /**
     * Produces a duration time in h:mm:ss format, leaving the hour out when it is 0.
     *
     * @param duration the duration in seconds
     * @param briefFormat true if the format is wanted short
     * @return duration formatted to the previous description
     */
    public static String formatDuration(long duration, boolean briefFormat) {
        // 3725 s splits into 1 h, 2 min and 5 s.
        int hours = (int) duration / 3600;
        int minutes = (int) (duration % 3600) / 60;
        int seconds = (int) (duration % 3600 % 60);

        StringBuilder format = new StringBuilder();
        if (hours > 0) {
            if (briefFormat && hours <= 9) {
                format.append("%01d:");
            } else {
                format.append("%02d:");
            }
        }
        // Brief drops leading zeros: 3725 s becomes 1:02:05 and 65 s becomes 1:05; otherwise
        // 01:02:05 and 01:05.
        if (briefFormat && hours <= 0) {
            format.append("%01d:%02d");
        } else {
            format.append("%02d:%02d");
        }
        if (hours > 0) {
            return String.format(format.toString(), hours, minutes, seconds);
        } else {
            return String.format(format.toString(), minutes, seconds);
        }
    }

    /**
     * Formats duration as clock format
     * @param duration duration in seconds
     * @param includeSeconds if add seconds to the final format
     * @return the duration formatted to the previous description
     */
    public static String formatClock(long duration, boolean includeSeconds) {
        int hours = (int) duration / 3600;
        int minutes = (int) (duration % 3600) / 60;
        int seconds = (int) (duration % 3600 % 60);

        StringBuilder format = new StringBuilder();
        format.append("%02d:%02d");
        if (includeSeconds) {
            format.append(":%02d");
        }

        // Hours are not wrapped at 24: 90000 s gives 25:00. Without seconds, the extra argument is
        // ignored.
        return String.format(format.toString(), hours, minutes, seconds);
    }

    /**
     * Produces a duration time in hh:mm:ss format
     *
     * @param duration the duration in seconds
     * @return duration formatted to the previous description
     */
    public static String formatHoursMinutesSeconds(long duration) {
        int hours = (int) duration / 3600;
        int minutes = (int) (duration % 3600) / 60;
        int seconds = (int) (duration % 3600 % 60);

        StringBuilder format = new StringBuilder();
        // The hour field always appears: 59 s gives 00:00:59.
        format.append("%02d:%02d:%02d");

        return String.format(format.toString(), hours, minutes, seconds);
    }

}
