/*
 * Plain holder for one night: a record time, fall-asleep and get-up times each split into separate
 * int fields, the total minutes asleep and a list of HealthSleepV3Item stages.
 */
package com.vallelia.ble.data.manage.database;

import java.util.Date;
import java.util.List;

/**
 * Night record of the V3 protocol: fall-asleep and get-up times and the sleep stages.
 */
public class HealthSleepV3 {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int fall_asleep_year;
    public int fall_asleep_month;
    public int fall_asleep_day;
    public int fall_asleep_hour;
    public int fall_asleep_minte;
    public int get_up_year;
    public int get_up_month;
    public int get_up_day;
    public int get_up_hour;
    public int get_up_minte;
    public int total_sleep_time_mins;
    /**
     * Never created here, so it stays null until a caller assigns a list.
     */
    public List<HealthSleepV3Item> items;
    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
