/*
 * Bare holder for a point time split into public fields, with no key or DAO.
 */
package com.vallelia.ble.data.manage.database;

/**
 * One point of a V3 GPS track.
 */
public class HealthGpsItemV3 {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
}
