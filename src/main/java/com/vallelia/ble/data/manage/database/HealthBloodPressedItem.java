/*
 * Plain bean for one HEALTH_BLOOD_PRESSED_ITEM row, copied field by field by
 * HealthBloodPressedItemDao. Its fields mirror HealthBloodPressed under a different key name, and
 * nothing ties the date value to the year, month and day fields.
 */
package com.vallelia.ble.data.manage.database;

import java.util.Date;

/**
 * One blood pressure measure.
 */
public class HealthBloodPressedItem {
    /**
     * Null until inserted; the DAO writes SQLite's new rowid here and reads it back from the key
     * column.
     */
    private Long bloodPressedItemId;
    private long dId;
    private Date date;
    private int year;
    private int month;
    private int day;

    public Long getBloodPressedItemId() {
        return bloodPressedItemId;
    }

    public void setBloodPressedItemId(Long bloodPressedItemId) {
        this.bloodPressedItemId = bloodPressedItemId;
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
}
