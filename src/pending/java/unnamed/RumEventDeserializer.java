/*
 * Converts a serialized RumEvent string back into a RumEvent by parsing it as JSON and converting
 * the parsed tree. If parsing or conversion throws JsonParseException or IllegalStateException,
 * the method returns null instead of propagating the exception. Each such failure is logged at
 * error level to the maintainer and telemetry targets, with the raw input string in the message.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.datadog.android.v2.api.InternalLogger;
import com.google.gson.JsonParseException;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class RumEventDeserializer implements Deserializer<String, RumEvent> {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    @Override
    public RumEvent deserialize(String modelString) {
        Intrinsics.checkNotNullParameter(modelString, "model");

        // Stays null unless the conversion completes, so either caught failure makes the method
        // return null.
        RumEvent rumEvent = null;
        try {
            rumEvent = Json.parseString(modelString).asRumEvent();
        } catch (JsonParseException exception) {
            InternalLogger logger = SdkLoggers.getInternalLogger();
            InternalLogger.Level level = InternalLogger.Level.ERROR;
            // Both targets get the same entry, and the caught exception is passed along with the
            // formatted message.
            List<InternalLogger.Target> target = CollectionsKt.listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY);
            Locale locale = Locale.US;
            // Locale.US keeps the message format independent of the device locale.
            String message = String.format(locale, "Error while trying to deserialize the serialized RumEvent: %s", Arrays.copyOf(new Object[]{modelString}, 1));
            Intrinsics.checkNotNullExpressionValue(message, "format(locale, this, *args)");
            logger.log(level, target, message, exception);
        } catch (IllegalStateException exception) {
            InternalLogger logger = SdkLoggers.getInternalLogger();
            InternalLogger.Level level = InternalLogger.Level.ERROR;
            List<InternalLogger.Target> target = CollectionsKt.listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY);
            Locale locale = Locale.US;
            String message = String.format(locale, "Error while trying to deserialize the serialized RumEvent: %s", Arrays.copyOf(new Object[]{modelString}, 1));
            Intrinsics.checkNotNullExpressionValue(message, "format(locale, this, *args)");
            logger.log(level, target, message, exception);
        }
        return rumEvent;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
