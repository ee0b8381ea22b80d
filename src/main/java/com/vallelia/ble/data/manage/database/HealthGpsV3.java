/*
 * Bare holder for a track time split into public fields, with no key or DAO.
 */
package com.vallelia.ble.data.manage.database;

/**
 * GPS track of the V3 protocol.
 */
public class HealthGpsV3 {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
}
