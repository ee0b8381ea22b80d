/*
 * Holds one activity record with every value as a public field except date, which uses accessors.
 * Unlike HealthActivity, it has no id or dId and no DAO shown that stores it.
 */
package com.vallelia.ble.data.manage.database;

import java.util.Date;

/**
 * Activity record of the V3 protocol; hr_data_vlaue holds the heart rate samples as a JSON array.
 */
public class HealthActivityV3 {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int type;
    public int step;
    public int durations;
    public int distance;
    public int calories;
    public int max_hr_value;
    public int avg_hr_value;
    public int hr_data_interval_minute;
    public String hr_data_vlaue;
    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
