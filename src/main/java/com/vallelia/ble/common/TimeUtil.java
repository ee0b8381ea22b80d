/*
 * Builds the first and last instants of a given day with java.util.Calendar in the default time
 * zone.
 */
package com.vallelia.ble.common;

import java.util.Calendar;
import java.util.Date;

/**
 * Bounds of a calendar day (month from 1 to 12), in the device's time zone.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    /** The day at 00:00:00.000. */
    public static Date getStartDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are 0-based, so month 3 becomes index 2. Calendar is lenient, so day 32
        // of month 1 rolls to February 1.
        calendar.set(year, month - 1, day, 0, 0, 0);
        return calendar.getTime();
    }

    /** The day at 23:59:59.999. */
    public static Date getEndDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 23, 59, 59);
        // After clear(), setting the seconds leaves milliseconds at 0, so 999 is set explicitly to
        // reach the day's last millisecond.
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }
}
