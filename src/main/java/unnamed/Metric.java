/*
 * Read-only view of a labelled measurement: a count, a duration in nanoseconds, a ratio and an
 * enabled flag.
 */
package unnamed;

public interface Metric {
    int getCount();

    long getDurationNanos() throws IllegalArgumentException;

    String getLabel();

    double getRatio() throws IllegalArgumentException;

    boolean isEnabled() throws IllegalArgumentException;
}
