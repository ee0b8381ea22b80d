/*
 * Holds two public int goals, calorie and distance, each 0 until it is set.
 */
package com.vallelia.ble.protocol.model;

/**
 * Daily calorie and distance goals.
 */
public class CalorieAndDistanceGoal {
    public int calorie;
    public int distance;
}
