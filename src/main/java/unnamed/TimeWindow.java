/*
 * Describes a span of time by its start and end milliseconds.
 */
package unnamed;

public interface TimeWindow {

  long getStartMillis();

  long getEndMillis();
}
