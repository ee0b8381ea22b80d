/*
 * Holds one public int, hand, with constants for its left (0) and right (1) values, so a new
 * object reads as left.
 */
package com.vallelia.ble.protocol.model;

/**
 * Wrist the watch is worn on.
 */
public class HandWearMode {
    public static final int HAND_MODE_LEFT = 0;
    public static final int HAND_MODE_RIGHT = 1;

    public int hand;
}
