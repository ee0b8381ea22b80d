package com.vallelia.ble.data.manage.database;

import java.util.Date;

/**
 * Steps of one time slot of a day.
 */
public class HealthSportItem {
    public int stepCount;
    public int calory;
    public int distance;
    public int activeTime;
    private Long sportDataId;
    private long dId;
    private Date date;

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
}
