/*
 * Holds two public int goals, a step count and a sleep time, each 0 until set.
 */
package com.vallelia.ble.protocol.model;

/**
 * Daily step goal and sleep time goal.
 */
public class Goal {
    public int sport_step;
    public int sleep_time;
}
