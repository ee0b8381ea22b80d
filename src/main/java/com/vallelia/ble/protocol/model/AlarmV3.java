/*
 * Holds a V3 alarm as public protocol fields, plus an on/off flag and a seven-entry repeat array
 * behind accessors.
 */
package com.vallelia.ble.protocol.model;

/**
 * Alarm of the V3 protocol; status is 0x55 when the alarm is shown, 0xAA when hidden.
 */
public class AlarmV3 {
    public int alarm_id;
    public int hour;
    public int minute;
    public int tsnooze_duration;
    public int type;
    public int status;
    private boolean on_off;
    private boolean[] weekRepeat = new boolean[7];

    public boolean isOn_off() {
        return on_off;
    }

    public void setOn_off(boolean on_off) {
        this.on_off = on_off;
    }

    /** Repeat days, Monday first. */
    public boolean[] getWeekRepeat() {
        return weekRepeat;
    }

    public void setWeekRepeat(boolean[] weekRepeat) {
        // Stores the given array as it is, so its length and any later changes are up to the
        // caller.
        this.weekRepeat = weekRepeat;
    }
}
