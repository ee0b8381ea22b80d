/*
 * Public int fields for a main period and a noon rest period, each with its own switch and start
 * and end hour and minute, plus a day array reached through a getter and setter.
 */
package com.vallelia.ble.protocol.model;

/**
 * Do-not-disturb settings, with the optional noon rest period.
 */
public class NotDisturbPara {
    public int onOFf;
    public int noontimeRestOnOff;
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;
    public int noontimeRestStartHour;
    public int noontimeRestStartMinute;
    public int noontimeRestEndHour;
    public int noontimeRestEndMinute;
    public int haveTimeRange;
    /**
     * Seven false entries by default; setWeeks stores the given array reference, and getWeeks
     * returns that same array, not a copy.
     */
    private boolean[] weeks = new boolean[7];

    /** Days on which do-not-disturb applies, Monday first. */
    public boolean[] getWeeks() {
        return weeks;
    }

    public void setWeeks(boolean[] weeks) {
        this.weeks = weeks;
    }
}
