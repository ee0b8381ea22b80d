/*
 * Checked exception saying the named method is not implemented for the named kind of device.
 */
package dec.geo.sdk.generic.exceptions;

public class NoSuchMethodForThisDeviceException extends Exception {
    public  NoSuchMethodForThisDeviceException(String device,String method) {
        super("Can't call "+method+" on a "+device+". Unimplemented method for this kind of device.");
    }
}
