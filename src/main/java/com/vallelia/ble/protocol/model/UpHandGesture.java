/*
 * Public int fields for a switch, a showSecond value and an optional hour-and-minute range, all 0
 * until set.
 */
package com.vallelia.ble.protocol.model;

/**
 * Raise-to-wake gesture settings.
 */
public class UpHandGesture {
    public int onOff;
    public int showSecond;
    public int hasTimeRange;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
}
