/*
 * Builds chart labels: seven short weekday names counted from a start day, and the twelve short
 * month names of the default locale.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Labels in the device language.
 */
public final class DefaultPeriodLabelFormatter implements PeriodLabelFormatter {

    @Override
    public String[] getDayLabels(Date startDate) {
        String[] labels = new String[7];
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        // The calendar moves one day per label, so the weekday of the start sets which name comes
        // first.
        for (int i = 0; i < labels.length; i++) {
            labels[i] = DateFormatUtils.shortWeekdayName(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return labels;
    }

    @Override
    public String[] getMonthLabels() {
        String[] labels = new String[12];
        // Only the first 12 entries are copied; the short month array Java returns has a
        // thirteenth, which is dropped.
        System.arraycopy(DateFormatSymbols.getInstance(Locale.getDefault()).getShortMonths(), 0, labels, 0, 12);
        return labels;
    }
}
