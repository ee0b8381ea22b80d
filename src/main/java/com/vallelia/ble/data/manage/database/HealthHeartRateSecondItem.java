/*
 * A plain value pair carried in HealthHeartRateSecond.items, with no table of its own.
 */
package com.vallelia.ble.data.manage.database;

/**
 * One heart rate sample; offset is the gap to the previous one in seconds.
 */
public class HealthHeartRateSecondItem {
    public int offset;
    public int heartRateVal;
}
