/*
 * Public int fields for a date, a time of day to the second and a weekday, all 0 until set.
 */
package com.vallelia.ble.protocol.model;

/**
 * Date and time sent to the watch; week is 0 for Sunday.
 */
public class SystemTime {
    public int year;
    public int monuth;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int week;
}
