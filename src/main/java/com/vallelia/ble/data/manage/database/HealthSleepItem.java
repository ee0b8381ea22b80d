package com.vallelia.ble.data.manage.database;

import java.util.Date;

/**
 * One sleep phase: its status and its length in minutes (offsetMinute).
 */
public class HealthSleepItem {
    public int sleepStatus;
    public int offsetMinute;
    private long dId;
    private Date date;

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
}
