/*
 * Rebuilds a ParcelableSession from a Parcel. It reads numbered fields with SafeParcelReader until
 * the parcel position reaches end, then calls the constructor with the values found.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        String fourthText = null;
        Bundle extras = null;
        boolean flag = false;
        long startTime = 0;
        long endTime = 0;
        // Fields may arrive in any order. A field absent from the parcel keeps its default of
        // null, false or 0, and a field that appears twice keeps its last value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.q(parcel);
            switch (SafeParcelReader.i(header)) {
                case 1:
                    startTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    endTime = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    thirdText = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    fourthText = SafeParcelReader.createString(parcel, header);
                    break;
                // Any field number other than 1 to 8 is passed to w instead of being stored.
                default:
                    SafeParcelReader.w(parcel, header);
                    break;
            }
        }
        SafeParcelReader.h(parcel, end);
        // The constructor arguments follow field numbers 1 through 8 in order.
        return new ParcelableSession(startTime, endTime, flag, firstText, secondText, thirdText, extras, fourthText);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of the requested size in which every slot is null, as
        // Parcelable.Creator expects.
        return new ParcelableSession[size];
    }
}
