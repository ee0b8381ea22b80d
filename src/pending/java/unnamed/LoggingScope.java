/*
 * Immutable holder for a logger, a log scope and a config; logger and scope are null-checked,
 * while config may be null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoggingScope {

    public final LogConfig config;
    public final Logger logger;

    public final LogScope scope;

    public LoggingScope(Logger logger, LogScope scope, LogConfig config) {
        Intrinsics.checkNotNullParameter(logger, "logger");

        Intrinsics.checkNotNullParameter(scope, "scope");

        this.logger = logger;
        this.scope = scope;
        this.config = config;
    }

    public final Logger getLogger() {
        return this.logger;
    }

    public final LogConfig getConfig() {
        return this.config;
    }

    public final LogScope getScope() {
        return this.scope;
    }

    /**
     * Kotlin default-argument constructor: when the 4 bit of mask is set, the passed config is
     * ignored and null is used instead; for example, mask 4 always gives a null config. The marker
     * is unused.
     */
    public LoggingScope(Logger logger, LogScope scope, LogConfig config, int mask, DefaultConstructorMarker marker) {

        this(logger, scope, (mask & 4) != 0 ? null : config);
    }
}
