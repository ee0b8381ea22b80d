/*
 * Public int fields for units, two strides, a GPS value, language, time mode and week start;
 * nothing here checks their ranges.
 */
package com.vallelia.ble.protocol.model;

/**
 * Units and strides set on the watch.
 */
public class Units {
    public int dist;
    public int weight;
    public int temp;
    public int stride;
    public int language;
    public int timeMode;
    public int strideRun;
    public int strideGPSCal;
    public int weekStartDate;
}
