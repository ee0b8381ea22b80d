/*
 * Decodes a response into a command ID, a status code and a configuration byte that packs a type
 * and a sequence number, each set by payload key through setCommonValue. setCommandConfiguration
 * splits that byte with the two masks. getConfigurationWithType packs the stored sequence number
 * back together with a type the caller chooses. Unknown keys are logged, and frame IDs are not
 * handled here.
 */
package dec.geo.sdk.businesslayer.data.bryton;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

public class RequestDataResponse extends Data
{

    private static final String TAG = "RequestDataResponse";

    /**
     * Type sits in bits 5 to 7 and the sequence number in bits 2 to 4; bits 0 and 1 are dropped on
     * decode.
     */
    public static final int TYPE_MASK = 0b11100000;

    public static final int SEQUENCE_NUMBER_MASK = 0b00011100;

    private int commandID;

    private int type;

    private int sequenceNumber;

    private int statusCode;

    @Override
    public void setValue( ConfigPayloadIdentifier key, Object value )
    {
        // NA
    }

    @Override
    public void setCommonValue( ConfigPayloadIdentifier key, Object value )
    {
        switch(key){
            case COMMAND_ID:
                setCommandID(((int)value));
                break;
            case COMMAND_CONFIGURATION:
                setCommandConfiguration(((int)value));
                break;
            case STATUS_CODE:
                setStatusCode(((int)value));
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
        return "RequestDataResponse{" +
                "commandID=" + commandID +
                ", type=" + type +
                ", sequenceNumber=" + sequenceNumber +
                ", statusCode=" + statusCode +
                '}';
    }

    private void setCommandID( int commandID )
    {
        this.commandID = commandID;
    }

    private void setSequenceNumber( int sequenceNumber )
    {
        this.sequenceNumber = sequenceNumber;
    }

    private void setType( int type )
    {
        this.type = type;
    }

    public int getCommandID()
    {
        return commandID;
    }

    public int getConfigurationWithType( int type )
    {
        // Bits 0 and 1 come out zero, and type is not masked, so only 0 to 7 stays inside bits 5
        // to 7. For type 2 and sequence number 3 the result is 64 | 12 = 76.
        return ((type << 5) | (sequenceNumber << 2));
    }

    public int getSequenceNumber()
    {
        return sequenceNumber;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public int getType()
    {
        return type;
    }

    public void setCommandConfiguration( int configuration )
    {
        // For 0b10101100 (172): 172 & 0b00011100 = 12, shifted to 3; 172 & 0b11100000 = 160,
        // shifted to 5.
        sequenceNumber = (configuration & SEQUENCE_NUMBER_MASK) >> 2;
        type = (configuration & TYPE_MASK) >> 5;
    }

    public void setStatusCode( int statusCode )
    {
        this.statusCode = statusCode;
    }
}
