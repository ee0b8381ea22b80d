/*
 * Holds one stored per-second heart rate record for HealthHeartRateSecondDao. The DAO reads and
 * writes the time parts, type and startTime as public fields, and uses accessors for dataId, dId
 * and date.
 */
package com.vallelia.ble.data.manage.database;

import java.util.Date;
import java.util.List;

/**
 * Per-second heart rate record of a day.
 */
public class HealthHeartRateSecond {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int type;
    public int startTime;
    /**
     * This list is not one of the table's columns, so HealthHeartRateSecondDao neither stores nor
     * reloads it. A freshly read instance has it as null.
     */
    public List<HealthHeartRateSecondItem> items;
    private Long dataId;
    private long dId;
    private Date date;

    public Long getDataId() {
        return dataId;
    }

    public void setDataId(Long dataId) {
        this.dataId = dataId;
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

    public List<HealthHeartRateSecondItem> getItems() {
        return items;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
