/*
 * Holds what an upgrade-header probe found: the chunk index the device reported, whether that
 * means resuming, and progress as a percentage. It is a Parcelable so it can cross Android
 * Parcels.
 */
package dec.geo.sdk.businesslayer.data.fwupdate;

import android.os.Parcel;
import android.os.Parcelable;

public class FirmwareStatus implements Parcelable
{

    private boolean isResume;
    private float progress;
    private int index;

    public FirmwareStatus( int index ,boolean isResume, float progress )
    {
        this.isResume = isResume;
        this.progress = progress;
        this.index = index;
    }

    @Override
    public String toString() {
        return "FirmwareStatus{" +
                "isResume=" + isResume +
                ", progress=" + progress +
                ", index=" + index +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (index, isResume as a byte, then progress) must match the read order in the
     * Parcel constructor, or the fields come back shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeByte(this.isResume ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.progress);
    }

    public FirmwareStatus(Parcel in) {
        this.index = in.readInt();
        // Any non-zero byte reads back as true; writeToParcel writes only 1 or 0.
        this.isResume = in.readByte() != 0;
        this.progress = in.readFloat();

    }

    /**
     * Android's Parcelable contract requires this static field to rebuild instances and arrays.
     */
    public static final Creator<FirmwareStatus> CREATOR = new Creator<FirmwareStatus>() {
        @Override
        public FirmwareStatus createFromParcel(Parcel source) {
            return new FirmwareStatus(source);
        }

        @Override
        public FirmwareStatus[] newArray(int size) {
            return new FirmwareStatus[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public float getProgress() {
        return progress;
    }

    public boolean isResume() {
        return isResume;
    }
}
