/*
 * Holds only the date and time of a temperature record, year through second.
 */
package com.vallelia.ble.data.manage.database;

/**
 * Body temperature record.
 */
public class HealthTemperature {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
}
