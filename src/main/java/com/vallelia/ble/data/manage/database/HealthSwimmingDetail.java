/*
 * Holds the duration, SWOLF and stroke of a single length.
 */
package com.vallelia.ble.data.manage.database;

/**
 * One length of a swimming session.
 */
public class HealthSwimmingDetail {
    public int duration;
    public int swolf;
    public int swimmingPosture;
}
