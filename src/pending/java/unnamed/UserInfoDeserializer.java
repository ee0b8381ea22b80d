/*
 * Turns a JSON string into a UserInfo2 through UserInfo2.Companion.fromJson. When Gson reports a
 * JsonParseException it returns null instead of throwing. The failure is logged at ERROR level to
 * the maintainer and telemetry targets, with the raw input in the message and the exception
 * attached. The constructor requires a non-null logger, and deserialize rejects a null model
 * before parsing.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.datadog.android.v2.api.InternalLogger;
import com.google.gson.JsonParseException;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class UserInfoDeserializer implements Deserializer<String, UserInfo2> {

    public static final Companion Companion = new Companion(null);

    public final InternalLogger internalLogger;

    public UserInfoDeserializer(InternalLogger internalLogger) {
        Intrinsics3.checkNotNullParameter(internalLogger, "internalLogger");

        this.internalLogger = internalLogger;
    }

    @Override
    public UserInfo2 deserialize(String model) {
        Intrinsics3.checkNotNullParameter(model, "model");

        UserInfo2 userInfo;

        try {
            userInfo = UserInfo2.Companion.fromJson(model);
        } catch (JsonParseException e) {
            InternalLogger internalLogger = this.internalLogger;
            InternalLogger.Level level = InternalLogger.Level.ERROR;
            List list = CollectionsKt.listOf(new InternalLogger.Target[] { InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY });
            // Locale.US keeps the message format the same whatever the device locale is.
            String format = String.format(Locale.US, "Error while trying to deserialize the serialized UserInfo: %s", Arrays.copyOf(new Object[] { model }, 1));
            Intrinsics3.checkNotNullExpressionValue(format, "format(locale, this, *args)");
            internalLogger.log(level, list, format, e);
            userInfo = null;
        }

        return userInfo;
    }

    public static final class Companion {

        /**
         * The constructor that takes a marker just forwards to the no-argument one.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
