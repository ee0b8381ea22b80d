/*
 * Declares a source of a Payload together with a duration in milliseconds.
 */
package unnamed;

public interface TimedSource {
    Payload getPayload();

    long getDurationMillis();
}
