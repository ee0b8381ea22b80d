/*
 * Carries a list of strings and a list of parcelable items through a Parcel. The constructor reads
 * the fields in the same order writeToParcel writes them, strings first. If that order changes on
 * only one side, unparcelling reads the wrong data. CREATOR rebuilds instances through that
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelableLists implements Parcelable {

    public final List<String> strings;
    public final List<androidx.fragment.app.b> parcelables;

    public ParcelableLists(Parcel in) {
        strings = in.createStringArrayList();
        parcelables = in.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    public static final Creator<ParcelableLists> CREATOR = new Creator<ParcelableLists>() {
        @Override
        public ParcelableLists createFromParcel(Parcel in) {
            return new ParcelableLists(in);
        }

        @Override
        public ParcelableLists[] newArray(int size) {
            return new ParcelableLists[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(strings);
        dest.writeTypedList(parcelables);
    }
}
