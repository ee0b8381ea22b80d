/*
 * Holds one activity record as a plain mutable bean that HealthActivityDao copies to and from a
 * HEALTH_ACTIVITY row. The six totals are public fields that the DAO reads and writes directly,
 * while every other value goes through a getter and setter pair. Nothing here validates values or
 * keeps date consistent with the separate year through second fields, so callers must set both if
 * both are used.
 */
package com.vallelia.ble.data.manage.database;

import java.util.Date;

/**
 * Activity (workout) record read from the watch: start time, totals and heart rate samples (JSON array).
 */
public class HealthActivity {
    public int type;
    public int durations;
    public int distance;
    public int calories;
    public int max_hr_value;
    public int avg_hr_value;
    /**
     * Null until the row is inserted; the DAO treats null as having no key yet, leaves the column
     * unbound so SQLite picks the id, and then writes that id back here.
     */
    private Long activityId;
    /**
     * Primitive, so it is always written (0 if never set) to the NOT NULL D_ID column.
     */
    private long dId;
    /**
     * May be null, which is stored as SQL NULL; otherwise it is kept in the table as the
     * millisecond value of getTime().
     */
    private Date date;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int step;
    private int hr_data_interval_minute;
    /**
     * Null is stored as SQL NULL and read back as null; the DAO neither parses nor checks this
     * text.
     */
    private String hr_data_vlaue_json;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public long getDId() {
        return dId;
    }

    public void setDId(long dId) {
        this.dId = dId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getHr_data_interval_minute() {
        return hr_data_interval_minute;
    }

    public void setHr_data_interval_minute(int hr_data_interval_minute) {
        this.hr_data_interval_minute = hr_data_interval_minute;
    }

    public String getHr_data_vlaue_json() {
        return hr_data_vlaue_json;
    }

    public void setHr_data_vlaue_json(String hr_data_vlaue_json) {
        this.hr_data_vlaue_json = hr_data_vlaue_json;
    }
}
