/*
 * Converts a source string into the Source enum of the configuration, debug or error telemetry
 * event model, through extension functions on each enum's companion. Each function delegates to
 * the companion's fromJson and turns the not-found case into a null result plus one log entry
 * through the logger that SdkLogging provides. Callers must treat null as an unknown source. The
 * class holds no state, so the functions can be called in any order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.datadog.android.telemetry.model.TelemetryConfigurationEvent;
import com.datadog.android.telemetry.model.TelemetryDebugEvent;
import com.datadog.android.telemetry.model.TelemetryErrorEvent;
import com.datadog.android.v2.api.InternalLogger;

import java.util.Arrays;
import java.util.Locale;
import java.util.NoSuchElementException;

public final class TelemetrySourceParsingKt {
    /**
     * Turns a source string into the enum. An unknown value is logged at ERROR to the user target
     * and yields null instead of throwing. The two functions below repeat this logic for debug and
     * error events, so change all three together.
     */
    public static final TelemetryConfigurationEvent.Source parseConfigurationSource(TelemetryConfigurationEvent.Source.Companion companion, String str) {
        // Left unassigned here because the try and the catch each set it, so the single return
        // always has a value, which may be null.
        TelemetryConfigurationEvent.Source source;
        Intrinsics.checkNotNullParameter(companion, "<this>");
        Intrinsics.checkNotNullParameter(str, "source");
        try {
            // Only NoSuchElementException, the unknown-value case, is caught. Any other exception
            // from fromJson propagates.
            source = companion.fromJson(str);
        } catch (NoSuchElementException e) {
            // The logger is looked up only on failure, so a successful parse never reaches
            // SdkLogging.
            InternalLogger logger = SdkLogging.getInternalLogger();
            InternalLogger.Level level = InternalLogger.Level.ERROR;
            InternalLogger.Target target = InternalLogger.Target.USER;
            // Locale.US keeps the message format independent of device locale. The single-element
            // array is the varargs argument.
            String format = String.format(Locale.US, "You are using an unknown source %s for your events", Arrays.copyOf(new Object[]{str}, 1));
            // For input "foo" the message reads "You are using an unknown source foo for your
            // events".
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, this, *args)");
            // The caught exception goes to the logger along with the message, and the method then
            // returns null instead of rethrowing.
            logger.log(level, target, format, e);
            source = null;
        }
        return source;
    }

    /**
     * Takes the same steps as the configuration parser but for debug events, so a rejected string
     * is also logged and returns null.
     */
    public static final TelemetryDebugEvent.Source parseDebugSource(TelemetryDebugEvent.Source.Companion companion, String str) {
        TelemetryDebugEvent.Source source;
        Intrinsics.checkNotNullParameter(companion, "<this>");
        Intrinsics.checkNotNullParameter(str, "source");
        try {
            source = companion.fromJson(str);
        } catch (NoSuchElementException e) {
            InternalLogger logger = SdkLogging.getInternalLogger();
            InternalLogger.Level level = InternalLogger.Level.ERROR;
            InternalLogger.Target target = InternalLogger.Target.USER;
            String format = String.format(Locale.US, "You are using an unknown source %s for your events", Arrays.copyOf(new Object[]{str}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, this, *args)");
            logger.log(level, target, format, e);
            source = null;
        }
        return source;
    }

    /**
     * Error-event version of the same parser; only the enum and companion types differ from the
     * two above.
     */
    public static final TelemetryErrorEvent.Source parseErrorSource(TelemetryErrorEvent.Source.Companion companion, String str) {
        TelemetryErrorEvent.Source source;
        Intrinsics.checkNotNullParameter(companion, "<this>");
        Intrinsics.checkNotNullParameter(str, "source");
        try {
            source = companion.fromJson(str);
        } catch (NoSuchElementException e) {
            InternalLogger logger = SdkLogging.getInternalLogger();
            InternalLogger.Level level = InternalLogger.Level.ERROR;
            InternalLogger.Target target = InternalLogger.Target.USER;
            String format = String.format(Locale.US, "You are using an unknown source %s for your events", Arrays.copyOf(new Object[]{str}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, this, *args)");
            logger.log(level, target, format, e);
            source = null;
        }
        return source;
    }
}
