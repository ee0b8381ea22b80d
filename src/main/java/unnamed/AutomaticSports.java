/*
 * Parcelable wrapper of a SportItem list. writeToParcel writes the items as a typed list, and the
 * Parcel constructor reads them back with SportItem.CREATOR, so the two must keep the same form.
 * isEnabled answers from the first item of the sport, so later duplicates are ignored. A sport
 * missing from the list counts as off.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrodex.decathlonconnect.data.model.Sports;

import java.util.ArrayList;

/**
 * The sports a watch recognises by itself (automatic motion recognition), one item per sport: what
 * the settings screen hands to the automatic motion page and gets back from it.
 */
public final class AutomaticSports implements Parcelable {

    public final ArrayList<SportItem> items;

    public AutomaticSports(ArrayList<SportItem> items) {
        this.items = items;
    }

    public AutomaticSports(Parcel in) {
        // Reads exactly what writeToParcel wrote, item by item, through SportItem.CREATOR.
        this.items = in.createTypedArrayList(SportItem.CREATOR);
    }

    public ArrayList<SportItem> getItems() {
        return items;
    }

    /**
     * Whether the given sport is in the list and enabled.
     */
    public boolean isEnabled(Sports.Sport sport) {
        for (SportItem item : items) {
            if (item.getSport() == sport) {
                return item.isEnabled();
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }

    /**
     * Lets Android rebuild the object when it is read from a Parcel, for example from Intent
     * extras.
     */
    public static final Creator<AutomaticSports> CREATOR = new Creator<AutomaticSports>() {
        @Override
        public AutomaticSports createFromParcel(Parcel in) {
            return new AutomaticSports(in);
        }

        @Override
        public AutomaticSports[] newArray(int size) {
            return new AutomaticSports[size];
        }
    };
}
