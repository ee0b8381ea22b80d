/*
 * Keeps a beacon UUID as a dashed string, built from a hex payload given to setCommonValue. A UUID
 * key passes the value's string form through hexToUUID. A frame ID goes to setResponseFrameID,
 * which keeps nothing here; an identifier is ignored, and other keys are logged as errors.
 */
package dec.geo.sdk.businesslayer.data.beacon;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

import java.security.InvalidParameterException;

public class BeaconUUID extends Data
{

    private static final String TAG = "BeaconUUID";
    private static final int UUID_PAYLOAD_BYTES_SIZE = 16;

    private String uuid;

    /**
     * Needs exactly 32 characters, two hex digits per payload byte, and splits them 8-4-4-4-12
     * without checking that they are hex. For example "0123456789abcdef0123456789abcdef" becomes
     * "01234567-89ab-cdef-0123-456789abcdef".
     */
    private String hexToUUID( String hexuuid )
    {
        if(hexuuid.length() != 2 * UUID_PAYLOAD_BYTES_SIZE){
            throw new InvalidParameterException("Invalid UUID payload size: " + hexuuid.length() );
        }
        return hexuuid.substring(0, 8) + "-" + hexuuid.substring(8, 12) + "-" + hexuuid.substring(12, 16) + "-" + hexuuid.substring(16, 20) + "-" + hexuuid.substring(20, 32);
    }

    @Override
    public void setValue( ConfigPayloadIdentifier key, Object value )
    {
        // NA
    }

    @Override
    public void setCommonValue( ConfigPayloadIdentifier key, Object value )
    {
        switch(key){
            case UUID:
                // A payload of the wrong length makes hexToUUID throw InvalidParameterException,
                // which is not caught here and leaves uuid unchanged.
                setUuid(hexToUUID(value.toString()));
                break;
            case FRAME_ID:
                // Unlike the UUID case, this one needs a non-null Integer value.
                setResponseFrameID((int)value);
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
        return "BeaconUUID{" +
                "uuid='" + uuid + '\'' +
                '}';
    }

    public String getUuid()
    {
        return uuid;
    }

    public void setUuid( String uuid )
    {
        this.uuid = uuid;
    }

}
