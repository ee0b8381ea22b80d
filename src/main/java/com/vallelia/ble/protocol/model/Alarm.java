/*
 * Holds one alarm as private fields, each with a getter and setter: id, hour, minute, snooze
 * length, type, status, an on/off flag and a seven-day repeat array.
 */
package com.vallelia.ble.protocol.model;

/**
 * Alarm of the older protocol; alarmStatus is 0x55 when the alarm is shown, 0xAA when hidden.
 */
public class Alarm {
    private int alarmId;
    private int alarmHour;
    private int alarmMinute;
    private int alarmSnoozeDuration;
    private int alarmType;
    /**
     * Raw protocol value; nothing here checks it against the two documented codes.
     */
    private int alarmStatus;
    private boolean on_off;
    /**
     * Starts as seven false days; setWeekRepeat stores the caller's array itself with any length,
     * so later changes to that array show through getWeekRepeat.
     */
    private boolean[] weekRepeat = new boolean[7];

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getAlarmHour() {
        return alarmHour;
    }

    public void setAlarmHour(int alarmHour) {
        this.alarmHour = alarmHour;
    }

    public int getAlarmMinute() {
        return alarmMinute;
    }

    public void setAlarmMinute(int alarmMinute) {
        this.alarmMinute = alarmMinute;
    }

    public int getAlarmSnoozeDuration() {
        return alarmSnoozeDuration;
    }

    public void setAlarmSnoozeDuration(int alarmSnoozeDuration) {
        this.alarmSnoozeDuration = alarmSnoozeDuration;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    /**
     * Named getOn_off here, whereas AlarmV3 uses isOn_off.
     */
    public boolean getOn_off() {
        return on_off;
    }

    public void setOn_off(boolean on_off) {
        this.on_off = on_off;
    }

    public boolean[] getWeekRepeat() {
        return weekRepeat;
    }

    public void setWeekRepeat(boolean[] weekRepeat) {
        this.weekRepeat = weekRepeat;
    }
}
