/*
 * Lists the device menu entries with their protocol numbers and lets them pass through an Android
 * Parcel as that number.
 */
package dec.geo.sdk.businesslayer.data.productsettings.veryfit;

import android.os.Parcel;
import android.os.Parcelable;

public enum IDOMenuItem implements Parcelable {

	TODAY_HEALTH_DATA(17),
	HEART_RATE(2),
	LAST_ACTIVITY(16),
	WEATHER(10),
	MUSIC_CONTROL(6);
	
	private final int value;

    IDOMenuItem(int value) {
        this.value = value;
    }
 
    public int getItemValue() {
        return value;
    }
    
    /**
     * Linear search over the constants; an unknown value returns null rather than a default.
     */
    public static IDOMenuItem fromValue(int value) {
        for (IDOMenuItem item : IDOMenuItem.values()) {
            if (item.getItemValue() == value) {
                return item;
            }
        }

        return null;
    }

    public static final Creator<IDOMenuItem> CREATOR = new Creator<IDOMenuItem>() {
        @Override
        public IDOMenuItem createFromParcel(Parcel source) {
            // Reads back the number written by writeToParcel; a number that matches no constant
            // yields null.
            return IDOMenuItem.fromValue(source.readInt());
        }

        @Override
        public IDOMenuItem[] newArray(int size) {
            return new IDOMenuItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }
}
