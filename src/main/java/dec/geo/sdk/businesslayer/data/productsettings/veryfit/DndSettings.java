/*
 * Holds a device's do-not-disturb schedule and converts it to and from the protocol's
 * NotDisturbPara and an Android Parcel. The schedule has an on/off state, a main start and end
 * time, a noon-rest on/off and window, a time-range flag and seven weekday flags. The state flags
 * and the time-range flag are kept as raw protocol integers and mapped to the State and TimeRange
 * enums only in the getters, so any stored number outside those enums reads back as OFF. set
 * copies an incoming NotDisturbPara field by field, and getNotDisturbPara builds a fresh one the
 * same way. writeToParcel and the Parcel constructor must keep the same field order.
 */
package dec.geo.sdk.businesslayer.data.productsettings.veryfit;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.ble.protocol.model.NotDisturbPara;

/**
 * DnD settings of a device
 *
 */
public class DndSettings implements Parcelable {

    /**
     * Raw protocol value of the main switch: 0xAA for on, 0x55 for off. The default 0 matches
     * neither, so getState reports OFF until a value is set.
     */
    private int state;
    private int noonRestState;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    /**
     * Noon-rest window, kept apart from the main start and end times; it is copied to and from the
     * noontimeRest fields of NotDisturbPara.
     */
    private int startHourNoonRest;
    private int startMinuteNoonRest;
    private int endHourNoonRest;
    private int endMinuteNoonRest;

    /**
     * Raw TimeRange value, 2 for ON and 1 for OFF; the default 0 reads back as OFF through
     * getTimeRange.
     */
    private int timeRange;

    /**
     * One flag per day; setWeeks and the Parcel constructor both need exactly seven entries.
     */
    private boolean[] weeks = new boolean[7];


    public static final Creator<DndSettings> CREATOR = new Creator<DndSettings>() {
        @Override
        public DndSettings createFromParcel(Parcel in) {
            return new DndSettings(in);
        }

        @Override
        public DndSettings[] newArray(int size) {
            return new DndSettings[size];
        }
    };

    /**
     * Maps the protocol's haveTimeRange number to a flag; getById falls back to OFF for any other
     * number, so getById(0) gives OFF.
     */
    public enum TimeRange {
        ON(2),
        OFF(1);

        private int range;

        TimeRange(int range) {
            this.range = range;
        }

        public int getRange() {
            return range;
        }

        public static TimeRange getById(int range) {
            for(TimeRange tr : values()) {
                if(tr.getRange() == range) {
                    return tr;
                }
            }
            return OFF;
        }
    }

    /**
     * Protocol on/off byte values; getById returns OFF for any value other than 0xAA, including
     * 0x55 itself and unknown values such as 0x10.
     */
    public enum State {
        ON(0xAA),
        OFF(0x55);

        private int value;
        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static State getById(int id) {
            for(State state : values()) {
                if(state.getValue() == id) {
                    return state;
                }
            }
            return State.OFF;
        }
    }

    public DndSettings() {}

