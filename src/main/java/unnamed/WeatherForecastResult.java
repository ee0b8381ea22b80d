/*
 * Holds an immutable weather forecast choice, with value equality and Parcelable support: an
 * enabled flag, a temperature format index and an optional DeviceSettingsData location.
 * writeToParcel writes three ints: the flag as 1 or 0, the index, and a 0 or 1 presence marker,
 * followed by the location's own fields when it is present. Creator.createFromParcel reads them
 * back in that same order.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

public final class WeatherForecastResult implements Parcelable {
    public static final Parcelable.Creator<WeatherForecastResult> CREATOR = new Creator();
    public final boolean weatherForecastEnabled;
    public final int temperatureFormatIndex;
    public final DeviceSettingsData weatherLocation;

    public WeatherForecastResult(boolean weatherForecastEnabled, int temperatureFormatIndex, DeviceSettingsData weatherLocation) {
        this.weatherForecastEnabled = weatherForecastEnabled;
        this.temperatureFormatIndex = temperatureFormatIndex;
        this.weatherLocation = weatherLocation;
    }

    public final int getTemperatureFormatIndex() {
        return this.temperatureFormatIndex;
    }

    public final DeviceSettingsData getWeatherLocation() {
        return this.weatherLocation;
    }

    public final boolean isWeatherForecastEnabled() {
        return this.weatherForecastEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WeatherForecastResult)) {
            return false;
        }
        WeatherForecastResult weatherForecastResult = (WeatherForecastResult) object;
        if (weatherForecastEnabled != weatherForecastResult.weatherForecastEnabled) {
            return false;
        }
        if (temperatureFormatIndex != weatherForecastResult.temperatureFormatIndex) {
            return false;
        }
        // The location comparison via areEqual treats two nulls as equal.
        return Intrinsics.areEqual(weatherLocation, weatherForecastResult.weatherLocation);
    }

    @Override
    public int hashCode() {
        // Example: enabled true, index 2 and no location give ((1 * 31) + 2) * 31 + 0 = 1023; each
        // input is a field that equals compares, so equal objects give equal sums.
        return (weatherLocation == null ? 0 : weatherLocation.hashCode()) + (((((weatherForecastEnabled ? 1 : 0) * 31) + temperatureFormatIndex) * 31));
    }

    @Override
    public String toString() {
        return "WeatherForecastResult(isWeatherForecastEnabled=" + weatherForecastEnabled + ", temperatureFormatIndex=" + temperatureFormatIndex + ", weatherLocation=" + weatherLocation + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(weatherForecastEnabled ? 1 : 0);
        parcel.writeInt(temperatureFormatIndex);
        DeviceSettingsData deviceSettingsData = weatherLocation;
        // A null location writes only the 0 marker, so the reader must check the marker before
        // calling DeviceSettingsData.CREATOR.
        if (deviceSettingsData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            deviceSettingsData.writeToParcel(parcel, flag);
        }
    }

    public static final class Creator implements Parcelable.Creator<WeatherForecastResult> {
        @Override
        public final WeatherForecastResult createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads consume flag, index and
            // marker in write order; any nonzero first int decodes as true.
            return new WeatherForecastResult(parcel.readInt() != 0, parcel.readInt(), (parcel.readInt() == 0 ? null : DeviceSettingsData.CREATOR.createFromParcel(parcel)));
        }

        @Override
        public final WeatherForecastResult[] newArray(int size) {
            return new WeatherForecastResult[size];
        }
    }
}
