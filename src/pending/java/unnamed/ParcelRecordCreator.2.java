/*
 * Rebuilds ParcelRecord objects from a Parcel and allocates ParcelRecord arrays. createFromParcel
 * first takes a bound from SafeParcelReader.x, then loops while the parcel's data position is
 * below it. On each pass the switch key chosen from q decides which local variable receives the
 * next value. Keys the switch doesn't list are handed to w instead. Variables whose key never
 * appears keep the defaults set before the loop. After the loop the parcel and bound go to h, and
 * the record is built from all the locals.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ParcelRecordCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        // The array is sized by the caller; its elements start as null.
        return new ParcelRecord[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int x = SafeParcelReader.x(parcel);
        // Unlike the other strings, str starts non-null, so it is still non-null when key 25 is
        // absent.
        String str = "";
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        // The Boolean for key 21 stays null when absent, unlike the primitive flags, which always
        // have a value.
        Boolean bool = null;
        ArrayList<String> arrayList = null;
        String str9 = null;
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        long j4 = 0;
        long j5 = 0;
        // Defaults to Integer.MIN_VALUE widened to long when key 11 is absent.
        long j6 = -2147483648L;
        // z and z3 (keys 9 and 16) default to true, while z2 and z4 default to false.
        boolean z = true;
        boolean z2 = false;
        int i = 0;
        boolean z3 = true;
        boolean z4 = false;
        // Values may arrive in any key order. A repeated key overwrites the earlier value, since
        // each case just assigns.
        while (parcel.dataPosition() < x) {
            int q = SafeParcelReader.q(parcel);
            switch (SafeParcelReader.i(q)) {
                case 2:
                    str2 = SafeParcelReader.d(parcel, q);
                    break;
                case 3:
                    str3 = SafeParcelReader.d(parcel, q);
                    break;
                case 4:
                    str4 = SafeParcelReader.d(parcel, q);
                    break;
                case 5:
                    str5 = SafeParcelReader.d(parcel, q);
                    break;
                case 6:
                    j = SafeParcelReader.t(parcel, q);
                    break;
                case 7:
                    j2 = SafeParcelReader.t(parcel, q);
                    break;
                case 8:
                    str6 = SafeParcelReader.d(parcel, q);
                    break;
                case 9:
                    z = SafeParcelReader.j(parcel, q);
                    break;
                case 10:
                    z2 = SafeParcelReader.j(parcel, q);
                    break;
                case 11:
                    j6 = SafeParcelReader.t(parcel, q);
                    break;
                case 12:
                    str7 = SafeParcelReader.d(parcel, q);
                    break;
                case 13:
                    j3 = SafeParcelReader.t(parcel, q);
                    break;
                case 14:
                    j4 = SafeParcelReader.t(parcel, q);
                    break;
                case 15:
                    i = SafeParcelReader.s(parcel, q);
                    break;
                case 16:
                    z3 = SafeParcelReader.j(parcel, q);
                    break;
                case 18:
                    z4 = SafeParcelReader.j(parcel, q);
                    break;
                case 19:
                    str8 = SafeParcelReader.d(parcel, q);
                    break;
                case 21:
                    bool = SafeParcelReader.k(parcel, q);
                    break;
                case 22:
                    j5 = SafeParcelReader.t(parcel, q);
                    break;
                case 23:
                    arrayList = SafeParcelReader.e(parcel, q);
                    break;
                case 24:
                    str9 = SafeParcelReader.d(parcel, q);
                    break;
                case 25:
                    str = SafeParcelReader.d(parcel, q);
                    break;
                // Keys 17 and 20, and any key outside 2 to 25, fall here and are not stored.
                default:
                    SafeParcelReader.w(parcel, q);
                    break;
            }
        }
        // Runs after the loop, whether or not every key was present.
        SafeParcelReader.h(parcel, x);
        // The 22 arguments follow ascending switch key order, 2 through 25, skipping 17 and 20.
        return new ParcelRecord(str2, str3, str4, str5, j, j2, str6, z, z2, j6, str7, j3, j4, i, z3, z4, str8, bool, j5, arrayList, str9, str);
    }
}
