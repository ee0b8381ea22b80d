/*
 * Holds one day of V3 step data: the record's date and time, start_time and per_minute, the day's
 * totals, and items, one HealthSportV3Item per slot of per_minute minutes; date is kept apart from
 * the int fields.
 */
package com.vallelia.ble.data.manage.database;

import java.util.Date;
import java.util.List;

/**
 * Daily steps record of the V3 protocol; per_minute is the length of each item in minutes.
 */
public class HealthSportV3 {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int start_time;
    public int per_minute;
    public int total_step;
    public int total_distances;
    public int total_active_time;
    public int total_rest_activity_calories;
    public List<HealthSportV3Item> items;
    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
