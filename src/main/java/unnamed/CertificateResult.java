/*
 * Holds the outcome of a certificate check as a success flag, a status code, an optional message
 * and an optional throwable. Callers mostly get instances from the static factories. Every failure
 * factory sets success to false, and the success factories set it to true. logIfNeeded is the only
 * behaviour: it writes failures to the debug log and attaches the throwable when there is one.
 */
package unnamed;

import android.util.Log;

public class CertificateResult {
    public final boolean success;
    public final int statusCode;
    public final String message;
    public final Throwable cause;

    /**
     * Shared success instance, built once in the static block with status code 3 and no message or
     * cause; defaultSuccess returns this same object on every call.
     */
    public static final CertificateResult SUCCESS;

    public CertificateResult(boolean success,
                             int statusCode,
                             int conditionCode,
                             String message,
                             Throwable cause) {
        this.success = success;
        this.statusCode = statusCode;
        this.message = message;
        this.cause = cause;
    }

    @Deprecated
    public static CertificateResult defaultSuccess() {
        return SUCCESS;
    }


    /**
     * Failures from this factory always carry status code 1 and no cause, so logging them prints
     * only the message.
     */
    public static CertificateResult failure(String message) {
        return new CertificateResult(
                false, 1, 5, message, null);
    }

    public static CertificateResult failureWithCause(String message, Throwable cause) {
        return new CertificateResult(false,
                1,
                5,
                message,
                cause);
    }

    /**
     * The caller's code becomes the status code, and the result has no message or cause.
     */
    public static CertificateResult successWithCode(int code) {
        return new CertificateResult(true, code, 1, null, null);
    }

    /**
     * Every result from this factory is a failure whatever codes are passed; result becomes the
     * status code.
     */
    public static CertificateResult ofStatus(int result,
                                             int status,
                                             String message,
                                             Throwable throwable) {
        return new CertificateResult(
                false,
                    result,
                    status,
                    message,
                    throwable);
    }

    public String getMessage() {
        return message;
    }

    public final void logIfNeeded() {
        // Successful results are never logged, even when debug logging is enabled.
        if (!success) {
            // Level 3 is Log.DEBUG, so nothing is written unless debug logging is enabled for this
            // tag.
            if (Log.isLoggable("GoogleCertificatesRslt", 3)) {
                if (cause == null) {
                    Log.d("GoogleCertificatesRslt", getMessage());
                } else {
                    Log.d("GoogleCertificatesRslt", getMessage(), cause);
                }
            }
        }
    }

    static {
        SUCCESS = new CertificateResult(true, 3, 1, null, null);
    }
}
