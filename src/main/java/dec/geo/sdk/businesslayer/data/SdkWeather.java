/*
 * Holds a city name and an ordered list of weather items and carries both across Android Parcels.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, name first,
 * then list.
 */
package dec.geo.sdk.businesslayer.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * List of weather information items for a city.
 *
 */
public class SdkWeather implements Parcelable
{

	public static final Parcelable.Creator<SdkWeather> CREATOR = new Parcelable.Creator<SdkWeather>()
	{
		public SdkWeather createFromParcel(Parcel p)
		{
			return new SdkWeather(p);
		}

		public SdkWeather[] newArray(int size)
		{
			return new SdkWeather[size];
		}
	};
	
	private String cityName = "";

	protected final List<SdkWeatherItem> data = new ArrayList<SdkWeatherItem>();
	
	public SdkWeather(String cityName, List<SdkWeatherItem> data)
	{
		this.cityName = cityName;
		// The caller's items are copied into this object's own list, so later changes to that list
		// do not show here.
		this.data.addAll(data);
	}
	
	public SdkWeatherItem getItem(int i)
	{
		return data.get(i);
	}
	
	public int getSize()
	{
		return data.size();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(cityName);
		dest.writeList(data);
	}

	public SdkWeather(Parcel p)
	{
		this.cityName = p.readString();
		// readList appends into the final list, which is still empty at this point.
		p.readList(this.data, SdkWeatherItem.class.getClassLoader());
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String getCityName()
	{
		return cityName;
	}

}
