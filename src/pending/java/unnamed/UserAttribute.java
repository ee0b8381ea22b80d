/*
 * Parcelable user attribute with a timestamp, an optional extra and a value kept in a long, double
 * or string field. Parceling is delegated to UserAttributeCreator, and getValue returns the first
 * value field that is set.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttribute extends BaseSafeParcelable {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new UserAttributeCreator();
    public final int type;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String extra;

    public UserAttribute(int type, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String extra, Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Type 1 carries the value as a float, widened here to double, so 2.5f becomes 2.5. For
        // other types the float is ignored and the double argument is kept.
        if (type == 1) {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.extra = extra;
    }

    /**
     * Checks long, then double, then string, so if more than one field is set the long wins.
     */
    public final Object getValue() {
        Long longValue = this.longValue;
        if (longValue != null) {
            return longValue;
        }
        Double doubleValue = this.doubleValue;
        if (doubleValue != null) {
            return doubleValue;
        }
        String stringValue = this.stringValue;
        if (stringValue != null) {
            return stringValue;
        }
        return null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        UserAttributeCreator.writeToParcel(this, parcel, flags);
    }

    public UserAttribute(UserAttributeSnapshot snapshot) {
        this(snapshot.name, snapshot.timestamp, snapshot.value, snapshot.extra);
    }

    public UserAttribute(String name, long timestamp, Object value, String extra) {
        AnalyticsClient.checkNotEmpty(name);
        // Always type 2 here; a null value leaves all three fields null, and getValue then returns
        // null.
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.extra = extra;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }
}
