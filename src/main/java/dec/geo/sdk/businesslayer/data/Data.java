/*
 * Abstract base for the parsed-data objects that a response frame fills one payload at a time
 * through setValue or setCommonValue. Subclasses also receive the frame ID and must supply their
 * own toString.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.utils.logger.SdkLog;

/**
 * Base class of all objects used to store and represent data
 */
public abstract class Data {
    private static String TAG = "Data";


    public abstract void setValue(ConfigPayloadIdentifier payloadID, Object value);

    public abstract void setCommonValue(ConfigPayloadIdentifier payloadID, Object value);

    public abstract void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError;


    /**
     * Clamps a value into the one-byte range 0 to 255 and logs a warning when it has to adjust:
     * 300 becomes 255 and -4 becomes 0. The argument must not be null, because the comparisons
     * unbox it.
     */
    public Integer oneByteCheck(Integer value) {
        if (value > 255) {
            value = 255;
            SdkLog.w(TAG, "value too high!");
        }

        if (value < 0) {
            value = 0;
            SdkLog.w(TAG, "value too low!");

        }
        return value;
    }

    @Override
    public abstract String toString();
}
