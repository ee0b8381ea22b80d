/*
 * Reads a StatusDetails from a SafeParcel-format Parcel that holds two ints, a PendingIntent and a
 * string, each keyed by a field id.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusDetailsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int first = 0;
        PendingIntent pendingIntent = null;
        String text = null;
        int second = 0;
        // Fields may arrive in any order, and absent ones keep 0 or null. Field 1 fills the first
        // int, 2 the second int, 3 the PendingIntent and 4 the text. Any other id is skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                second = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                text = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusDetails(first, second, pendingIntent, text);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed StatusDetails even though the method's declared return type is
        // Object[].
        return new StatusDetails[size];
    }
}
