/*
 * Exception for a failed device command, built on CustomException with the message "Command failed
 * : " plus the error's name, and extra info after a space when given.
 */
package dec.geo.sdk.generic.exceptions;

import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;

public class CommandFailedException extends CustomException {

    /**
     * Kept apart from the parent's own errorType, so CustomException.setErrorType does not change
     * what getErrorType here returns.
     */
    private SdkError errorType;

    public CommandFailedException(SdkError errorType, DeviceType deviceType) {
        super(errorType, deviceType, "Command failed : "+errorType.name(), null);
        this.errorType = errorType;
    }

    public CommandFailedException(SdkError errorType, DeviceType deviceType, String info) {
        super(errorType, deviceType, "Command failed : "+errorType.name()+" "+info, null);
        this.errorType = errorType;
    }

    @Override
    public SdkError getErrorType() {
        return errorType;
    }
}
