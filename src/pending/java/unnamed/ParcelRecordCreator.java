/*
 * Builds a ParcelRecord from a parcel of tagged fields. Ids 1 to 4 fill the bundle, the
 * RecordEntry array, the number and the RecordSettings. Any other id goes to SafeParcelReader.w.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.x(parcel);
        Bundle bundle = null;
        RecordEntry[] entries = null;
        int number = 0;
        RecordSettings settings = null;
        // Fields may arrive in any order; an id seen twice keeps its last value, and an absent one
        // stays null or 0.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.q(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else if (fieldId == 2) {
                entries = SafeParcelReader.createTypedArray(parcel, header, RecordEntry.CREATOR);
            } else if (fieldId == 3) {
                number = SafeParcelReader.s(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.w(parcel, header);
            } else {
                settings = SafeParcelReader.createParcelable(parcel, header, RecordSettings.CREATOR);
            }
        }
        // Runs before the record is built, with the end position taken at the start.
        SafeParcelReader.h(parcel, end);
        return new ParcelRecord(bundle, entries, number, settings);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelRecord[size];
    }
}
