/*
 * Rebuilds a Status from a Parcel. Fields are read until the parcel's data position reaches the
 * value b obtained from SafeParcelReader.x, and each field is handled according to its id.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int b = SafeParcelReader.x(parcel);
        int i = 0;
        String str = null;
        PendingIntent pendingIntent = null;
        StatusDetails statusDetails = null;
        // Fields absent from the parcel keep these defaults: 0 for both integers and null for the
        // objects.
        int i2 = 0;
        while (parcel.dataPosition() < b) {
            // Each pass reads a header q and takes its id through i(q). Id 1000 fills the first
            // Status argument, 1 the second, 2 the String, 3 the PendingIntent and 4 the
            // StatusDetails. Any other id is handed to w with its header.
            int q = SafeParcelReader.q(parcel);
            int i3 = SafeParcelReader.i(q);
            if (i3 != 1) {
                if (i3 != 2) {
                    if (i3 != 3) {
                        if (i3 == 4) {
                            statusDetails = SafeParcelReader.c(parcel, q, StatusDetails.CREATOR);
                        } else if (i3 != 1000) {
                            SafeParcelReader.w(parcel, q);
                        } else {
                            i = SafeParcelReader.s(parcel, q);
                        }
                    } else {
                        pendingIntent = SafeParcelReader.c(parcel, q, PendingIntent.CREATOR);
                    }
                } else {
                    str = SafeParcelReader.d(parcel, q);
                }
            } else {
                i2 = SafeParcelReader.s(parcel, q);
            }
        }
        SafeParcelReader.h(parcel, b);
        return new Status(i, i2, str, pendingIntent, statusDetails);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested size whose slots are all null.
        return new Status[i];
    }
}
