/*
 * Holds the device's reply to the upgrade header. Its chunkIndex is the chunk from which
 * BackgroundOTA resumes sending, and 0 means a fresh start.
 */
package dec.geo.sdk.businesslayer.data.fwupdate;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

public class FwUpdateStatus extends Data
{

    private static final String TAG = "FwUpdateStatus";

    int chunkIndex;
    int responseFrameID;
    int subroutine;


    @Override
    public void setValue(ConfigPayloadIdentifier key, Object value)
    {

    }

    /**
     * A null argument throws on unboxing into the int field.
     */
    public void setChunkIndex(Integer chunkIndex) {
        this.chunkIndex = chunkIndex;
    }

    /**
     * As in FwChunkStatus, the value must be a non-null Integer. Unknown keys are logged with
     * their name and value, and left unstored.
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier key, Object value)
    {
        int intValue = (Integer) value;

        switch (key)
        {
            case CHUNK_INDEX:
                setChunkIndex(intValue);
                break;
            case FRAME_ID:
                setResponseFrameID(intValue);
                break;
            case SUBROUTINE:
                setSubroutine(intValue);
                break;
            default:
                SdkLog.e(TAG, "Unknown payload : " + key.name() + " value : " + value.toString());
                break;
        }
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

    public int getChunkIndex() {
        return chunkIndex;
    }

    public int getSubroutine() {
        return subroutine;
    }

    public void setSubroutine(int subroutine) {
        this.subroutine = subroutine;
    }

}
