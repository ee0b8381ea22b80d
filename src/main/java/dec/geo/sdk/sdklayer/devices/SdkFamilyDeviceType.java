/*
 * Groups SdkDeviceType values into families; SimpleDateUtils checks KIPRUN to add timezone fields.
 */
package dec.geo.sdk.sdklayer.devices;

public enum SdkFamilyDeviceType {
    ONCOACH100,
    ONCOACH900,
    KIPRUN,
    BC,
    ONMOVE,
    IDO,
    SCALE700,
    OTHER
}
