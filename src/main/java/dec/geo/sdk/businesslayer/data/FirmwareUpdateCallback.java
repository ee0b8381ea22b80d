/*
 * Stores three int values from a firmware update response frame: subroutine, softwareMode and fuc.
 * setValue and setCommonValue share the same mapping, so a payload lands in the same field
 * whichever path the frame takes. Only softwareMode can be read back.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;

public class FirmwareUpdateCallback extends Data {

    private int subroutine;
    private int softwareMode;
    private int fuc;

    public FirmwareUpdateCallback() {
    }

    /**
     * The cast unboxes the value, so it must be a non-null Integer. Identifiers other than the
     * three listed are dropped with no log entry.
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadID, Object value) {
        switch (payloadID) {
            case SUBROUTINE:
                subroutine = (int) value;
                break;
            case SOFTWARE_MODE:
                softwareMode = (int) value;
                break;
            case FUC:
                fuc = (int) value;
                break;
            default:
                break;
        }
    }

    @Override
    public void setValue(ConfigPayloadIdentifier payloadID, Object value) {
        switch (payloadID) {
            case SUBROUTINE:
                subroutine = (int) value;
                break;
            case SOFTWARE_MODE:
                softwareMode = (int) value;
                break;
            case FUC:
                fuc = (int) value;
                break;
            default:
                break;
        }
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {

    }

    @Override
    public String toString() {
        return "FirmwareUpdateCallback{" +
                "subroutine=" + subroutine +
                ", softwareMode=" + softwareMode +
                ", fuc=" + fuc +
                '}';
    }

    public int getSoftwareMode() {
        return softwareMode;
    }

}
