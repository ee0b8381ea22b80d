/*
 * Checked exception whose message wraps the given text as "Can't unbond <text>."
 */
package dec.geo.sdk.sdklayer;

public class UnbondException extends Exception {

    public UnbondException(String message) {
        super("Can't unbond " + message + ".");
    }
}
