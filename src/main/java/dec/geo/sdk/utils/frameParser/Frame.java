/*
 * Declares an empty class with no fields or methods.
 */
package dec.geo.sdk.utils.frameParser;

public class Frame {
}
