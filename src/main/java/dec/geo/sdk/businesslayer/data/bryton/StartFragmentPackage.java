/*
 * Holds the start header of a fragmented transfer: index, fragment number, last fragment size,
 * file number, command ID and a sequence number, each set by payload key through setCommonValue. A
 * configuration value contributes only its sequence number bits; the type bits that
 * RequestDataResponse also reads are dropped. Unknown keys are logged, and setValue and
 * setResponseFrameID store nothing.
 */
package dec.geo.sdk.businesslayer.data.bryton;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

public class StartFragmentPackage extends Data
{
    private static final String TAG = "StartFragmentPackage";

    /**
     * Same bit layout as in RequestDataResponse, with the sequence number in bits 2 to 4.
     */
    public static final int SEQUENCE_NUMBER_MASK = 0b00011100;

    private int index;

    private int fragmentNumber;

    private int lastFragmentSize;

    private int commandID;

    private int sequenceNumber;

    private int fileNumber;

    @Override
    public void setValue(ConfigPayloadIdentifier key, Object value )
    {
        // NA
    }

    @Override
    public void setCommonValue( ConfigPayloadIdentifier key, Object value )
    {
        // The cast runs for every key before the switch, so all values, even for unknown keys,
        // must be non-null Integers. Otherwise the call throws ClassCastException or
        // NullPointerException.
        int tempValue = (int)value;
        switch(key){
            case COMMAND_ID:
                setCommandID(tempValue);
                break;
            case COMMAND_CONFIGURATION:
                setCommandConfiguration(tempValue);
                break;
            case INDEX:
                setIndex(tempValue);
                break;
            case FRAGMENT_NUMBER:
                setFragmentNumber(tempValue);
                break;
            case LAST_FRAGMENT_SIZE:
                setLastFragmentSize(tempValue);
                break;
            case FILE_NUMBER:
                setFileNumber(tempValue);
                break;
            default:
                // Keys that other Data types accept, such as FRAME_ID or IDENTIFIER, land here and
                // are only logged.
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
        return "StartFragmentPackage{" +
                "index=" + index +
                ", fragmentNumber=" + fragmentNumber +
                ", lastFragmentSize=" + lastFragmentSize +
                ", commandID=" + commandID +
                ", sequenceNumber=" + sequenceNumber +
                ", fileNumber=" + fileNumber +
                '}';
    }

    private void setCommandID( int localCommandID )
    {
        this.commandID = localCommandID;
    }

    private void setSequenceNumber( int sequenceNumber )
    {
        this.sequenceNumber = sequenceNumber;
    }

    public int getCommandID()
    {
        return commandID;
    }

    public int getFileNumber()
    {
        return fileNumber;
    }

    public int getFragmentNumber()
    {
        return fragmentNumber;
    }

    public int getIndex()
    {
        return index;
    }

    public int getLastFragmentSize()
    {
        return lastFragmentSize;
    }

    public int getSequenceNumber()
    {
        return sequenceNumber;
    }

    public void setCommandConfiguration( int configuration )
    {
        // Only bits 2 to 4 are kept, so the result is 0 to 7. For 0b01101000 (104): 104 &
        // 0b00011100 = 8, shifted to 2.
        sequenceNumber = (configuration & SEQUENCE_NUMBER_MASK) >> 2;
    }

    public void setFileNumber( int fileNumber )
    {
        this.fileNumber = fileNumber;
    }

    public void setFragmentNumber( int fragmentNumber )
    {
        this.fragmentNumber = fragmentNumber;
    }

    public void setIndex( int index )
    {
        this.index = index;
    }

    public void setLastFragmentSize( int lastFragmentSize )
    {
        this.lastFragmentSize = lastFragmentSize;
    }
}
