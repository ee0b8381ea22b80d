/*
 * Enumerates sport types with their device protocol ids, maps an id back to a sport, and makes the
 * enum parcelable. The ids are not contiguous: 0x1F is followed by 0x30, 0x3A by 0x4B, and UNKNOWN
 * uses -1.
 */
package dec.geo.sdk.businesslayer.data.productsettings.veryfit;

import android.os.Parcel;
import android.os.Parcelable;

public enum IDOSport implements Parcelable {
    UNKNOWN (-1),
    WALK (0x01),
    RUN (0x02),
    CYCLING (0x03),
    HIKING (0x04),
    SWIM (0x05),
    CLIMB (0x06),
    BADMINTON (0x07),
    OTHER (0x08),
    FITNESS (0x09),
    DYNAMIC (0x0A),
    ELLIPSOID (0x0B),
    TREADMILL (0x0C),
    SIT_UP (0x0D),
    PUSHUP (0x0E),
    DUMBBELLS (0x0F),
    LIFTING (0x10),
    AEROBICS (0x11),
    YOGA (0x12),
    ROPE (0x13),
    PINGPONG (0x14),
    BASKETBALL (0x15),
    SOCCER (0x16),
    VOLLEYBALL (0x17),
    TENNISBALL (0x18),
    GOLF (0x19),
    BASEBALL (0x1A),
    SKI (0x1B),
    ROLLER (0x1C),
    DANCING (0x1D),
    RUN_DOOR (0x1E),
    ROLLER_MACHINE (0x1F),
    RUN_OUT_DOOR (0x30),
    RUN_IN_DOOR (0x31),
    BICYCLE_OUT_DOOR (0x32),
    BICYCLE_IN_DOOR (0x33),
    WALK_OUT_DOOR (0x34),
    WALK_IN_DOOR (0x35),
    SWIM_IN_DOOR (0x36),
    SWIM_OPEN (0x37),
    ELIPTICAL (0x38),
    ROWER (0x39),
    HIIT (0x3A),
    PILATE (0x4B);

    private final int id;

    IDOSport(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Any id without a constant, such as 0x20, gives UNKNOWN.
     */
    public static IDOSport getById(int id) {
        for (IDOSport sport : IDOSport.values()) {
            if (sport.getId() == id) {
                return sport;
            }
        }

        return IDOSport.UNKNOWN;
    }

    public static final Creator<IDOSport> CREATOR = new Creator<IDOSport>() {
        @Override
        public IDOSport createFromParcel(Parcel source) {
            // Indexes by ordinal, not by protocol id, so the writer and reader need the same
            // constant order. Inserting a constant shifts every later ordinal, and an out-of-range
            // number throws ArrayIndexOutOfBoundsException.
            return IDOSport.values()[source.readInt()];
        }

        @Override
        public IDOSport[] newArray(int size) {
            return new IDOSport[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the declaration position, not the id: RUN_OUT_DOOR is written as 32 although its
        // id is 0x30 (48), because UNKNOWN takes ordinal 0.
        dest.writeInt(this.ordinal());
    }
}
