/*
 * Public int fields for reminder day counts and a reminder hour and minute, all 0 until set.
 */
package com.vallelia.ble.protocol.model;

/**
 * Menstrual cycle reminders.
 */
public class MenstrualRemind {
    public int start_day;
    public int ovulation_day;
    public int hour;
    public int minute;
    public int pregnancy_day_before_remind;
    public int pregnancy_day_end_remind;
    public int menstrual_day_end_remind;
}
