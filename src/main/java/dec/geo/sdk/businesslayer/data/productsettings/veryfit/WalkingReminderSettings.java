/*
 * Holds a walking reminder setting, made up of an on/off flag, time and step goals, a start and
 * end time and seven day flags, and converts it to and from the WalkReminder protocol model and an
 * Android Parcel. getWalkReminder and set translate between the boolean flag here and the model's
 * int on/off value. writeToParcel and the Parcel constructor must keep the same field order.
 */
package dec.geo.sdk.businesslayer.data.productsettings.veryfit;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.ble.protocol.model.WalkReminder;

public class WalkingReminderSettings implements Parcelable {
    private boolean enabled;
    private int goalTime;
    private int goalSteps;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    /**
     * Seven day flags, all false until set; the Parcel constructor reads into this preallocated
     * array, so it expects seven entries.
     */
    private boolean[] weeks = new boolean[7];

    /**
     * Default constructor.
     */
    public WalkingReminderSettings(){

    }

    public WalkReminder getWalkReminder(){
        WalkReminder r = new WalkReminder();
        // true maps to 1 and false maps to 0.
        r.setOnOff((isEnabled()? 1 : 0));
        r.setStartHour(getStartHour());
        r.setStartMinute(getStartMinute());
        r.setEndHour(getEndHour());
        r.setEndMinute(getEndMinute());
        r.setGoalStep(getGoalSteps());
        r.setGoalTime(getGoalTime());
        // getWeeks returns the field itself, not a copy.
        r.setWeeks(getWeeks());
        return r;
    }

    public void set(WalkReminder reminder){
        setGoalSteps(reminder.getGoalStep());
        setGoalTime(reminder.getGoalTime());
        setStartHour(reminder.getStartHour());
        setStartMinute(reminder.getStartMinute());
        setEndHour(reminder.getEndHour());
        setEndMinute(reminder.getEndMinute());
        setWeeks(reminder.getWeeks());
        // Any non-zero on/off value counts as enabled; for example, 2 gives true.
        setEnabled(reminder.getOnOff() != 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag takes a single byte, and the Parcel constructor reads any non-zero byte back as
        // true.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(getGoalTime());
        dest.writeInt(getGoalSteps());
        dest.writeInt(getStartHour());
        dest.writeInt(getStartMinute());
        dest.writeInt(getEndHour());
        dest.writeInt(getEndMinute());
        // writeBooleanArray records the length before the flags, and readBooleanArray in the
        // Parcel constructor fills the fixed seven-slot array, so the array written here must have
        // seven entries to read back.
        dest.writeBooleanArray(this.weeks);
    }

    public static final Creator<WalkingReminderSettings> CREATOR = new Creator<WalkingReminderSettings>() {
        @Override
        public WalkingReminderSettings createFromParcel(Parcel in) {
            return new WalkingReminderSettings(in);
        }

        @Override
        public WalkingReminderSettings[] newArray(int size) {
            return new WalkingReminderSettings[size];
        }
    };

    public WalkingReminderSettings(Parcel in) {
        enabled = in.readByte() != 0;
        goalTime = in.readInt();
        goalSteps = in.readInt();
        startHour = in.readInt();
        startMinute = in.readInt();
        endHour = in.readInt();
        endMinute = in.readInt();
        in.readBooleanArray(weeks);
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getGoalSteps() {
        return goalSteps;
    }

    public int getGoalTime() {
        return goalTime;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public boolean[] getWeeks() {
        // Returns the live array, so writing to it changes these settings.
        return weeks;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setGoalSteps(int goalSteps) {
        this.goalSteps = goalSteps;
    }

    public void setGoalTime(int goalTime) {
        this.goalTime = goalTime;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public void setWeeks(boolean[] weeks) {
        // Keeps the given array by reference, and its length replaces the seven-slot default.
        this.weeks = weeks;
    }
}
