/*
 * Holds a public int mode plus a start and end hour and minute, all 0 until set.
 */
package com.vallelia.ble.protocol.model;

/**
 * Sleep monitoring switch (mode) and period.
 */
public class SleepMonitoringPara {
    public int mode;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
}
