/*
 * Checked exception whose message names the value that was already set and the object#method where
 * it was set again.
 */
package dec.geo.sdk.generic.exceptions;

public class ValueAlreadySetException extends Exception {
    public ValueAlreadySetException(String value,String method){
        super("Value was already set in this object. Please instantiate another object \n - value : " +
                " "+value+"\n- object#method : "+method);
    }
}
