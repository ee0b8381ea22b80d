/*
 * Bean for a walk reminder: an int switch, a start and end hour and minute, a step goal, a time
 * goal and a day array, all private and reached through getters and setters.
 */
package com.vallelia.ble.protocol.model;

/**
 * Walk reminder settings; onOff is 1 when on.
 */
public class WalkReminder {
    private int onOff;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int goalStep;
    private int goalTime;
    /**
     * Seven false entries by default; setWeeks stores the caller's array reference unchanged, so
     * null or an array of another length is kept as given.
     */
    private boolean[] weeks = new boolean[7];

    public int getOnOff() {
        return onOff;
    }

    public void setOnOff(int onOff) {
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

    public int getGoalStep() {
        return goalStep;
    }

    public void setGoalStep(int goalStep) {
        this.goalStep = goalStep;
    }

    public int getGoalTime() {
        return goalTime;
    }

    public void setGoalTime(int goalTime) {
        this.goalTime = goalTime;
    }

    /**
     * Returns the stored array, not a copy, so changes a caller makes to its entries change this
     * reminder.
     */
    public boolean[] getWeeks() {
        return weeks;
    }

    public void setWeeks(boolean[] weeks) {
        this.weeks = weeks;
    }
}
