/*
 * Holds the steps, calories, distance and active time of one slot in a HealthSportV3 record.
 */
package com.vallelia.ble.data.manage.database;

/**
 * Steps of one slot of a V3 daily record.
 */
public class HealthSportV3Item {
    public int step_count;
    public int calories;
    public int distance;
    public int active_time;
}
