/*
 * Builds a LatLng from a Parcel. It loops while the parcel's data position is below the bound
 * returned by SafeParcelReader.x, and the value from i of each q result picks a case. Case 2 fills
 * latitude, case 3 fills longitude, and every other case goes to w.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerPos = SafeParcelReader.x(parcel);
        // Both start at 0, so a coordinate never read stays 0 in the result.
        double latitude = 0, longitude = 0;
        while (parcel.dataPosition() < headerPos) {
            int index = SafeParcelReader.q(parcel);
            switch (SafeParcelReader.i(index)) {
                case 2:
                    latitude = SafeParcelReader.m(parcel, index);
                    break;
                case 3:
                    longitude = SafeParcelReader.m(parcel, index);
                    break;
                // Leaves both coordinates unchanged for cases other than 2 and 3.
                default:
                    SafeParcelReader.w(parcel, index);
                    break;
            }
        }
        SafeParcelReader.h(parcel, headerPos);
        return new LatLng(latitude, longitude);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array's slots are all null, typed as LatLng.
        return new LatLng[size];
    }
}
