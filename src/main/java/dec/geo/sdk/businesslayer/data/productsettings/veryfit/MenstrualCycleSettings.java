/*
 * Holds a menstrual-cycle setup and copies it to and from the protocol's Menstrual object and an
 * Android Parcel. The setup has on/off, period and cycle lengths, the last period's start date,
 * ovulation offsets and a notify flag. The no-argument constructor stamps today's date as the last
 * period date, while the Parcel constructor restores every field as written. getCycle and setCycle
 * translate the switch between a boolean here and the protocol's 0xAA/0x55 value; the other fields
 * pass through unchanged.
 */
package dec.geo.sdk.businesslayer.data.productsettings.veryfit;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.ble.protocol.model.Menstrual;

import java.util.Calendar;

public class MenstrualCycleSettings implements Parcelable{

    /**
     * Published bounds and defaults for callers. Only the two defaults are applied in this class,
     * as the initial values of menstrualLength and menstrualCycleLength.
     */
    public static final int MIN_CYCLE_DAYS = 15;
    public static final int MAX_CYCLE_DAYS = 45;
    public static final int MIN_PERIOD_DAYS = 4;
    public static final int MAX_PERIOD_DAYS = 8;
    public static final int DEFAULT_CYCLE_DAYS = 28;
    public static final int DEFAULT_PERIOD_DAYS = 7;

    private boolean onOff = false;
    private int menstrualLength = DEFAULT_PERIOD_DAYS;
    private int menstrualCycleLength = DEFAULT_CYCLE_DAYS;
    /**
     * Last period start date. When the no-argument constructor sets it, the month comes from
     * Calendar.MONTH, which counts January as 0, so 15 March is stored as year, 2, 15.
     */
    private int lastMenstrualYear;
    private int lastMenstrualMonth;
    private int lastMenstrualDay;
    /**
     * Initial ovulation values are 14 for the interval day and 5 before and after. None of them
     * has a setter; only setCycle or the Parcel constructor changes them.
     */
    private int ovulationIntervalDay = 14;
    private int ovulationBeforeDay = 5;
    private int ovulationAfterDay = 5;
    /**
     * Passed through unchanged in both directions, both to Menstrual and to the Parcel.
     */
    private int notifyFlag = 0;

    /**
     * Reads in the same order writeToParcel wrote; the switch was written as 1 or 0, and only 1
     * reads back as enabled.
     */
    public MenstrualCycleSettings(Parcel in) {
        onOff = in.readInt() == 1;
        menstrualLength = in.readInt();
        menstrualCycleLength = in.readInt();
        lastMenstrualYear = in.readInt();
        lastMenstrualMonth = in.readInt();
        lastMenstrualDay = in.readInt();
        ovulationIntervalDay = in.readInt();
        ovulationBeforeDay = in.readInt();
        ovulationAfterDay = in.readInt();
        notifyFlag = in.readInt();
    }

    public static final Creator<MenstrualCycleSettings> CREATOR = new Creator<MenstrualCycleSettings>() {
        @Override
        public MenstrualCycleSettings createFromParcel(Parcel in) {
            return new MenstrualCycleSettings(in);
        }

        @Override
        public MenstrualCycleSettings[] newArray(int size) {
            return new MenstrualCycleSettings[size];
        }
    };

