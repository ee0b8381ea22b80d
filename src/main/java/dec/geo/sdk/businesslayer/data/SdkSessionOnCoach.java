/*
 * Declares an abstract type with no fields or methods of its own.
 */
package dec.geo.sdk.businesslayer.data;

public abstract class SdkSessionOnCoach {
}
