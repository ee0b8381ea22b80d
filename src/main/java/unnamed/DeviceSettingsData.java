/*
 * Immutable value carrying the chosen weather location, passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the same field order: type
 * name, name, country, latitude, longitude. equals and hashCode cover all five fields, and isValid
 * tells whether the location is complete enough to use.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrodex.decathlonconnect.data.model.settings.LocationType;

import kotlin.jvm.internal.Intrinsics;

/**
 * The weather location of the device settings: how it is found (geolocation or a manually chosen
 * city), the city name and country, and the city's coordinates when one was chosen.
 */
public final class DeviceSettingsData implements Parcelable {
    public static final Parcelable.Creator<DeviceSettingsData> CREATOR = new Creator();
    /**
     * Never null: the constructor throws at once when it is.
     */
    public final LocationType locationType;
    public final String name;
    public final String country;
    /**
     * Boxed, so a location without coordinates keeps null here, and writeValue and readValue carry
     * that null through a parcel.
     */
    public final Double latitude;
    public final Double longitude;

    public DeviceSettingsData(LocationType locationType, String name, String country, Double latitude, Double longitude) {
        Intrinsics.checkNotNullParameter(locationType, "locationType");
        this.locationType = locationType;
        this.name = name;
        this.country = country;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final LocationType getLocationType() {
        return this.locationType;
    }

    public final String getName() {
        return this.name;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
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
        if (!(object instanceof DeviceSettingsData)) {
            return false;
        }
        DeviceSettingsData other = (DeviceSettingsData) object;
        // The enum is compared by identity; name, country and coordinates are compared
        // null-safely, two nulls counting as equal.
        return locationType == other.locationType && Intrinsics.areEqual(name, other.name)
                && Intrinsics.areEqual(country, other.country) && Intrinsics.areEqual(latitude, other.latitude)
                && Intrinsics.areEqual(longitude, other.longitude);
    }

    @Override
    public int hashCode() {
        // A 31-based fold with each null field counted as 0, so objects equal under equals get
        // equal hashes.
        int result = locationType.hashCode();
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (country == null ? 0 : country.hashCode());
        result = result * 31 + (latitude == null ? 0 : latitude.hashCode());
        return result * 31 + (longitude == null ? 0 : longitude.hashCode());
    }

    @Override
    public String toString() {
        return "DeviceSettingsData(locationType=" + locationType + ", name=" + name + ", country=" + country
                + ", latitude=" + latitude + ", longitude=" + longitude + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Stored by constant name; reading back uses LocationType.valueOf, which throws
        // IllegalArgumentException for a name the enum lacks.
        parcel.writeString(locationType.name());
        parcel.writeString(name);
        parcel.writeString(country);
        parcel.writeValue(latitude);
        parcel.writeValue(longitude);
    }

    public static final class Creator implements Parcelable.Creator<DeviceSettingsData> {
        @Override
        public final DeviceSettingsData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Fields are read in write order; swapping two reads would silently put country in
            // name or latitude in longitude.
            return new DeviceSettingsData(LocationType.valueOf(parcel.readString()), parcel.readString(), parcel.readString(),
                    (Double) parcel.readValue(Double.class.getClassLoader()), (Double) parcel.readValue(Double.class.getClassLoader()));
        }

        @Override
        public final DeviceSettingsData[] newArray(int size) {
            return new DeviceSettingsData[size];
        }
    }

    /**
     * A location the watch can take a forecast for: a named place with its coordinates.
     */
    public final boolean isValid() {
        // Country and locationType are not checked; e.g. name "Lille" with latitude 50.6 and
        // longitude null gives false.
        return name != null && !name.isEmpty() && latitude != null && longitude != null;
    }
}
