/*
 * Public-field holder of a heart rate mode, an optional hour-and-minute range and two timing ints;
 * every field starts at 0.
 */
package com.vallelia.ble.protocol.model;

/**
 * Heart rate measuring mode of the watch (mode value of the protocol, time range, interval in seconds).
 */
public class HeartRateMeasureMode {
    public int mode;
    public int hasTimeRange;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int measurementInterval;
    public int updateTime;
}
