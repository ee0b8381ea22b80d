/*
 * Holds one fragment of a transfer: its index, its packet content as a string and a CRC value,
 * each set by payload key through setCommonValue. Keys other than INDEX, PACKET and CRC, frame IDs
 * included, are only logged. setValue and setResponseFrameID store nothing.
 */
package dec.geo.sdk.businesslayer.data.bryton;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

public class DataFragmentPackage extends Data
{
    private static final String TAG = "DataFragmentPackage";

    private int index;

    private String packet;

    private long crc;

    @Override
    public void setValue(ConfigPayloadIdentifier key, Object value )
    {
        // NA
    }

    @Override
    public void setResponseFrameID( Integer frameID ) throws NoSuchMethodError
    {
        // NA
    }

    @Override
    public void setCommonValue( ConfigPayloadIdentifier key, Object value )
    {
        // Each case casts on its own, so an unknown key with any non-null value is logged rather
        // than throwing.
        switch(key){
            case INDEX:
                setIndex(((Integer)value).intValue());
                break;
            case PACKET:
                setPacket(value.toString());
                break;
            case CRC:
                // The value must be a boxed Long, and an Integer here throws ClassCastException.
                // INDEX needs an Integer, while PACKET accepts any non-null object through
                // toString.
                setCrc((Long)value);
                break;
            default:
                SdkLog.e(TAG, "Unknown payload " + key + " : " + value.toString() );
        }
    }

    @Override
    public String toString()
    {
        return "DataFragmentPackage{" +
                "index=" + index +
                ", packet='" + packet + '\'' +
                ", crc=" + crc +
                '}';
    }

    public long getCrc()
    {
        return crc;
    }

    public int getIndex()
    {
        return index;
    }

    public String getPacket()
    {
        return packet;
    }

    public void setCrc( long crc )
    {
        this.crc = crc;
    }

    public void setIndex( int index )
    {
        this.index = index;
    }

    public void setPacket( String packet )
    {
        this.packet = packet;
    }
}
