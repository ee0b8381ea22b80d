/*
 * Holds the header of a GPS track as two plain values with getters and setters; date is a
 * primitive long, so it needs no null check and defaults to 0.
 */
package com.vallelia.ble.gps.database;


/**
 * GPS track of an activity: start time in milliseconds, and data_interval between points.
 */
public class HealthGps {
    private long date;
    private int data_interval;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getData_interval() {
        return data_interval;
    }

    public void setData_interval(int data_interval) {
        this.data_interval = data_interval;
    }
}
