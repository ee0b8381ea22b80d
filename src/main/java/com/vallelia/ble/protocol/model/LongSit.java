/*
 * Bean for a sedentary reminder: an on/off flag, a start and end time as hour and minute, an
 * interval and a seven-entry day array, all private and reached only through getters and setters.
 */
package com.vallelia.ble.protocol.model;

/**
 * Sedentary reminder settings.
 */
public class LongSit {
    private boolean onOff;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int interval;
    /**
     * Starts as seven false entries; setWeeks stores the caller's array reference as given, so an
     * array of another length, or null, becomes the stored value.
     */
    private boolean[] weeks = new boolean[7];

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller who changes its entries changes
     * this reminder.
     */
    public boolean[] getWeeks() {
        return weeks;
    }

    public void setWeeks(boolean[] weeks) {
        this.weeks = weeks;
    }
}
