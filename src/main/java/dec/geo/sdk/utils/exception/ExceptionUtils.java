/*
 * Turns any Throwable into a CustomException tagged with a device type. An existing
 * CustomException is reused with its device type overwritten; anything else is wrapped.
 */
package dec.geo.sdk.utils.exception;

import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;

public class ExceptionUtils {

    public static Throwable getCustomException(Throwable t, SdkError error, DeviceType deviceType, String optionalMessage ) {
        if (t instanceof CustomException) {
            ((CustomException) t).setDeviceType(deviceType);
            return t;
        } else {
            // The prefix and the original message are joined with no separator, and a null prefix
            // becomes the text "null".
            return new CustomException(error, deviceType, optionalMessage + t.getMessage(), t.getStackTrace());
        }
    }
}
