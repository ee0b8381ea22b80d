/*
 * A plain date-and-time holder with public fields and no key or accessors.
 */
package com.vallelia.ble.data.manage.database;

/**
 * Respiratory rate record.
 */
public class HealthRespiratoryRate {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
}
