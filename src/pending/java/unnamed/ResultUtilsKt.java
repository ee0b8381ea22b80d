/*
 * Static logging helpers that send every message under one fixed tag through Logger3, plus helpers
 * for results that may hold a failure. Failures are detected with Result.exceptionOrNull.
 * logFailure both reports the throwable to NonFatalReporter and logs it, and getOrElse and
 * reportFailure build on it. The methods ending in Defaults apply a mask to the shouldLog flag
 * first and then call their plain counterpart.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ResultUtilsKt {

  private static final String CONTEXT_TAG = "IBG-CR";

  public static void logDebug(String $this$logDebug) {
    Intrinsics.checkNotNullParameter($this$logDebug, "<this>");
    Logger3.debug(CONTEXT_TAG, $this$logDebug);
  }

  public static void logError(String $this$logError, Throwable th) {
    Intrinsics.checkNotNullParameter($this$logError, "<this>");
    // Without a throwable, the message is logged at debug level instead of error.
    if (th != null) {
      Logger3.error(CONTEXT_TAG, $this$logError, th);
    } else {
      logDebug($this$logError);
    }
  }

  public static void logWarning(String $this$logWarning) {
    Intrinsics.checkNotNullParameter($this$logWarning, "<this>");
    Logger3.warning(CONTEXT_TAG, $this$logWarning);
  }

  public static void logInfo(String $this$logInfo) {
    Intrinsics.checkNotNullParameter($this$logInfo, "<this>");
    Logger3.info(CONTEXT_TAG, $this$logInfo);
  }

  public static <T> Object logFailureAndReturn(Object result, String message) {
    Intrinsics.checkNotNullParameter(message, "message");
    // Only a failed result logs anything, and the result is returned unchanged either way.
    if (Result.exceptionOrNull(result) != null) {
      logDebug(message);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public static <R> R getOrElse(Object result, R defaultValue, String message, boolean shouldLog) {
    Intrinsics.checkNotNullParameter(message, "message");
    // The failure is reported and logged first. On failure defaultValue is returned, otherwise the
    // result is cast to R.
    Object loggedResult = logFailure(result, message, shouldLog);
    return Result.exceptionOrNull(loggedResult) == null ? (R) loggedResult : defaultValue;
  }

  public static void reportFailure(Object result, String message, boolean shouldLog) {
    Intrinsics.checkNotNullParameter(message, "message");
    // Unit is only a placeholder default, because the returned value is discarded.
    getOrElse(result, Unit.INSTANCE, message, shouldLog);
  }

  public static Object getOrElseDefaults(Object result, Object defaultValue, String message, boolean shouldLog, int mask, Object marker) {
    // Mask bit 4 forces shouldLog to false before delegating to getOrElse.
    if ((mask & 4) != 0) {
      shouldLog = false;
    }
    return getOrElse(result, defaultValue, message, shouldLog);
  }

  /**
   * Reports and logs the failure of {@code result}, if any; the throwable is only
   * attached to the log when {@code shouldLog} is set.
   */
  public static <R> Object logFailure(Object result, String message, boolean shouldLog) {
    Intrinsics.checkNotNullParameter(message, "message");
    Throwable error = Result.exceptionOrNull(result);
    if (error != null) {
      String errorMessage = error.getMessage();
      // The error text is appended straight after the message: "Load failed: " plus "timeout"
      // gives "Load failed: timeout". A null error message adds nothing.
      NonFatalReporter.report(error, message + (errorMessage == null ? "" : errorMessage));
    }
    Throwable failure = Result.exceptionOrNull(result);
    if (failure != null) {
      String failureMessage = failure.getMessage();
      // The log line uses the same combined text. The throwable goes to logError only when
      // shouldLog is true, and logError logs at debug level when it receives null.
      logError(message + (failureMessage != null ? failureMessage : ""), !shouldLog ? null : failure);
    }
    return result;
  }

  public static Object logFailureDefaults(Object result, String message, boolean shouldLog, int mask, Object marker) {
    // Mask bit 2 forces shouldLog to false before calling logFailure.
    if ((mask & 2) != 0) {
      shouldLog = false;
    }

    return logFailure(result, message, shouldLog);
  }

  public static void reportFailureDefaults(Object result, String message, boolean shouldLog, int mask, Object marker) {
    // Here mask bit 2 sets shouldLog to true, which is the opposite of logFailureDefaults.
    if ((mask & 2) != 0) {
      shouldLog = true;
    }
    reportFailure(result, message, shouldLog);
  }
}
