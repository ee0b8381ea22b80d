/*
 * Contract for reporting a throwable with a message, or a message with analytics extras.
 */
package unnamed;

public interface ErrorReporter {
   void reportError(Throwable throwable, String message);

   void report(String message, AnalyticsParam... extras);
}
