/*
 * Reports exceptions to an ErrorLogSink. A lazily created shared instance sends them to the
 * Android error log, and report wraps a plain message in a new Exception before the same onError
 * path.
 */
package unnamed;

import android.util.Log;

public class ExceptionReporter implements ExceptionListener {
  private static ExceptionReporter instance;

  public final ErrorLogSink logger;

  /**
   * Shared reporter of the device SDK log: reports go to the Android error log.
   */
  public static synchronized ExceptionReporter getInstance() {
    if (instance == null) {
      instance = new ExceptionReporter((message, throwable) -> Log.e("ExceptionReporter", message, throwable));
    }
    return instance;
  }

  public ExceptionReporter(ErrorLogSink logger) {
    this.logger = logger;
  }

  @Override
  public void onError(Exception exception) {
    // A null message is replaced with fixed text, so the sink is always given a non-null string.
    String message =  exception.getMessage() == null ? "An Exception has occurred" : exception.getMessage();
    logger.logError(message, exception);
  }

  public void report(String message) {
    onError(new Exception(message));
  }
}
