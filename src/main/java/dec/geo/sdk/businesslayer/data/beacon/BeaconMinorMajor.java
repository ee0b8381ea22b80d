/*
 * Holds a beacon's minor and major numbers, filled one field at a time through setCommonValue.
 * That method casts each incoming value to int and routes it by payload identifier to the matching
 * setter. Frame IDs go to setResponseFrameID, which stores nothing here. Identifier payloads are
 * ignored, and any other key is logged as an error.
 */
package dec.geo.sdk.businesslayer.data.beacon;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

public class BeaconMinorMajor extends Data
{

    private static final String TAG = "BeaconMinorMajor";

    private int minor;
    private int major;

    @Override
    public void setValue( ConfigPayloadIdentifier key, Object value )
    {
        // NA
    }

    @Override
    public void setCommonValue( ConfigPayloadIdentifier key, Object value )
    {
        // The unboxing cast runs before the switch, so every key, even IDENTIFIER or an unknown
        // one, needs a non-null Integer. A Long or String throws ClassCastException, and null
        // throws NullPointerException.
        int tempValue = (int)value;
        switch(key){
            case MINOR:
                setMinor(tempValue);
                break;
            case MAJOR:
                setMajor(tempValue);
                break;
            case FRAME_ID:
                setResponseFrameID(tempValue);
                break;
            case IDENTIFIER:
                // do nothing, ignore
                break;
            default:
                SdkLog.e(TAG, "Unknown payload " + key + " : " + value.toString() );
        }
    }

    @Override
    public void setResponseFrameID( Integer frameID ) throws NoSuchMethodError
    {
        // NA
    }


    @Override
    public String toString()
    {
        return "BeaconMinorMajor{" +
                "minor=" + minor +
                ", major=" + major +
                '}';
    }

    public int getMajor()
    {
        return major;
    }

    public int getMinor()
    {
        return minor;
    }

    public void setMajor( int major )
    {
        this.major = major;
    }

    public void setMinor( int minor )
    {
        this.minor = minor;
    }
}
