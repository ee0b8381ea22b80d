/*
 * Keys for the measures a sport activity row can place in each of its columns.
 */
package com.torrodex.decathlonconnect.data.model.sport;

/**
 * The values a row of the sport activity list can show in its three columns.
 */
public enum DataType {
    DURATION,
    AVG_SPEED,
    DISTANCE,
    AVG_HR,
    CALORIE,
    SWOLF
}
