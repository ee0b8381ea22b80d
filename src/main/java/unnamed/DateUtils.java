/*
 * Uses raw epoch milliseconds and Calendar to place body measures on graph axes: day offsets from
 * the start of a period, week and month numbers, and day shifts. The offsets subtract millisecond
 * values, so a day with a clock change counts as 23 or 25 hours, while addDaysTo moves whole
 * calendar days.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Day arithmetic of the body graphs: where a measure falls on the x axis of its period.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Days from start to date, with the fraction of the last day (36 hours gives 1.5); negative
     * when date is before start.
     */
    public static float fractionalDaysBetween(Date start, Date date) {
        return (date.getTime() - start.getTime()) / (float) TimeUnit.DAYS.toMillis(1);
    }

    /**
     * Whole days from start to date, truncated (47 hours gives 1).
     */
    public static int wholeDaysBetween(Date start, Date date) {
        // toDays truncates toward zero, so minus 47 hours gives -1, not -2.
        return (int) TimeUnit.MILLISECONDS.toDays(date.getTime() - start.getTime());
    }

    /**
     * The week of the year of the date, by the given locale's week rules.
     */
    public static int weekOfYear(Date date, Locale locale) {
        // Calendar.getInstance(locale) takes that locale's first day of the week and minimal days,
        // so the same date can fall in different weeks for different locales.
        Calendar calendar = Calendar.getInstance(locale);
        calendar.setTime(date);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }
    /**
     * The month's index in its year, from 0 for January: the key under which the year chart groups
     * the measures, one point per month (its axis runs over the 12 months).
     */
    public static int dayKey(Date date) {
        // Uses the default locale and zone, unlike weekOfYear and addDaysTo, which take a locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }

    /**
     * The date the given number of calendar days after start (before it when negative).
     */
    public static Date addDaysTo(Date start, int days, Locale locale) {
        Calendar calendar = Calendar.getInstance(locale);
        calendar.setTime(start);
        // Adding to DAY_OF_YEAR carries into the next or previous year when needed and keeps the
        // time of day.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar.getTime();
    }
}
