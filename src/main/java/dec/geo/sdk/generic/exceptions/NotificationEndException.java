/*
 * Checked exception that carries only the message it is given.
 */
package dec.geo.sdk.generic.exceptions;

public class NotificationEndException extends Exception {
    public NotificationEndException(String msg){
        super(msg);
    }
}
