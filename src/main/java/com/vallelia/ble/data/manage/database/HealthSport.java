/*
 * Holds a day's step summary. Four totals are public fields that are used directly, while the key,
 * dId, date parts, startTime and timeSpace are reached through getters and setters.
 */
package com.vallelia.ble.data.manage.database;

import java.util.Date;

/**
 * Daily steps record: totals, start time, and the minutes each item covers (timeSpace).
 */
public class HealthSport {
    /**
     * Plain int totals with no accessors; each stays 0 until a caller sets it.
     */
    public int totalStepCount;
    public int totalCalory;
    public int totalDistance;
    public int totalActiveTime;
    /**
     * Boxed so that null can mean the record has no key yet; every other number is a primitive
     * that defaults to 0.
     */
    private Long sportDataId;
    private long dId;
    private Date date;
    private int year;
    private int month;
    private int day;
    private int startTime;
    private int timeSpace;

    public Long getSportDataId() {
        return sportDataId;
    }

    public void setSportDataId(Long sportDataId) {
        this.sportDataId = sportDataId;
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

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getTimeSpace() {
        return timeSpace;
    }

    public void setTimeSpace(int timeSpace) {
        this.timeSpace = timeSpace;
    }
}
