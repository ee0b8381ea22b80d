/*
 * Declares three clock readings an implementation supplies: elapsed realtime, current time and
 * nanoseconds.
 */
package unnamed;

public interface TimestampSource {

    long getElapsedRealtime();

    long getCurrentTime();

    long getNanoTime();

}
