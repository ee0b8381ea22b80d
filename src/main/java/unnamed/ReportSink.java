/*
 * Contract for a destination that takes report strings, with readiness and enabled checks.
 */
package unnamed;

public interface ReportSink {
  boolean isReady();

  boolean isEnabled();

  void report(String report);
}
