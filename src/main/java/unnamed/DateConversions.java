/*
 * Converts between Date instants and java.time day values using ZoneId.systemDefault(), so the
 * results change if the phone's time zone changes. toDate, toStartDate and toEndDate give the
 * bounds of a day, and the Date-to-day methods all go through toLocalDateTime.
 */
package unnamed;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.Date;

/**
 * Conversions between Date and the java.time day types, in the phone's time zone.
 */
public final class DateConversions {

    private DateConversions() {
    }

    /**
     * The start (midnight) of the day.
     */
    public static Date toDate(LocalDate day) {
        // atStartOfDay with a zone takes the first valid time of the day, so a day whose midnight
        // is skipped by a clock change still gets a start.
        return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    public static Date toStartDate(LocalDate day) {
        return toDate(day);
    }

    /**
     * The last millisecond of the day.
     */
    public static Date toEndDate(LocalDate day) {
        return Date.from(day.atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant());
    }

    public static LocalDateTime toLocalDateTime(Date date) {
        return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
    }

    public static LocalDate toLocalDate(Date date) {
        return toLocalDateTime(date).toLocalDate();
    }

    public static boolean isSameDay(Date first, Date second) {
        // Compares calendar days in the phone's zone, so two instants ten minutes apart on either
        // side of local midnight count as different days.
        return toLocalDate(first).equals(toLocalDate(second));
    }

    /**
     * The calendar month the date falls in.
     */
    public static YearMonth toYearMonth(Date date) {
        // An instant late on a month's last local day gives that month, even if it already falls
        // in the next month in UTC.
        return YearMonth.from(toLocalDate(date));
    }
}
