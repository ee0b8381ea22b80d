/*
 * Declares an empty class with no fields or methods.
 */
package dec.geo.sdk.businesslayer.device.impl.FwUpdate;

public class SuotaOnMove900 {

}
