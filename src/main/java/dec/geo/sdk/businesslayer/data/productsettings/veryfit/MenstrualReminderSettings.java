/*
 * Holds a menstrual reminder configuration of seven int fields and moves it between three forms:
 * the MenstrualRemind protocol model through getReminder and setReminder, an Android Parcel
 * through writeToParcel and the Parcel constructor, and plain getters and setters. The default
 * constructor fills in the class defaults, while the MenstrualRemind constructor copies every
 * field from the given model. Writing to and reading from a Parcel must handle the fields in the
 * same order.
 */
package dec.geo.sdk.businesslayer.data.productsettings.veryfit;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.ble.protocol.model.MenstrualRemind;

public class MenstrualReminderSettings implements Parcelable {
    public static final int MIN_REMINDER_DAYS = 1;
    public static final int MAX_REMINDER_DAYS = 3;

    public static final int DEFAULT_PERIOD_REMINDER_DAY = 1;
    public static final int DEFAULT_OVULATION_REMINDER_DAY = 3;
    /**
     * 72000 seconds is 20 hours, that is 20:00, the same time the default constructor sets through
     * hour 20 and minute 0.
     */
    public static final long DEFAULT_REMINDER_TIME_IN_SECONDS = 72000;

    //Period reminder
    private int periodStartDay;
    /**
     * Copied to and from MenstrualRemind.ovulation_day; the default constructor sets it to
     * DEFAULT_OVULATION_REMINDER_DAY, which is 3.
     */
    private int ovulationStartDay;
    private int hour;
    private int minute;
    /**
     * These three fields default to 0 and map one to one onto the model fields with the matching
     * snake_case names.
     */
    private int pregnancyDayBeforeRemind;
    private int pregnancyDayEndRemind;
    private int menstrualDayEndRemind;

    /**
     * Default Constructor
     */
    public MenstrualReminderSettings() {
        periodStartDay = DEFAULT_PERIOD_REMINDER_DAY;
        ovulationStartDay = DEFAULT_OVULATION_REMINDER_DAY;
        hour = 20;
        minute = 0;
        pregnancyDayBeforeRemind = 0;
        pregnancyDayEndRemind = 0;
        menstrualDayEndRemind = 0;
    }

    /**
     * Every field comes from reminder through setReminder, so none of the default constructor's
     * values apply here; a null reminder throws NullPointerException on the first field read.
     */
    public MenstrualReminderSettings(MenstrualRemind reminder){
        setReminder(reminder);
    }

    /**
     * Get a copy of this settings info in a MenstrualRemind format
     */
    public MenstrualRemind getReminder() {
        // A new model object is built on each call, so changing the returned object leaves these
        // settings unchanged.
        MenstrualRemind r = new MenstrualRemind();
        r.start_day = periodStartDay;
        r.ovulation_day = ovulationStartDay;
        r.hour = hour;
        r.minute = minute;
        r.pregnancy_day_before_remind = pregnancyDayBeforeRemind;
        r.pregnancy_day_end_remind = pregnancyDayEndRemind;
        r.menstrual_day_end_remind = menstrualDayEndRemind;
        return r;
    }

    /**
     * Sets the member variable from a MenstrualRemind format
     */
    public void setReminder(MenstrualRemind reminder) {
        // Copies the values rather than keeping the model object, so later changes to reminder do
        // not reach this object.
        this.periodStartDay = reminder.start_day;
        this.ovulationStartDay = reminder.ovulation_day;
        this.hour = reminder.hour;
        this.minute = reminder.minute;
        this.pregnancyDayBeforeRemind = reminder.pregnancy_day_before_remind;
        this.pregnancyDayEndRemind = reminder.pregnancy_day_end_remind;
        this.menstrualDayEndRemind = reminder.menstrual_day_end_remind;
    }


    @Override
    public String toString() {
        return "MenstrualReminderSettings{" +
                "periodStartDay=" + periodStartDay +
                ", ovulationStartDay=" + ovulationStartDay +
                ", hour=" + hour +
                ", minute=" + minute +
                ", pregnancyDayBeforeRemind=" + pregnancyDayBeforeRemind +
                ", pregnancyDayEndRemind=" + pregnancyDayEndRemind +
                ", menstrualDayEndRemind=" + menstrualDayEndRemind +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because only ints are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Seven ints in a fixed order; the Parcel constructor reads them back in exactly this
        // order, so adding, removing or reordering a field here needs the same change there, or
        // values land in the wrong fields.
        dest.writeInt(periodStartDay);
        dest.writeInt(ovulationStartDay);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(pregnancyDayBeforeRemind);
        dest.writeInt(pregnancyDayEndRemind);
        dest.writeInt(menstrualDayEndRemind);
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<MenstrualReminderSettings> CREATOR = new Creator<MenstrualReminderSettings>() {
        @Override
        public MenstrualReminderSettings createFromParcel(Parcel in) {
            return new MenstrualReminderSettings(in);
        }

        @Override
        public MenstrualReminderSettings[] newArray(int size) {
            return new MenstrualReminderSettings[size];
        }
    };

    public MenstrualReminderSettings(Parcel in) {
        periodStartDay = in.readInt();
        ovulationStartDay = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        pregnancyDayBeforeRemind = in.readInt();
        pregnancyDayEndRemind = in.readInt();
        menstrualDayEndRemind = in.readInt();
    }


    public int getHour() {
        return hour;
    }

    public int getMenstrualDayEndRemind() {
        return menstrualDayEndRemind;
    }

    public int getMinute() {
        return minute;
    }

    public int getOvulationStartDay() {
        return ovulationStartDay;
    }

    public int getPeriodStartDay() {
        return periodStartDay;
    }

    public int getPregnancyDayBeforeRemind() {
        return pregnancyDayBeforeRemind;
    }

    public int getPregnancyDayEndRemind() {
        return pregnancyDayEndRemind;
    }


    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMenstrualDayEndRemind(int menstrualDayEndRemind) {
        this.menstrualDayEndRemind = menstrualDayEndRemind;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setOvulationStartDay(int ovulationStartDay) {
        this.ovulationStartDay = ovulationStartDay;
    }

    public void setPeriodStartDay(int periodStartDay) {
        this.periodStartDay = periodStartDay;
    }

    public void setPregnancyDayBeforeRemind(int pregnancyDayBeforeRemind) {
        this.pregnancyDayBeforeRemind = pregnancyDayBeforeRemind;
    }

    public void setPregnancyDayEndRemind(int pregnancyDayEndRemind) {
        this.pregnancyDayEndRemind = pregnancyDayEndRemind;
    }
}
