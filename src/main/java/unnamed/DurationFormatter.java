/*
 * Turns a count of seconds into a clock-style label, choosing the pair of units by session length.
 */
package unnamed;

import java.util.Locale;

/**
 * Labels a point of a session by the time elapsed since its start.
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    /**
     * Seconds since the start as "m:ss" for a short session, else as "h:mm". Example: 125 s gives
     * "2:05" for a short session and "0:02" otherwise.
     */
    public static String format(long seconds, boolean shortSession) {
        if (shortSession) {
            // Minutes are not wrapped at 60: 3725 s gives "62:05".
            return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        }
        // Seconds are dropped, not rounded: 3599 s gives "0:59".
        return String.format(Locale.US, "%d:%02d", seconds / 3600, seconds % 3600 / 60);
    }
}
