/*
 * Writes a debug log through Logger; the tag is always the simple name of the LogSource type,
 * LogSource, not the receiver's runtime class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.log.Logger;

public final class LoggerExtensionsKt {
  public static final void log(final LogSource source, final String log) {
    Intrinsics.checkNotNullParameter(source, "<this>");
    Intrinsics.checkNotNullParameter(log, "log");
    final String simpleName = LogSource.class.getSimpleName();
    Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
    Logger.debug(simpleName, log);
  }
}
