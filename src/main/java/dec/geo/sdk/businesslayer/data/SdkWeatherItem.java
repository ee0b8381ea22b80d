/*
 * One weather record holding a type code and minimum, maximum and average temperature, parcelable
 * for Android. writeToParcel writes type, average, maximum, minimum, and the Parcel constructor
 * reads in that same order; changing one without the other shifts every value.
 */
package dec.geo.sdk.businesslayer.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One record of weather information
 */
public class SdkWeatherItem implements Parcelable
{

    public static final Parcelable.Creator<SdkWeatherItem> CREATOR = new Parcelable.Creator<SdkWeatherItem>()
    {
        public SdkWeatherItem createFromParcel(Parcel p)
        {
            return new SdkWeatherItem(p);
        }

        public SdkWeatherItem[] newArray(int i)
        {
            return new SdkWeatherItem[i];
        }
    };

    private int type;

    private int avgTemperature;
    private int maxTemperature;
    private int minTemperature;
	
	/**
	 * Leaves avgTemperature at 0 unless it is set later or given through the four-argument
	 * constructor.
	 */
	public SdkWeatherItem(int type, int minTemperature, int maxTemperature)
    {
        this.type = type;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(type);
        dest.writeInt(avgTemperature);
        dest.writeInt(maxTemperature);
        dest.writeInt(minTemperature);
    }

    /**
     * Argument order is minimum before maximum, with average last.
     */
    public SdkWeatherItem(int type, int minTemperature, int maxTemperature, int avgTemperature)
    {
        this(type, minTemperature, maxTemperature);

        this.avgTemperature = avgTemperature;
    }

    /**
     * Order must match writeToParcel exactly: type, average, maximum, minimum.
     */
    public SdkWeatherItem (Parcel p)
    {
        this.type = p.readInt();
        this.avgTemperature = p.readInt();
        this.maxTemperature = p.readInt();
        this.minTemperature = p.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public int getAvgTemperature()
    {
        return avgTemperature;
    }

    public int getMaxTemperature()
    {
        return maxTemperature;
    }

    public int getMinTemperature()
    {
        return minTemperature;
    }

    public int getType()
    {
        return type;
    }

    public void setAvgTemperature(int avgTemperature)
    {
        this.avgTemperature = avgTemperature;
    }

    public void setMaxTemperature(int maxTemperature)
    {
        this.maxTemperature = maxTemperature;
    }

    public void setMinTemperature(int minTemperature)
    {
        this.minTemperature = minTemperature;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
