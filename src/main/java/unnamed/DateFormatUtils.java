/*
 * Builds date and time text for screen labels and for query filters, mostly with Java's
 * SimpleDateFormat. Each helper creates a new formatter on every call, so callers never share a
 * formatter instance. The label helpers compare a date with the current moment and return a
 * localized string resource, such as the today or this-month label, when it matches; otherwise
 * they return a patterned date. The clock and duration helpers split a count of seconds or minutes
 * into hours and minutes. The filter helpers return maps of query keys to yyyyMMdd dates.
 */
package unnamed;

import org.apache.commons.lang3.time.DateUtils;
import android.content.Context;

import com.torrodex.decathlonconnect.R;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DateFormatUtils {
    public static SimpleDateFormat dotDateFormat() {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    }

    public static SimpleDateFormat getHoursMinutesFormat(boolean is24Hour) {
        return new SimpleDateFormat(is24Hour ? "HH:mm" : "hh:mm", Locale.getDefault());
    }

    public static SimpleDateFormat yearFormat() {
        return new SimpleDateFormat("yyyy", Locale.getDefault());
    }

    public static SimpleDateFormat monthYearFormat() {
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    }

    public static SimpleDateFormat yearMonthFormat() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    }

    /**
     * Drops any dots, then keeps at most three characters, so an abbreviation such as "Sept."
     * becomes "Sept" and then "Sep".
     */
    public static String shortMonthName(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MMM", Locale.getDefault());
        String month = format.format(date).replace(".", "");
        if (month.length() > 3) {
            month = month.substring(0, 3);
        }

        return month;
    }

    public static String formatGraphWeek(Context context, Date date) {
        String format = context.getResources().getString(R.string.date_format_graph_week);
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String formatDateTimeLabel(Context context, Date d, boolean is24Hour, Locale locale) {
        // Uses the given locale rather than the default one; the date part becomes the today label
        // whenever d falls on the current calendar day.
        String dateStr = DateUtils.isSameDay(d, new Date()) ? context.getString(R.string.calendar_label_today) : new SimpleDateFormat("dd MMM yyyy", locale).format(d);

        // The colon becomes an h, so 14:05 reads 14h05; in 12-hour mode no AM or PM marker is
        // added.
        return dateStr + ", " + new SimpleDateFormat(is24Hour ? "HH:mm" : "hh:mm", locale).format(d).replace(':', 'h');
    }

    public static String formatMediumDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date);
    }

    public static String formatFullDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault()).format(date);
    }

    public static String formatMonthLabel(Context context, Date d) {
        if (CalendarPeriods.isSameMonth(d, new Date())) {
            return context.getResources().getString(R.string.calendar_label_thismonth);
        } else {
            return monthYearFormat().format(d);
        }
    }

    public static String formatWeekRange(Context context, Date start, Date end) {
        // Only start is checked, so any range whose start lies in the current week shows the
        // this-week label, whatever end is.
        if (CalendarPeriods.isInSameWeek(start, new Date())) {
            return context.getResources().getString(R.string.calendar_label_thisweek);
        } else {
            return dotDateFormat().format(start) + " - " + dotDateFormat().format(end);
        }
    }

    public static String formatYearLabel(Context context, Date d) {
        if (CalendarPeriods.isSameYear(d, new Date())) {
            return context.getResources().getString(R.string.calendar_label_thisyear);
        } else {
            return yearFormat().format(d);
        }
    }

    public static String formatMinutesTime(long minutes, boolean is24Hour) {
        // Splits the minute count, so 125 gives 2 hours and 5 minutes, and the result is 02:05.
        int hours = (int) (minutes / 60);
        int mins = (int) (minutes % 60);

        // The calendar starts at the current moment and only its hour and minute are replaced.
        // Because it is lenient, a value past the field's range rolls forward, so 26 hours under
        // HH prints 02, and 14 hours under hh also prints 02.
        Calendar calendar = Calendar.getInstance();
        if (is24Hour) {
            calendar.set(Calendar.HOUR_OF_DAY, hours);
        } else {
            calendar.set(Calendar.HOUR, hours);
        }
        calendar.set(Calendar.MINUTE, mins);

        SimpleDateFormat df = new SimpleDateFormat(is24Hour ? "HH:mm" : "hh:mm", Locale.getDefault());
        return df.format(calendar.getTime());
    }

    public static String formatSecondsTime(long seconds, boolean is24Hour) {
        // Takes whole hours first, then the minutes left over, and drops any remaining seconds, so
        // 3725 seconds gives 1 and 2 and prints 01:02.
        int hours = (int) (seconds / 3600);
        int mins = (int) ((seconds - hours * 3600) / 60);

        Calendar calendar = Calendar.getInstance();
        if (is24Hour) {
            calendar.set(Calendar.HOUR_OF_DAY, hours);
        } else {
            calendar.set(Calendar.HOUR, hours);
        }
        calendar.set(Calendar.MINUTE, mins);

        SimpleDateFormat df = new SimpleDateFormat(is24Hour ? "HH:mm" : "hh:mm", Locale.getDefault());
        return df.format(calendar.getTime());
    }

    public static String formatDuration(boolean is24Hour, long seconds, boolean hideIfEmpty) {
        int hours = (int) (seconds / 3600);
        int mins = (int) ((seconds - hours * 3600) / 60);

        // Here the flag only picks the separator. For 3725 seconds the result is 1H02 when true
        // and 1:02 when false; hours are unpadded and minutes are padded to two digits.
        String sep = is24Hour ? "H" : ":";

        // With hideIfEmpty set, anything under one minute returns the placeholder instead, such as
        // --H--.
        if (hours == 0 && mins == 0 && hideIfEmpty) {
            return "--" + sep + "--";
        }

        return String.format("%1d", hours) + sep + String.format("%02d", mins);
    }

    /**
     * The quoted Z is a literal letter, not a zone field, so the time is written in the
     * formatter's zone (the device default here) with a Z appended.
     */
    public static SimpleDateFormat isoSecondsFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
    }

    public static SimpleDateFormat isoMillisFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    }

    /**
     * Uses the same pattern as isoMillisFormat but writes clock time in the given zone before the
     * literal Z.
     */
    public static SimpleDateFormat isoMillisFormatInZone(TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        format.setTimeZone(timeZone);

        return format;
    }

    public static SimpleDateFormat isoDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    public static SimpleDateFormat isoOffsetFormat() {
        // ZZZZZ writes an ISO 8601 offset like "+02:00", while the single Z at 161 writes "+0200".
        // It reads both, as on the phone (a desktop JVM's ZZZZZ reads only "+0200": "+02:00" is read as XXX).
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault()) {
            @Override
            public Date parse(String text, ParsePosition position) {
                // The start is saved so that a failed first attempt can be retried from the same
                // place.
                int start = position.getIndex();
                Date date = super.parse(text, position);
                if (date == null) {
                    // Resetting the index and clearing the error index lets the fallback begin at
                    // the start and keeps a stale error position out of a later success.
                    position.setIndex(start);
                    position.setErrorIndex(-1);
                    // XXX reads offsets such as +02:00 or Z. The caller receives this result, or
                    // null, along with the position it leaves.
                    date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault()).parse(text, position);
                }
                return date;
            }
        };
    }

    public static SimpleDateFormat slashDateFormat() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    }

    public static String shortWeekdayName(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        return format.format(date);
    }

    public static SimpleDateFormat isoOffsetSecondsFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
    }

    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }

    public static String formatDateOrToday(Context context, Date date, String pattern) {
        if (DateUtils.isSameDay(date, new Date())) {
            return context.getString(R.string.calendar_label_today);
        }

        return formatDate(date, pattern);
    }

    public static SimpleDateFormat isoFractionFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault());
    }

    public static SimpleDateFormat timeFormat(boolean is24Hour) {
        return new SimpleDateFormat(is24Hour ? "HH:mm" : "hh:mm", Locale.getDefault());
    }

    /**
     * Sets only an upper bound: the day after date, in yyyyMMdd form, under the strictly-before
     * key, so the bound falls at the end of date's own day.
     */
    public static Map<String, String> singleDayFilter(Date date) {
        SimpleDateFormat format = DateFormatUtils.compactDateFormat();

        Map<String, String> filter = new HashMap<>();

        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Adding a day rolls across month and year ends, so the last day of a month gives the
        // first day of the next.
        c.add(Calendar.DATE, 1);

        filter.put("startdate[strictly_before]", format.format(c.getTime()));

        return filter;
    }

    public static SimpleDateFormat compactDateFormat() {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    }

    public static Map<String, String> singleDayRangeFilter(Date date) {
        return dateRangeFilter(date, date);
    }

    /**
     * Start is written as its own day, and end is pushed to the following day under the
     * strictly-before key, so the whole end day lies inside the range; singleDayRangeFilter passes
     * one date as both ends.
     */
    public static Map<String, String> dateRangeFilter(Date start, Date end) {
        SimpleDateFormat format = DateFormatUtils.compactDateFormat();

        Map<String, String> filter = new HashMap<>();
        filter.put("startdate[after]", format.format(start));

        Calendar c = Calendar.getInstance();
        c.setTime(end);
        c.add(Calendar.DATE, 1);

        filter.put("startdate[strictly_before]", format.format(c.getTime()));

        return filter;
    }
}
