/*
 * Checked exception thrown when no connector exists for a ConnectivityType; the message ends with
 * that type's connectivity name.
 */
package dec.geo.sdk.generic.exceptions;

import dec.geo.sdk.hardwarelayer.ConnectivityType;

public class NoSuchConnectorForThisConnectivityTypeException extends Exception {
    public NoSuchConnectorForThisConnectivityTypeException (ConnectivityType connectivityType){
        super("No connector was implemented for this connectivity type : "+connectivityType.getConnectivityName());
    }
}
