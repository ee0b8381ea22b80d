/*
 * Immutable parcelable carrying a status code, enabled and visible flags, and a width and height.
 * writeToParcel writes the five values as numbered fields 1 to 5 inside an object header. CREATOR,
 * a StatusParcelCreator, turns parcels back into instances, and the field numbers written here are
 * what a reader must look for.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class StatusParcel extends AbstractParcelable {
    public static final Parcelable.Creator<StatusParcel> CREATOR = new StatusParcelCreator();
    public final boolean enabled;
    public final int height;
    public final int statusCode;
    public final boolean visible;
    public final int width;

    /**
     * The arguments are, in order: status code, enabled, visible, width and height.
     */
    public StatusParcel(int i, boolean z, boolean z2, int i2, int i3) {
        this.statusCode = i;
        this.enabled = z;
        this.visible = z2;
        this.width = i2;
        this.height = i3;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here has to be handed to finishObjectHeader after the last field
        // is written.
        int iBeginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, getStatusCode());
        ParcelWriter.writeBoolean(parcel, 2, isEnabled());
        ParcelWriter.writeBoolean(parcel, 3, isVisible());
        ParcelWriter.writeInt(parcel, 4, getWidth());
        ParcelWriter.writeInt(parcel, 5, getHeight());
        ParcelWriter.finishObjectHeader(parcel, iBeginObjectHeader);
    }
}
