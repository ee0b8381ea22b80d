/*
 * Immutable pairing of an integer error code with a message, readable through public final fields
 * or the matching getters.
 */
package unnamed;

public class ErrorDetails {
    public final int code;
    public final String message;

    public ErrorDetails(int errorCode, String message) {
        this.code = errorCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
