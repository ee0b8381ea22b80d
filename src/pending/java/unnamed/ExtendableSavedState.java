/*
 * Saved view state that carries, on top of the superclass state, a map from string keys to
 * Bundles. writeToParcel stores the superclass state, then the entry count, an array of keys and a
 * typed array of Bundles. The parcel constructor reads them back in that order and pairs keys with
 * Bundles by index. CREATOR serves both the plain and the class-loader parcel paths, passing null
 * as the loader for the plain one.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ExtendableSavedState extends h0 {
    public final mw7<String, Bundle> states;

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

                @Override
                public ExtendableSavedState createFromParcel(Parcel source) {
                    return new ExtendableSavedState(source, null);
                }

                @Override
                public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
                    return new ExtendableSavedState(source, loader);
                }

                @Override
                public ExtendableSavedState[] newArray(int size) {
                    return new ExtendableSavedState[size];
                }
            };

    public ExtendableSavedState(Parcelable superState) {
        super(superState);

        // A fresh state starts with an empty map.
        this.states = new mw7<>();
    }

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        // The read order must mirror writeToParcel exactly: count, then keys, then Bundles, all
        // after the superclass state.
        int size = source.readInt();

        String[] keys = new String[size];
        source.readStringArray(keys);
        Bundle[] states = new Bundle[size];
        source.readTypedArray(states, Bundle.CREATOR);

        this.states = new mw7<>(size);
        // Key i and Bundle i were written at the same index, so they are paired back into one
        // entry.
        for (int i = 0; i < size; i++) {
            this.states.put(keys[i], states[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        int size = this.states.size();

        dest.writeInt(size);

        String[] keys = new String[size];
        Bundle[] states = new Bundle[size];
        // Fills parallel arrays so that index i holds one entry's key and its Bundle, the layout
        // the parcel constructor expects.
        for (int i = 0; i < size; i++) {
            keys[i] = this.states.i(i);
            states[i] = this.states.n(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states
                + "}";
    }
}
