/*
 * Holds one night's sleep summary as plain values: the wake-up hour and minute, sleep totals in
 * minutes, counts of light, deep and awake phases, and a score. Each record is tagged with year,
 * month, day, a Date and dId. It can be built empty and filled through setters, or filled in one
 * call through the full constructor. No field is checked here or derived from another.
 */
package com.vallelia.ble.data.manage.database;

import java.util.Date;

/**
 * Night record: wake-up time, totals of light and deep sleep, awakenings, score.
 */
public class HealthSleep {
    /**
     * These two fields are public and also have getters and setters, so either way of access
     * changes the same value.
     */
    public int sleepEndedTimeH;
    public int sleepEndedTimeM;
    /**
     * A boxed Long, so unlike dId it can be null. The no-argument constructor leaves it null.
     */
    private Long sleepDataId;
    private long dId;
    /**
     * The Date is kept apart from year, month and day, and this class does not keep the two in
     * step.
     */
    private Date date;
    private int year;
    private int month;
    private int day;
    /**
     * The total is stored as given. Nothing here computes it from lightSleepMinutes and
     * deepSleepMinutes.
     */
    private int totalSleepMinutes;
    /**
     * These three fields count phases, while the Minutes fields hold durations.
     */
    private int lightSleepCount;
    private int deepSleepCount;
    private int awakeCount;
    private int lightSleepMinutes;
    private int deepSleepMinutes;
    private int sleepScore;

    /**
     * Leaves every int at 0 and both sleepDataId and date null, ready to be filled through
     * setters.
     */
    public HealthSleep() {
    }

    /**
     * The arguments do not follow field order: the wake-up hour and minute come right after day,
     * and date comes last, after sleepScore. A call must match this list exactly. For example,
     * passing 7 and 30 as the sixth and seventh arguments records a wake-up at 7:30.
     */
    public HealthSleep(Long sleepDataId, long dId, int year, int month, int day, int sleepEndedTimeH,
                       int sleepEndedTimeM, int totalSleepMinutes, int lightSleepCount, int deepSleepCount,
                       int awakeCount, int lightSleepMinutes, int deepSleepMinutes, int sleepScore, Date date) {
        this.sleepDataId = sleepDataId;
        this.dId = dId;
        this.year = year;
        this.month = month;
        this.day = day;
        this.sleepEndedTimeH = sleepEndedTimeH;
        this.sleepEndedTimeM = sleepEndedTimeM;
        this.totalSleepMinutes = totalSleepMinutes;
        this.lightSleepCount = lightSleepCount;
        this.deepSleepCount = deepSleepCount;
        this.awakeCount = awakeCount;
        this.lightSleepMinutes = lightSleepMinutes;
        this.deepSleepMinutes = deepSleepMinutes;
        this.sleepScore = sleepScore;
        this.date = date;
    }

    public Long getSleepDataId() {
        return sleepDataId;
    }

    public void setSleepDataId(Long sleepDataId) {
        this.sleepDataId = sleepDataId;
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

    public int getTotalSleepMinutes() {
        return totalSleepMinutes;
    }

    public void setTotalSleepMinutes(int totalSleepMinutes) {
        this.totalSleepMinutes = totalSleepMinutes;
    }

    public int getLightSleepCount() {
        return lightSleepCount;
    }

    public void setLightSleepCount(int lightSleepCount) {
        this.lightSleepCount = lightSleepCount;
    }

    public int getDeepSleepCount() {
        return deepSleepCount;
    }

    public void setDeepSleepCount(int deepSleepCount) {
        this.deepSleepCount = deepSleepCount;
    }

    public int getAwakeCount() {
        return awakeCount;
    }

    public void setAwakeCount(int awakeCount) {
        this.awakeCount = awakeCount;
    }

    public int getLightSleepMinutes() {
        return lightSleepMinutes;
    }

    public void setLightSleepMinutes(int lightSleepMinutes) {
        this.lightSleepMinutes = lightSleepMinutes;
    }

    public int getDeepSleepMinutes() {
        return deepSleepMinutes;
    }

    public void setDeepSleepMinutes(int deepSleepMinutes) {
        this.deepSleepMinutes = deepSleepMinutes;
    }

    public int getSleepScore() {
        return sleepScore;
    }

    public void setSleepScore(int sleepScore) {
        this.sleepScore = sleepScore;
    }

    public int getSleepEndedTimeH() {
        return sleepEndedTimeH;
    }

    public void setSleepEndedTimeH(int sleepEndedTimeH) {
        this.sleepEndedTimeH = sleepEndedTimeH;
    }

    public int getSleepEndedTimeM() {
        return sleepEndedTimeM;
    }

    public void setSleepEndedTimeM(int sleepEndedTimeM) {
        this.sleepEndedTimeM = sleepEndedTimeM;
    }
}
