/*
 * Holds one stored heart rate sample for HealthHeartRateItemDao, which copies each field to and
 * from one column of HEALTH_HEART_RATE_ITEM. heartRateDataId stays null until the entity is
 * inserted, and then the DAO writes the new row id back into it.
 */
package com.vallelia.ble.data.manage.database;

import java.util.Date;

/**
 * One heart rate sample; offsetMinute is the gap to the previous one.
 */
public class HealthHeartRateItem {
    /**
     * This field is public and has no getter. The DAO reads it directly when binding and fills it
     * through setHeartRaveValue when reading a row.
     */
    public int HeartRaveValue;
    private Long heartRateDataId;
    private long dId;
    /**
     * This may be null. The DAO stores it as epoch milliseconds in the one nullable data column
     * and rebuilds it with new Date(long).
     */
    private Date date;
    private int offsetMinute;
    private int year;
    private int month;
    private int day;

    public Long getHeartRateDataId() {
        return heartRateDataId;
    }

    public void setHeartRateDataId(Long heartRateDataId) {
        this.heartRateDataId = heartRateDataId;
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

    public int getOffsetMinute() {
        return offsetMinute;
    }

    public void setOffsetMinute(int offsetMinute) {
        this.offsetMinute = offsetMinute;
    }

    public void setHeartRaveValue(int heartRaveValue) {
        this.HeartRaveValue = heartRaveValue;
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
}
