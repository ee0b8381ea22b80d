/*
 * Public-field record with no accessors or key; HealthSleepV3.items holds a list of them.
 */
package com.vallelia.ble.data.manage.database;

/**
 * One sleep stage of a V3 night record and its length.
 */
public class HealthSleepV3Item {
    public int stage;
    public int duration;
    public int offset;
    public int heartRateVal;
    public int step_count;
}
