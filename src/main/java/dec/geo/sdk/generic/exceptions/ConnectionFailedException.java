/*
 * Checked exception for a failed connection that keeps its SdkError; the message starts with
 * "Connection failed : " and the error's name.
 */
package dec.geo.sdk.generic.exceptions;

import dec.geo.sdk.generic.errors.SdkError;

public class ConnectionFailedException extends Exception {

    private SdkError errorType;

    public  ConnectionFailedException(SdkError errorType) {
        super("Connection failed : "+errorType.name());
        this.errorType = errorType;
    }

    public  ConnectionFailedException(SdkError errorType, String errorMsg) {
        // The extra errorMsg goes on a new line after the error name.
        super("Connection failed : "+errorType.name()+"\n"+errorMsg);
        this.errorType = errorType;
    }

    public SdkError getErrorType() {
        return errorType;
    }
}
