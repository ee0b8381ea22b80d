/*
 * Turns an array of raw values into a single JSON payload.
 */
package unnamed;

public interface ArrayConverter {

    JsonPayload convert(RawValue[] values);
}
