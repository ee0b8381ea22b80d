/*
 * Holds one swimming session: start date and time, type, duration, distance, calories, average
 * speed, average SWOLF, stroke, pool length and trip count, with items holding one
 * HealthSwimmingDetail per length swum.
 */
package com.vallelia.ble.data.manage.database;

import java.util.Date;
import java.util.List;

/**
 * Swimming session: totals, pool length and the lengths swum.
 */
public class HealthSwimming {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int type;
    public int duration;
    public int distance;
    public int calories;
    public int avg_speed;
    public int averageSWOLF;
    public int swimmingPosture;
    public int poolDistance;
    public int trips;
    public List<HealthSwimmingDetail> items;
    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
