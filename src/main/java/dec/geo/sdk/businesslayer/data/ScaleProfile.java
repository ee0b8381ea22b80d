/*
 * Holds one scale profile slot, a number and a name. Fields are set through the setters or through
 * setValue, which passes each ConfigPayloadIdentifier and raw value to setCommonValue, where the
 * name is decoded from a hex string. As a Parcelable, writeToParcel and the Parcel constructor
 * must handle the same three fields in the same order.
 */
package dec.geo.sdk.businesslayer.data;

import android.os.Parcel;
import android.os.Parcelable;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

public class ScaleProfile extends Data implements Parcelable{

    /**
     * Not final, because the Parcel constructor overwrites it with the value written by
     * writeToParcel.
     */
    private String TAG = ScaleProfile.class.getSimpleName();

    int index;
    String name;

    public ScaleProfile() {
    }

    /**
     * An empty name counts as an unused slot, so callers get null instead of "".
     */
    public String getProfileName() {
        return (name.equals(""))? null:name;
    }

    public int getProfileNumber() {
        return index;
    }

    public void setProfileName(final String name) {
        this.name = name;
    }

    public void setProfileNumber(int index) {
        this.index = index;
    }

    public void setCommonValue(ConfigPayloadIdentifier payload, Object value) {
        switch (payload){
            case SCALE_PROFILE_NUMBER:
                index = (Integer) value;
                break;
            case SCALE_PROFILE_NAME:
                // NUL padding is removed before trim, so a name of zero bytes ends up empty and
                // reads as unused. Trim also drops leading and trailing U+0010 characters because
                // they sort below space, so only interior ones become '-'.
                name = BytesStringUtils.hexStringtoAscii(((String) value))
                        .replace("\0","")
                        .trim()
                        .replace("\u0010", "-");
                break;
            default:
                SdkLog.e(TAG,"unknown payload : "+payload.name() +" value: "+value.toString());
        }
    }

    @Override
    public void setValue(final ConfigPayloadIdentifier payload, final Object value)
    {
        setCommonValue(payload,value);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(index);
        sb.append(" - ");
        if(getProfileName() == null)
            sb.append("UNUSED");
        else
            sb.append(name);
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // The order here must match the Parcel constructor: TAG, index, then name.
        out.writeString(TAG);
        out.writeInt(index);
        out.writeString(name);
    }

    public static final Parcelable.Creator<ScaleProfile> CREATOR = new Parcelable.Creator<ScaleProfile>() {
        @Override
        public ScaleProfile createFromParcel(Parcel parcel) {
            return new ScaleProfile(parcel);
        }

        @Override
        public ScaleProfile[] newArray(int i) {
            return new ScaleProfile[i];
        }
    };

    public ScaleProfile(Parcel in) {
        TAG = in.readString();
        index = in.readInt();
        name = in.readString();
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
    }
}
