/*
 * Parcelable creator that rebuilds a BinderWrapper from a parcel with SafeParcelReader and makes
 * typed BinderWrapper arrays. createFromParcel reads entries in a loop until the parcel's data
 * position reaches the bound returned by x. It then calls h with that bound before it constructs
 * the result.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int x = SafeParcelReader.x(parcel);

        int k = 0;
        IBinder bind = null;
        Float icon = null;
        while (parcel.dataPosition() < x) {
            int p = SafeParcelReader.q(parcel);
            // Cases 2, 3 and 4 fill k, bind and icon, and any other value goes to w. Fields that
            // are never set keep 0 or null.
            switch (SafeParcelReader.i(p)) {
                case 2:
                    k = SafeParcelReader.s(parcel, p);
                    break;

                case 3:
                    bind = SafeParcelReader.r(parcel, p);
                    break;

                case 4:
                    icon = SafeParcelReader.p(parcel, p);
                    break;

                default:
                    SafeParcelReader.w(parcel, p);
            }
        }
        SafeParcelReader.h(parcel, x);
        return new BinderWrapper(k, bind, icon);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinderWrapper[i];
    }
}
