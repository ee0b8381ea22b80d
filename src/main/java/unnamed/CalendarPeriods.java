/*
 * Date helpers on top of commons-lang3 DateUtils, whose truncate, addDays and isSameDay are
 * inherited, for month, week and year boundaries, day and month differences, and week-by-week
 * iteration. Most methods go through toCalendar, which snaps a date to midnight with Monday as the
 * first weekday, so the boundaries they return are midnights that line up when compared.
 * getWeekStart and getWeekEnd define the Monday-to-Sunday span that isInSameWeek and the
 * month-week helpers reuse.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.chrono.ChronoLocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.time.DateUtils;

public final class CalendarPeriods extends DateUtils {
    /**
     * Month index i is zero-based, so i = 1 with any date in 2024 gives 1 February 2024 at
     * midnight; the year comes from date.
     */
    public static Date getMonthStartFor(Date date, int i, Locale locale) {
        Calendar calendar = toCalendar(date, locale);
        calendar.set(2, i);
        calendar.set(5, 1);
        return calendar.getTime();
    }

    /**
     * Truncates first, so 15 March 14:30 gives 14 March 00:00.
     */
    public static Date getPreviousDayStart(Date date) {
        return addDays(DateUtils.truncate(date, 5), -1);
    }

    public static boolean isSameMonth(Date date, Date date2) {
        Calendar calendar = toCalendar(date, Locale.getDefault());
        Calendar calendar2 = toCalendar(date2, Locale.getDefault());
        return calendar.get(0) == calendar2.get(0) && calendar.get(1) == calendar2.get(1) && calendar.get(2) == calendar2.get(2);
    }

    /**
     * Only the first date fixes the week, Monday to Sunday at midnight with both bounds included.
     * Because the second date is also snapped to midnight, any time on that Sunday still matches.
     * The eras must match too.
     */
    public static boolean isInSameWeek(Date date, Date date2) {
        Calendar calendar = toCalendar(date, Locale.getDefault());
        Calendar calendar2 = toCalendar(date2, Locale.getDefault());
        Calendar calendar3 = toCalendar(getWeekStart(calendar.getTime(), Locale.getDefault()), Locale.getDefault());
        Calendar calendar4 = toCalendar(getWeekEnd(calendar.getTime(), Locale.getDefault()), Locale.getDefault());
        return calendar.get(0) == calendar2.get(0) && (calendar2.after(calendar3) || calendar2.equals(calendar3)) && (calendar2.before(calendar4) || calendar2.equals(calendar4));
    }

    public static boolean isSameYear(Date date, Date date2) {
        Calendar calendar = toCalendar(date, Locale.getDefault());
        Calendar calendar2 = toCalendar(date2, Locale.getDefault());
        return calendar.get(0) == calendar2.get(0) && calendar.get(1) == calendar2.get(1);
    }

    /**
     * Inclusive at both ends, so a date equal to date2 or date3 passes; if date2 is after date3,
     * no date passes.
     */
    public static boolean isBetween(Date date, Date date2, Date date3) {
        return (date.before(date2) || date.after(date3)) ? false : true;
    }

    public interface WeekRangeCallback {
        void onWeek(Date date, Date date2, int i);
    }

    // Calls back once per week (weeks end on Sunday) from the start date up to the end date;
    // the last week is cut off at the end date.
    public static void forEachWeek(Date date, Date date2, WeekRangeCallback callback) {
        // The first week starts at the exact start time, and later weeks keep that time of day.
        // Example: Wednesday 10:00 to the next Tuesday 12:00 gives week 0 from Wednesday 10:00 to
        // Sunday 10:00, and week 1 from Monday 10:00 to Tuesday 12:00. A start after the end gives
        // no callback.
        LocalDateTime dateTime = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
        Date weekStart = new Date(dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        int i = 0;
        while (weekStart.getTime() <= date2.getTime()) {
            // nextOrSame keeps the time of day and returns the same day when dateTime is already a
            // Sunday.
            ChronoLocalDateTime<?> weekEndTime = dateTime.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
            Instant instant = weekEndTime.atZone(ZoneId.systemDefault()).toInstant();
            Date weekEnd = new Date(instant.toEpochMilli());
            if (weekEnd.after(date2)) {
                weekEnd = date2;
            }
            callback.onWeek(weekStart, weekEnd, i);
            // Steps on from the unclipped Sunday, so the loop condition, not the clipping, ends
            // iteration.
            dateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime().plusDays(1L);
            weekStart.setTime(dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            i++;
        }
    }

    /**
     * Hour is set to 0 and the smaller fields cleared, giving midnight in the default time zone;
     * first weekday 2 is Calendar.MONDAY whatever the locale.
     */
    public static Calendar toCalendar(Date date, Locale locale) {
        Calendar instance = Calendar.getInstance(locale);
        instance.setFirstDayOfWeek(2);
        instance.setTime(date);
        instance.set(11, 0);
        instance.clear(12);
        instance.clear(13);
        instance.clear(14);
        return instance;
    }

    public static Date nextDay(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // The day-of-year add rolls over into the next year and keeps the time of day, unlike the
        // toCalendar helpers.
        instance.add(6, 1);
        return instance.getTime();
    }

    public static Date previousDay(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.add(6, -1);
        return instance.getTime();
    }

    public static int countDays(Date date, Date date2) {
        // Returns 0 when date is after date2 or when isSameDay(date, date2) holds; otherwise whole days
        // are truncated, so 47 hours gives 1.
        if (date.after(date2) || isSameDay(date, date2)) {
            return 0;
        }
        return (int) TimeUnit.MILLISECONDS.toDays(date2.getTime() - date.getTime());
    }

    /**
     * Order does not matter, and elapsed time is truncated to whole days, so 36 hours gives 1.
     */
    public static int absDaysBetween(Date date, Date date2) {
        return (int) TimeUnit.DAYS.convert(Math.abs(date.getTime() - date2.getTime()), TimeUnit.MILLISECONDS);
    }

    public static int getDaysInMonth(Date date, Locale locale) {
        // Actual day count, e.g. 29 for February 2024 and 28 for February 2023.
        return toCalendar(date, locale).getActualMaximum(5);
    }

    public static Date getMonthStart(Date date, Locale locale) {
        Calendar calendar = toCalendar(date, locale);
        calendar.set(5, 1);
        return calendar.getTime();
    }

    public static Date getMonthEnd(Date date, Locale locale) {
        Calendar calendar = toCalendar(date, locale);
        // The last day of the month at midnight, not the end of that day.
        calendar.set(5, calendar.getActualMaximum(5));
        return calendar.getTime();
    }

    public static Date getWeekStartOfMonth(Date date, Locale locale) {
        return getWeekStart(getMonthStart(date, locale), locale);
    }

    public static Date getWeekEndOfMonth(Date date, Locale locale) {
        return getWeekEnd(getMonthEnd(date, locale), locale);
    }

    public static Date getWeekStart(Date date, Locale locale) {
        Calendar calendar = toCalendar(date, locale);
        // Sets the day of week to Monday within the Monday-first week, so a Sunday maps back six
        // days.
        calendar.set(7, calendar.getFirstDayOfWeek());
        return calendar.getTime();
    }

    public static Date getWeekEnd(Date date, Locale locale) {
        Calendar calendar = toCalendar(date, locale);
        calendar.set(7, calendar.getFirstDayOfWeek());
        // Moves to the next week's Monday before a day is taken off.
        calendar.add(3, 1);
        return addDays(calendar.getTime(), -1);
    }

    public static Date getYearStart(Date date, Locale locale) {
        Calendar calendar = toCalendar(date, locale);
        calendar.set(6, 1);
        return calendar.getTime();
    }

    public static Date getYearEnd(Date date, Locale locale) {
        Calendar calendar = toCalendar(date, locale);
        calendar.set(6, 1);
        calendar.add(1, 1);
        // 1 January of the next year minus one day gives 31 December at midnight.
        return addDays(calendar.getTime(), -1);
    }

    public static int minutesBetween(Date date, Date date2) {
        return (int) TimeUnit.MINUTES.convert(Math.abs(date.getTime() - date2.getTime()), TimeUnit.MILLISECONDS);
    }

    public static int getMonth(Date date) {
        return toCalendar(date, Locale.getDefault()).get(2);
    }

    public static int monthsBetween(Date date, Date date2) {
        Calendar calendar = toCalendar(date, Locale.getDefault());
        Calendar calendar2 = toCalendar(date2, Locale.getDefault());
        // Counts calendar month steps and ignores days: 31 January and 1 February give 1, while
        // November 2023 (2023*12+10) and February 2024 (2024*12+1) give 3.
        return Math.abs(((calendar.get(1) * 12) + calendar.get(2)) - ((calendar2.get(1) * 12) + calendar2.get(2)));
    }

    public static long secondsSinceDayStart(Date date) {
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTime(date);
        Calendar calendar = toCalendar(date, Locale.getDefault());
        // Milliseconds since midnight divided by 1000 with the remainder dropped, so 01:02:03.900
        // gives 3723.
        return (instance.getTimeInMillis() - calendar.getTimeInMillis()) / 1000;
    }

    public static Date truncateToDay(Date date) {
        // Field 5 is Calendar.DATE, so truncation yields midnight of the same day.
        return DateUtils.truncate(date, 5);
    }
}
