/*
 * Rebuilds a ParcelResult from a parcel field by field. The loop reads until the parcel position
 * reaches the bound returned by SafeParcelReader.x. Field 1 gives the int value and field 2 gives
 * a ResultData read through ResultData.CREATOR; any other field id is handed to
 * SafeParcelReader.w. A field that never appears keeps 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.x(parcel);
        int value = 0;
        ResultData data = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.q(parcel);
            int fieldId = SafeParcelReader.i(readHeader);
            if (fieldId == 1) {
                value = SafeParcelReader.s(parcel, readHeader);
            } else if (fieldId != 2) {
                SafeParcelReader.w(parcel, readHeader);
            } else {
                data = (ResultData) SafeParcelReader.c(parcel, readHeader, ResultData.CREATOR);
            }
        }
        SafeParcelReader.h(parcel, validateObjectHeader);
        return new ParcelResult(value, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelResult[size];
    }
}
