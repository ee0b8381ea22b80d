/*
 * Wraps one DeviceSettingsData so it can travel in a Parcel, and equals, hashCode and toString all
 * delegate to that value. The parcel form is exactly the wrapped data's own form, with no presence
 * marker. Creator reads it back through DeviceSettingsData.CREATOR, so writeToParcel and
 * createFromParcel must keep that one-to-one layout.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * weatherLocation must never be null. hashCode and writeToParcel dereference it with no null
 * check, so the constructor and the setter pass it to Intrinsics.checkNotNullParameter first.
 */
public final class DeviceSettings implements Parcelable {
    public static final Parcelable.Creator<DeviceSettings> CREATOR = new Creator();
    public DeviceSettingsData weatherLocation;

    public DeviceSettings(DeviceSettingsData weatherLocation) {
        Intrinsics.checkNotNullParameter(weatherLocation, "weatherLocation");
        this.weatherLocation = weatherLocation;
    }

    public final DeviceSettingsData getWeatherLocation() {
        return this.weatherLocation;
    }

    public final void setWeatherLocation(DeviceSettingsData weatherLocation) {
        Intrinsics.checkNotNullParameter(weatherLocation, "<set-?>");
        this.weatherLocation = weatherLocation;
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
        if (!(object instanceof DeviceSettings)) {
            return false;
        }
        // areEqual is null-safe, but since the field is kept non-null, two instances are equal
        // exactly when their wrapped data are equal.
        return Intrinsics.areEqual(weatherLocation, ((DeviceSettings) object).weatherLocation);
    }

    @Override
    public int hashCode() {
        return weatherLocation.hashCode();
    }

    @Override
    public String toString() {
        return "AppDeviceSettings(weatherLocation=" + weatherLocation + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // No null marker is written, unlike WeatherForecastResult, so Creator reads the data
        // without checking one first.
        weatherLocation.writeToParcel(parcel, flag);
    }

    public static final class Creator implements Parcelable.Creator<DeviceSettings> {
        @Override
        public final DeviceSettings createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DeviceSettings(DeviceSettingsData.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final DeviceSettings[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new DeviceSettings[size];
        }
    }
}
