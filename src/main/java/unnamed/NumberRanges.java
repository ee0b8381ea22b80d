/*
 * A static helper that turns an integer range into picker labels, with optional two-digit padding.
 */
package unnamed;

import java.util.Locale;

/**
 * Labels of the pickers that choose a number in a range.
 */
public final class NumberRanges {

    private NumberRanges() {
    }

    /**
     * One label per number from min to max inclusive, zero-padded to two digits when asked
     * (hours and minutes: "00".."59"); an inverted range gives the single label of min.
     */
    public static String[] createRange(int min, int max, boolean twoDigits) {
        // Example: min 7 and max 5 give max(1, -1) = 1 label, "7"; min 0 and max 59 give 60
        // labels.
        int count = Math.max(1, max - min + 1);
        String[] labels = new String[count];
        for (int i = 0; i < count; i++) {
            // Locale.US keeps ASCII digits whatever the device locale; %02d pads 5 to "05" but
            // leaves 123 unchanged.
            labels[i] = twoDigits ? String.format(Locale.US, "%02d", min + i) : String.valueOf(min + i);
        }
        return labels;
    }
}
