/*
 * Bare holder for a time split into public fields, with no key or DAO.
 */
package com.vallelia.ble.data.manage.database;

/**
 * Body energy record.
 */
public class HealthBodyPower {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
}
