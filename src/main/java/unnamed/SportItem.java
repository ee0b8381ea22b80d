/*
 * Pairs a sport with a mutable enabled flag and makes the pair Parcelable, so rows can travel in a
 * Bundle or Intent. The parcel holds the sport's constant name followed by the flag as 0 or 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrodex.decathlonconnect.data.model.Sports;

/**
 * One row of the automatic recognition screen: a sport and whether the watch recognises it by
 * itself.
 */
public final class SportItem implements Parcelable {

    public final Sports.Sport sport;
    public boolean enabled;

    public SportItem(Sports.Sport sport, boolean enabled) {
        this.sport = sport;
        this.enabled = enabled;
    }

    public SportItem(Parcel in) {
        // Reads in the same order writeToParcel writes. A name that Sports.Sport.valueOf does not
        // know throws IllegalArgumentException, so a parcel naming an absent constant fails here.
        this.sport = Sports.Sport.valueOf(in.readString());
        this.enabled = in.readInt() == 1;
    }

    public Sports.Sport getSport() {
        return sport;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sport.name());
        // Reading compares with 1, so any other stored value comes back as false.
        dest.writeInt(enabled ? 1 : 0);
    }

    public static final Creator<SportItem> CREATOR = new Creator<SportItem>() {
        @Override
        public SportItem createFromParcel(Parcel in) {
            return new SportItem(in);
        }

        @Override
        public SportItem[] newArray(int size) {
            return new SportItem[size];
        }
    };
}
