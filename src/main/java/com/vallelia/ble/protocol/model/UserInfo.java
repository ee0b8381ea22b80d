/*
 * Public int fields for birth year, month and day, gender, height and weight, all starting at 0.
 */
package com.vallelia.ble.protocol.model;

/**
 * User profile sent to the watch: birth date, gender (0 male), height and weight.
 */
public class UserInfo {
    public int year;
    public int month;
    public int day;
    public int gender;
    public int height;
    public int weight;
}
