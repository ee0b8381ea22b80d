/*
 * Rebuilds a BugReportInfo from a Parcel by reading tagged fields up to an end offset, and creates
 * typed arrays for the Parcelable.Creator contract.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BugReportInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        Parcel parcel = in;
        // The loop below reads only while dataPosition is under end, so every field must lie
        // before that offset.
        int end = SafeParcelReader.x(parcel);
        String title = null;
        String key = null;
        UserAttribute value = null;
        String mapUrlLink = null;
        SyncRequest mapInfo = null;
        SyncRequest mapSync = null;
        SyncRequest mapAbout = null;
        // Fields whose tag never appears keep these defaults: null for objects, 0 for longs and
        // false for the flag.
        long id = 0;
        long ownerId = 0;
        long playerMapData = 0;
        boolean isMainThreadHang = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.q(parcel);
            // The switch value computed from each header picks the local to fill, so fields may
            // arrive in any order. A repeated tag overwrites the earlier value.
            switch (SafeParcelReader.i(header)) {
                case 2:
                    title = SafeParcelReader.d(parcel, header);
                    break;
                case 3:
                    key = SafeParcelReader.d(parcel, header);
                    break;
                case 4:
                    value = (UserAttribute) SafeParcelReader.c(parcel, header, UserAttribute.CREATOR);
                    break;
                case 5:
                    id = SafeParcelReader.t(parcel, header);
                    break;
                case 6:
                    isMainThreadHang = SafeParcelReader.j(parcel, header);
                    break;
                case 7:
                    mapUrlLink = SafeParcelReader.d(parcel, header);
                    break;
                case 8:
                    mapInfo = (SyncRequest) SafeParcelReader.c(parcel, header, SyncRequest.CREATOR);
                    break;
                case 9:
                    playerMapData = SafeParcelReader.t(parcel, header);
                    break;
                case 10:
                    mapSync = (SyncRequest) SafeParcelReader.c(parcel, header, SyncRequest.CREATOR);
                    break;
                case 11:
                    ownerId = SafeParcelReader.t(parcel, header);
                    break;
                case 12:
                    mapAbout = (SyncRequest) SafeParcelReader.c(parcel, header, SyncRequest.CREATOR);
                    break;
                // Tags outside 2 to 12 take the default branch and leave every local unchanged.
                default:
                    SafeParcelReader.w(parcel, header);
                    break;
            }
        }
        SafeParcelReader.h(parcel, end);
        // Constructor order differs from tag order: id (tag 5) is fourth, isMainThreadHang (tag 6)
        // is fifth, and the SyncRequest from tag 12 is last.
        return new BugReportInfo(title, key, value, id, isMainThreadHang, mapUrlLink, mapInfo, playerMapData, mapSync, ownerId, mapAbout);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BugReportInfo[size];
    }
}
