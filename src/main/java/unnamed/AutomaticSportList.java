/*
 * Parcelable holder of an ArrayList of AutomaticSportData whose equality, hash and text form come
 * from that list alone. writeToParcel emits an item count followed by each item's own parcel form,
 * and SportListCreator reads the same layout back in the same order, so the two must change
 * together.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AutomaticSportList implements Parcelable {

    /**
     * Never null after construction, since every constructor ends in the checked one-argument
     * constructor; the list given there is stored as is.
     */
    public ArrayList<AutomaticSportData> sports;

    /**
     * Delegates with mask 1, so the result holds a new empty list.
     */
    public AutomaticSportList() {
        this(null, 1, null);
    }

    public AutomaticSportList(ArrayList<AutomaticSportData> sports) {
        Intrinsics.checkNotNullParameter(sports, "sports");
        this.sports = sports;
    }

    /**
     * Bit 1 of mask picks the default. When it is set, sportList is ignored and an empty list is
     * used; the no-arg constructor passes 1.
     */
    public AutomaticSportList(ArrayList sportList, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new ArrayList() : sportList);
    }

    public final ArrayList<AutomaticSportData> getSports() {
        return sports;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutomaticSportList)) {
            return false;
        }
        AutomaticSportList automaticSportList = (AutomaticSportList) other;
        if (!Intrinsics.areEqual(sports, automaticSportList.sports)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return sports.hashCode();
    }

    @Override
    public String toString() {
        return "AutomaticSportList(sports=" + sports + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        ArrayList<AutomaticSportData> sportList = sports;
        // Layout example: two sports write the int 2, then the first item's fields, then the
        // second's.
        out.writeInt(sportList.size());
        for (AutomaticSportData sport : sportList) {
            sport.writeToParcel(out, flags);
        }
    }

    public static final Parcelable.Creator<AutomaticSportList> CREATOR = new SportListCreator();

    public static final class SportListCreator implements Parcelable.Creator<AutomaticSportList> {
        @Override
        public final AutomaticSportList createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The count written first sets how many items are read; a negative count makes new
            // ArrayList(size) throw before any item is read.
            int size = parcel.readInt();
            ArrayList list = new ArrayList(size);
            int index = 0;
            // Items are read with AutomaticSportData.CREATOR in the order writeToParcel wrote
            // them, so list order survives the round trip.
            while (index != size) {
                list.add(AutomaticSportData.CREATOR.createFromParcel(parcel));
                index++;
            }
            return new AutomaticSportList(list);
        }

        @Override
        public final AutomaticSportList[] newArray(int size) {
            return new AutomaticSportList[size];
        }
    }
}
