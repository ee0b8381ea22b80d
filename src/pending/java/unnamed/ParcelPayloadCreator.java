/*
 * Rebuilds a ParcelPayload from a parcel in the safe-parcel layout. The status and entry list
 * start from ParcelPayload's defaults, and the string starts as null. The loop reads headers while
 * the parcel's data position is below the value x returned. The number that i derives from each
 * header picks a field: 1 a Status, 2 a list of Entry, 3 a string. Any other number goes to w and
 * leaves all three unchanged, and a field missing from the parcel keeps its default.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class ParcelPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Status status = ParcelPayload.DEFAULT_STATUS;
        List listOf = ParcelPayload.DEFAULT_ENTRIES;
        String str = null;
        int validate = SafeParcelReader.x(parcel);
        while (parcel.dataPosition() < validate) {
            int readSafeParcelHeader = SafeParcelReader.q(parcel);
            switch (SafeParcelReader.i(readSafeParcelHeader)) {
                case 1:
                    status = SafeParcelReader.c(parcel, readSafeParcelHeader, Status.CREATOR);
                    break;
                case 2:
                    listOf = SafeParcelReader.g(parcel, readSafeParcelHeader, Entry.CREATOR);
                    break;
                case 3:
                    str = SafeParcelReader.d(parcel, readSafeParcelHeader);
                    break;
                default:
                    SafeParcelReader.w(parcel, readSafeParcelHeader);
                    break;
            }
        }
        SafeParcelReader.h(parcel, validate);
        return new ParcelPayload(status, listOf, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelPayload[i];
    }
}
