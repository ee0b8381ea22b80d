/*
 * Supplies a single time reading in milliseconds on demand.
 */
package unnamed;

public interface TimeSource {

    long getTimeMillis();
}
