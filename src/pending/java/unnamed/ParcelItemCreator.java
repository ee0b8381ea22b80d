/*
 * Rebuilds a ParcelItem from a Parcel by reading field headers until the parcel position reaches
 * the end value from SafeParcelReader.x. It keeps field 2 as an int and field 3 as a Float, and
 * hands every other field to SafeParcelReader.w.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelItemCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        Float floatValue = null;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.q(parcel);
            int fieldId = SafeParcelReader.i(header);
            // Fields absent from the parcel leave intValue at 0 and floatValue null, and
            // ParcelItem receives those values.
            if (fieldId == 2) {
                intValue = SafeParcelReader.s(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.w(parcel, header);
            } else {
                floatValue = SafeParcelReader.p(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new ParcelItem(intValue, floatValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of i null slots, as Parcelable.Creator requires.
        return new ParcelItem[i];
    }
}
