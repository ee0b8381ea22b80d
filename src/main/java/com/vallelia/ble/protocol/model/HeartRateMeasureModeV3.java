/*
 * Holds the same eight int fields as HeartRateMeasureMode, in a separate type with no link between
 * the two.
 */
package com.vallelia.ble.protocol.model;

/**
 * Heart rate measuring mode of the V3 protocol.
 */
public class HeartRateMeasureModeV3 {
    public int mode;
    public int hasTimeRange;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int measurementInterval;
    public int updateTime;
}
