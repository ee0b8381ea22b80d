/*
 * Public int fields for a level, a mode, a night auto-adjust switch and its hour-and-minute range,
 * all 0 by default.
 */
package com.vallelia.ble.protocol.model;

/**
 * Screen brightness level and night auto-adjust period.
 */
public class ScreenBrightness {
    public int level;
    public int mode;
    public int autoAdjustNight;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
}
