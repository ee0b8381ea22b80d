/*
 * Holds a long-sit reminder setup and copies it to and from the protocol's LongSit object and an
 * Android Parcel. The setup has an on/off switch, a start and end time, an interval and seven
 * weekday flags. getLongSit builds a fresh LongSit from the fields, and set overwrites every field
 * from one. writeToParcel and the Parcel constructor must list the fields in the same order.
 */
package dec.geo.sdk.businesslayer.data.productsettings.veryfit;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.ble.protocol.model.LongSit;

/**
 * Long sit settings for a device
 *
 */
public class LongSitSettings implements Parcelable {

    /**
     * Starts as seven false flags; the Parcel constructor reads into this array, so it must be
     * seven long when written.
     */
    private boolean[] weeks = new boolean[7];
    private boolean onOff;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int interval;

    public static final Creator<LongSitSettings> CREATOR = new Creator<LongSitSettings>() {
        @Override
        public LongSitSettings createFromParcel(Parcel in) {
            return new LongSitSettings(in);
        }

        @Override
        public LongSitSettings[] newArray(int size) {
            return new LongSitSettings[size];
        }
    };

    public LongSitSettings() {}

    public int getEndHour() {
        return endHour;
    }

    public int getInterval() {
        return interval;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public boolean[] getWeeks() {
        return weeks;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    /**
     * Stores the given array itself, with no length check, so the caller's later edits show
     * through. writeToParcel writes whatever length is held, and the Parcel constructor accepts
     * only seven.
     */
    public void setWeeks(boolean[] weeks) {
        this.weeks = weeks;
    }

    /**
     * Hands LongSit this object's own weeks array rather than a new one.
     */
    public LongSit getLongSit() {
        LongSit longSit = new LongSit();
        longSit.setOnOff(this.onOff);
        longSit.setStartHour(this.startHour);
        longSit.setStartMinute(this.startMinute);
        longSit.setEndHour(this.endHour);
        longSit.setEndMinute(this.endMinute);
        longSit.setInterval(this.interval);
        longSit.setWeeks(this.weeks);
        return longSit;
    }

    /**
     * Replaces all seven fields, weeks included, and does not check the array's length.
     */
    public void set(LongSit longSit) {
        this.onOff = longSit.isOnOff();
        this.startHour = longSit.getStartHour();
        this.startMinute = longSit.getStartMinute();
        this.endHour = longSit.getEndHour();
        this.endMinute = longSit.getEndMinute();
        this.interval =longSit.getInterval();
        this.weeks = longSit.getWeeks();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is written as a byte, 1 or 0, and on reading any nonzero byte means on.
        dest.writeByte(this.onOff ? (byte) 1 : (byte) 0);
        dest.writeInt(this.startHour);
        dest.writeInt(this.startMinute);
        dest.writeInt(this.endHour);
        dest.writeInt(this.endMinute);
        dest.writeInt(this.interval);
        dest.writeBooleanArray(this.weeks);
    }

    /**
     * Reads in writeToParcel's order; readBooleanArray fills the existing seven-element array and
     * fails on a different stored length.
     */
    public LongSitSettings(Parcel in) {
        this.onOff = in.readByte() != 0;
        this.startHour = in.readInt();
        this.startMinute = in.readInt();
        this.endHour = in.readInt();
        this.endMinute = in.readInt();
        this.interval = in.readInt();
        in.readBooleanArray(this.weeks);
    }
}
