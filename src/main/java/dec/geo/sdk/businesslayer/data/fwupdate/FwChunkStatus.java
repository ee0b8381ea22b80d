/*
 * Holds the device's reply to a chunk's last packet. The response parser fills it through
 * setCommonValue, and BackgroundOTA reads its status from the first data object of the last frame
 * and compares it with the three constants.
 */
package dec.geo.sdk.businesslayer.data.fwupdate;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

public class FwChunkStatus extends Data
{

    private static final String TAG = "FwChunkStatus";

    /**
     * The value 2 is also assigned inside BackgroundOTA when a header or packet send fails, not
     * only read from a reply.
     */
    public static final int CRC_STATUS_OK =0;
    public static final int CRC_STATUS_KO =1;
    public static final int CRC_STATUS_KO_AFTER_CMD_FAILED =2;

    int status;
    int responseFrameID;
    int subroutine;

    public FwChunkStatus()
    {
    }



    /**
     * The value must be an Integer: any other type throws ClassCastException, and null throws on
     * unboxing. Unknown identifiers are logged and ignored.
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadIdentifier, Object value)
    {
        int intValue = (Integer) value;

        switch (payloadIdentifier)
        {
            case STATUS:
                setStatus(intValue);
                break;
            case FRAME_ID:
                setResponseFrameID(intValue);
                break;
            case SUBROUTINE:
                setSubroutine(intValue);
                break;
            default:
                SdkLog.e(TAG, "Unknown payload : " + value.toString());
                break;
        }
    }

    /**
     * All values that arrive here are ignored; only setCommonValue fills the fields.
     */
    @Override
    public void setValue(ConfigPayloadIdentifier id, Object value)
    {

    }

    @Override
    public void setResponseFrameID(Integer frameID) throws NoSuchMethodError
    {
        responseFrameID = frameID;
    }


    @Override
    public String toString()
    {
        return "";
    }

    public int getStatus() {
        return status;
    }

    public int getSubroutine() {
        return subroutine;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubroutine(int subroutine) {
        this.subroutine = subroutine;
    }
}
