/*
 * Exception carrying a message string in its own public field, set by the constructor.
 */
package unnamed;

public class MessageException extends BaseException {
    public String message;

    public MessageException(final String message) {
        this.message = message;
    }
}