    /**
     * Only this constructor reads the clock. The period and cycle lengths keep their defaults of 7
     * and 28, and the switch stays off.
     */
    public MenstrualCycleSettings() {
        Calendar calendar = Calendar.getInstance();
        lastMenstrualYear = calendar.get(Calendar.YEAR);
        lastMenstrualMonth = calendar.get(Calendar.MONTH);
        lastMenstrualDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public boolean isEnabled() {
        return onOff;
    }

    public int getLastMenstrualDay() {
        return lastMenstrualDay;
    }

    public int getLastMenstrualMonth() {
        return lastMenstrualMonth;
    }

    public int getLastMenstrualYear() {
        return lastMenstrualYear;
    }

    public int getMenstrualCycleLength() {
        return menstrualCycleLength;
    }

    public int getMenstrualLength() {
        return menstrualLength;
    }

    public int getNotifyFlag() {
        return notifyFlag;
    }

    public int getOvulationAfterDay() {
        return ovulationAfterDay;
    }

    public int getOvulationBeforeDay() {
        return ovulationBeforeDay;
    }

    public int getOvulationIntervalDay() {
        return ovulationIntervalDay;
    }

    public void setEnabled(boolean onOff) {
        this.onOff = onOff;
    }

    public void setLastMenstrualDay(int lastMenstrualDay) {
        this.lastMenstrualDay = lastMenstrualDay;
    }

    public void setLastMenstrualMonth(int lastMenstrualMonth) {
        this.lastMenstrualMonth = lastMenstrualMonth;
    }

    public void setLastMenstrualYear(int lastMenstrualYear) {
        this.lastMenstrualYear = lastMenstrualYear;
    }

    public void setMenstrualCycleLength(int menstrualCycleLength) {
        this.menstrualCycleLength = menstrualCycleLength;
    }

    public void setMenstrualLength(int menstrualLength) {
        this.menstrualLength = menstrualLength;
    }

    public void setNotifyFlag(int notifyFlag) {
        this.notifyFlag = notifyFlag;
    }

    /**
     * Builds a new Menstrual on each call. The switch becomes 0xAA when enabled and 0x55
     * otherwise, and every other field is copied as stored.
     */
    public Menstrual getCycle() {
        Menstrual menstrual = new Menstrual();
        menstrual.on_off = this.onOff ? 0xAA : 0x55;
        menstrual.menstrual_length = this.menstrualLength;
        menstrual.menstrual_cycle = this.menstrualCycleLength;
        menstrual.last_menstrual_year = this.lastMenstrualYear;
        menstrual.last_menstrual_month = this.lastMenstrualMonth;
        menstrual.last_menstrual_day = this.lastMenstrualDay;
        menstrual.ovulation_interval_day = this.ovulationIntervalDay;
        menstrual.ovulation_before_day = this.ovulationBeforeDay;
        menstrual.ovulation_after_day = this.ovulationAfterDay;
        menstrual.notify_flag = this.notifyFlag;
        return menstrual;
    }

    /**
     * Any on_off value other than 0xAA, including 0, turns the switch off. Every other field is
     * overwritten with the protocol's values, replacing the constructor's defaults and today's
     * date.
     */
    public void setCycle(Menstrual menstrual) {
        this.onOff = menstrual.on_off == 0xAA;
        this.menstrualLength = menstrual.menstrual_length;
        this.menstrualCycleLength = menstrual.menstrual_cycle;
        this.lastMenstrualYear = menstrual.last_menstrual_year;
        this.lastMenstrualMonth = menstrual.last_menstrual_month;
        this.lastMenstrualDay = menstrual.last_menstrual_day;
        this.ovulationIntervalDay = menstrual.ovulation_interval_day;
        this.ovulationBeforeDay = menstrual.ovulation_before_day;
        this.ovulationAfterDay = menstrual.ovulation_after_day;
        this.notifyFlag = menstrual.notify_flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor; the boolean is encoded as an int, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.onOff ? 1 : 0);
        dest.writeInt(this.menstrualLength);
        dest.writeInt(this.menstrualCycleLength);
        dest.writeInt(this.lastMenstrualYear);
        dest.writeInt(this.lastMenstrualMonth);
        dest.writeInt(this.lastMenstrualDay);
        dest.writeInt(this.ovulationIntervalDay);
        dest.writeInt(this.ovulationBeforeDay);
        dest.writeInt(this.ovulationAfterDay);
        dest.writeInt(this.notifyFlag);
    }

    /**
     * Prints every field as stored, so the month appears zero-based.
     */
    @Override
    public String toString() {
        return "MenstrualCycleSettings{" +
                "onOff=" + onOff +
                ", menstrualLength=" + menstrualLength +
                ", menstrualCycleLength=" + menstrualCycleLength +
                ", lastMenstrualYear=" + lastMenstrualYear +
                ", lastMenstrualMonth=" + lastMenstrualMonth +
                ", lastMenstrualDay=" + lastMenstrualDay +
                ", ovulationIntervalDay=" + ovulationIntervalDay +
                ", ovulationBeforeDay=" + ovulationBeforeDay +
                ", ovulationAfterDay=" + ovulationAfterDay +
                ", notifyFlag=" + notifyFlag +
                '}';
    }
}
