/*
 * Checked exception for a failed disconnection that keeps its SdkError; the message is
 * "Disconnection failed : " plus that error's name.
 */
package dec.geo.sdk.generic.exceptions;

import dec.geo.sdk.generic.errors.SdkError;

public class DisconnectionFailedException extends Exception {

    private SdkError errorType;

    public  DisconnectionFailedException(SdkError errorType) {
        super("Disconnection failed : "+errorType.name());
        this.errorType = errorType;
    }

    public SdkError getErrorType() {
        return errorType;
    }
}
