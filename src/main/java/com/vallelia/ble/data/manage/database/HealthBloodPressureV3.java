/*
 * Bare holder for a measurement time split into public fields, with no key or DAO.
 */
package com.vallelia.ble.data.manage.database;

/**
 * Blood pressure record of the V3 protocol.
 */
public class HealthBloodPressureV3 {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
}
