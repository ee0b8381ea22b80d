/*
 * Carries a device's product settings, user settings, alarm list and an optional on/off flag
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same four values in the same order. CREATOR is how the framework rebuilds an instance from a
 * parcel. Only enabled can change after construction.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import dec.geo.sdk.businesslayer.data.WatchAlarm;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;

import java.util.Arrays;
import java.util.List;

public class DeviceWatchSettings implements Parcelable {
    public final ProductSettings productSettings;
    public final UserSettings userSettings;
    public final List<WatchAlarm> alarms;

    /**
     * Tri-state: null means unset, and the parcel keeps that apart from false.
     */
    public Boolean enabled;

    public DeviceWatchSettings(ProductSettings productSettings, UserSettings userSettings, Boolean enabled, List<WatchAlarm> alarms) {
        this.productSettings = productSettings;
        this.userSettings = userSettings;
        this.enabled = enabled;
        this.alarms = alarms;
    }

    public List<WatchAlarm> getAlarms() {
        return alarms;
    }

    public ProductSettings getProductSettings() {
        return productSettings;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(productSettings, flags);
        dest.writeParcelable(userSettings, flags);
        // -1 marks a null value
        if (enabled != null) {
            dest.writeInt(enabled ? 1 : 0);
        } else {
            dest.writeInt(-1);
        }
        // When alarms is null a null typed array is written here, since the reading constructor always reads
        // a typed array at this position, so both sides must keep the same field order.
        if (alarms != null) {
            dest.writeTypedArray(alarms.toArray(new WatchAlarm[0]), flags);
        } else {
            dest.writeTypedArray((WatchAlarm[]) null, flags);
        }
    }

    public static final Creator<DeviceWatchSettings> CREATOR = new Creator<DeviceWatchSettings>() {
        public DeviceWatchSettings createFromParcel(Parcel in) {
            return new DeviceWatchSettings(in);
        }

        public DeviceWatchSettings[] newArray(int size) {
            return new DeviceWatchSettings[size];
        }
    };

    /**
     * Reads in the order writeToParcel wrote: product settings, user settings, the enabled int,
     * then the alarm array.
     */
    public DeviceWatchSettings(Parcel in) {
        productSettings = in.readParcelable(ProductSettings.class.getClassLoader());
        userSettings = in.readParcelable(UserSettings.class.getClassLoader());

        int enabledInt = in.readInt();
        // Any int other than -1 becomes a boolean that is true only for 1. A written false goes
        // out as 0, reads back as 0, fails 0 == 1 and becomes false.
        enabled = enabledInt != -1 ? enabledInt == 1 : null;
        WatchAlarm[] alarmsArray = in.createTypedArray(WatchAlarm.CREATOR);
        // Arrays.asList returns a fixed-size list, so a list read from a parcel throws on add or
        // remove.
        alarms = alarmsArray != null ? Arrays.asList(alarmsArray) : null;
    }
}