    /**
     * Decoded on read, so an unknown raw value, such as the default 0, comes back as OFF.
     */
    public State getNoonRestState() {
        return State.getById(noonRestState);
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndHourNoonRest() {
        return endHourNoonRest;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getEndMinuteNoonRest() {
        return endMinuteNoonRest;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartHourNoonRest() {
        return startHourNoonRest;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getStartMinuteNoonRest() {
        return startMinuteNoonRest;
    }

    public boolean[] getWeeks() {
        return weeks;
    }

    /**
     * Each flag passes through getById before it is stored, which normalises it: an onOFf of 3 is
     * stored as 0x55. setWeeks throws ArrayIndexOutOfBoundsException when the incoming array is
     * not seven long, and by then the earlier fields have already been overwritten.
     */
    public void set(NotDisturbPara dndPara) {
        setState(State.getById(dndPara.onOFf));
        setNoonRestState(State.getById(dndPara.noontimeRestOnOff));
        setStartHour(dndPara.startHour);
        setStartMinute(dndPara.startMinute);
        setEndHour(dndPara.endHour);
        setEndMinute(dndPara.endMinute);
        setStartHourNoonRest(dndPara.noontimeRestStartHour);
        setStartMinuteNoonRest(dndPara.noontimeRestStartMinute);
        setEndHourNoonRest(dndPara.noontimeRestEndHour);
        setEndMinuteNoonRest(dndPara.noontimeRestEndMinute);
        setWeeks(dndPara.getWeeks());
        setTimeRange(TimeRange.getById(dndPara.haveTimeRange));
    }

    /**
     * Builds a new NotDisturbPara from the getters, so flags are written as decoded values. A
     * fresh instance yields onOFf 0x55, noontimeRestOnOff 0x55 and haveTimeRange 1. The weeks
     * array handed over is this object's own array.
     */
    public NotDisturbPara getNotDisturbPara() {
        NotDisturbPara notDisturbPara = new NotDisturbPara();
        notDisturbPara.onOFf = getState().getValue();
        notDisturbPara.noontimeRestOnOff = getNoonRestState().getValue();
        notDisturbPara.startHour = getStartHour();
        notDisturbPara.startMinute = getStartMinute();
        notDisturbPara.endHour = getEndHour();
        notDisturbPara.endMinute = getEndMinute();
        notDisturbPara.noontimeRestStartHour = getStartHourNoonRest();
        notDisturbPara.noontimeRestStartMinute = getStartMinuteNoonRest();
        notDisturbPara.noontimeRestEndHour = getEndHourNoonRest();
        notDisturbPara.noontimeRestEndMinute = getEndMinuteNoonRest();
        notDisturbPara.setWeeks(getWeeks());
        notDisturbPara.haveTimeRange = getTimeRange().getRange();
        return notDisturbPara;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndHourNoonRest(int endHourNoonRest) {
        this.endHourNoonRest = endHourNoonRest;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setEndMinuteNoonRest(int endMinuteNoonRest) {
        this.endMinuteNoonRest = endMinuteNoonRest;
    }

    /**
     * Stores the enum's raw value; a null argument throws NullPointerException at getValue.
     */
    public void setNoonRestState(State noonRestState) {
        this.noonRestState = noonRestState.getValue();
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartHourNoonRest(int startHourNoonRest) {
        this.startHourNoonRest = startHourNoonRest;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setStartMinuteNoonRest(int startMinuteNoonRest) {
        this.startMinuteNoonRest = startMinuteNoonRest;
    }

    public State getState() {
        return State.getById(state);
    }

    /**
     * Stores the raw 0xAA or 0x55; a null argument throws NullPointerException.
     */
    public void setState(State state) {
        this.state = state.getValue();
    }

    public TimeRange getTimeRange() {
        return TimeRange.getById(timeRange);
    }

    /**
     * Stores the number unchecked; getTimeRange later maps anything but 2 to OFF.
     */
    public void setTimeRange(int timeRange) {
        this.timeRange = timeRange;
    }

    /**
     * A null argument leaves the current value unchanged.
     */
    public void setTimeRange(TimeRange timeRange) {
        if(timeRange != null) {
            this.timeRange = timeRange.getRange();
        }
    }

    /**
     * Keeps the caller's array itself, so later edits to it show up here. Any length other than
     * seven is rejected before the assignment.
     */
    public void setWeeks(boolean[] weeks) {
        if(weeks.length != 7) {
            throw new ArrayIndexOutOfBoundsException();
        }

        this.weeks = weeks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly; the flags are written as raw
     * integers, not enums.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeInt(this.noonRestState);
        dest.writeInt(startHour);
        dest.writeInt(startMinute);
        dest.writeInt(endHour);
        dest.writeInt(endMinute);
        dest.writeInt(startHourNoonRest);
        dest.writeInt(startMinuteNoonRest);
        dest.writeInt(endHourNoonRest);
        dest.writeInt(endMinuteNoonRest);
        dest.writeInt(timeRange);
        dest.writeBooleanArray(weeks);
    }

    /**
     * Reads in the same order writeToParcel wrote. readBooleanArray fills the existing
     * seven-element weeks array and fails if the parcel holds a different length.
     */
    public DndSettings(Parcel in) {
        this.state = in.readInt();
        this.noonRestState = in.readInt();
        this.startHour = in.readInt();
        this.startMinute = in.readInt();
        this.endHour = in.readInt();
        this.endMinute = in.readInt();
        this.startHourNoonRest = in.readInt();
        this.startMinuteNoonRest = in.readInt();
        this.endHourNoonRest = in.readInt();
        this.endMinuteNoonRest = in.readInt();
        this.timeRange = in.readInt();
        in.readBooleanArray(this.weeks);
    }
}
