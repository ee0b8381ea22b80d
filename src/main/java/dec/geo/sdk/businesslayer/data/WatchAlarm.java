/*
 * One watch alarm: time of day, weekday pattern, type, snooze length, display flag and an id,
 * parcelable so it can move between Android components. Identity is the id alone, so two alarms
 * with the same id are equal whatever their settings. writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package dec.geo.sdk.businesslayer.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public class WatchAlarm implements Parcelable
{

	/**
	 * Positions in weekConfig, Monday at 0 through Sunday at 6.
	 */
	public static final int INDEX_MONDAY = 0;
	public static final int INDEX_TUESDAY = 1;
	public static final int INDEX_WEDNESDAY = 2;
	public static final int INDEX_THURSDAY = 3;
	public static final int INDEX_FRIDAY = 4;
	public static final int INDEX_SATURDAY = 5;
	public static final int INDEX_SUNDAY = 6;



    public static final Parcelable.Creator<WatchAlarm> CREATOR = new Parcelable.Creator<WatchAlarm>()
    {
        public WatchAlarm createFromParcel(Parcel p)
        {
            return new WatchAlarm(p);
        }

        public WatchAlarm[] newArray(int size)
        {
            return new WatchAlarm[size];
        }
    };

	private boolean enabled;
	private int hours;
	private int minutes;
	/**
	 * Seven flags, one per day, indexed by the INDEX_ constants.
	 */
	private boolean[] weekConfig = new boolean[7];
	private int type;
	private boolean display = true;
	private int snoozeDuration;
	private int id;

	public WatchAlarm()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (!(o instanceof WatchAlarm))
			return false;
		WatchAlarm that = (WatchAlarm) o;
		// Only the id is compared; hashCode uses the same field, so both stay consistent in hash
		// sets and maps.
		return id == that.id;
	}

	@Override
	public int hashCode()
	{

		return Objects.hash(id);
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public int getHours()
	{
		return hours;
	}

	public void setHours(int hours)
	{
		this.hours = hours;
	}

	public int getMinutes()
	{
		return minutes;
	}

	public void setMinutes(int minutes)
	{
		this.minutes = minutes;
	}

	public boolean[] getWeekConfig()
	{
		// Returns the array itself, so changes made by the caller alter this alarm.
		return weekConfig;
	}

	public void setWeekConfig(boolean[] weekConfig)
	{
		this.weekConfig = weekConfig;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getSnoozeDuration()
	{
		return snoozeDuration;
	}

	public void setSnoozeDuration(int snoozeDuration)
	{
		this.snoozeDuration = snoozeDuration;
	}


	public boolean isDisplayed()
	{
		return display;
	}

	public void setDisplay(boolean display)
	{
		this.display = display;
	}

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Booleans go out as single bytes, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        dest.writeByte((byte) (enabled?1:0));
        dest.writeInt(hours);
        dest.writeInt(minutes);
        // writeBooleanArray stores the length with the flags, and createBooleanArray uses it to
        // rebuild an array of the same size.
        dest.writeBooleanArray(weekConfig);
        dest.writeInt(type);
        dest.writeInt(snoozeDuration);
        dest.writeInt(id);
        dest.writeByte((byte) (display?1:0));


    }
    /**
     * Reads in exactly the write order: enabled, hours, minutes, week flags, type, snooze, id,
     * display.
     */
    public WatchAlarm(Parcel in){
        enabled = in.readByte() != 0;
        hours = in.readInt();
        minutes = in.readInt();
        weekConfig = in.createBooleanArray();
        type = in.readInt();
        snoozeDuration = in.readInt();
        id = in.readInt();
        display = in.readByte() != 0;


    }

	@Override
	public String toString()
	{
		// Minutes are not zero-padded, so 7:05 prints as 7:5.
		return "WatchAlarm{" +
				"enabled=" + enabled +
				"\ntime=" + hours + ":" + minutes +
				"\nweekConfig=" + Arrays.toString(weekConfig) +
				"\ntype=" + type +
				"\ndisplay=" + display +
				"\nsnoozeDuration=" + snoozeDuration  +
				"\nid=" + id +
				"\n}";
	}







}
