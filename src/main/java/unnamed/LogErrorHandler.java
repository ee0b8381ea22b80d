/*
 * Shared Kotlin function object that logs any Throwable under a fixed tag and message and always
 * answers true, so an onErrorComplete predicate built on it treats every error as handled.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.log.Logger;

public final class LogErrorHandler extends Lambda<Boolean> implements Function1<Throwable, Boolean> {
    public static final LogErrorHandler instance = new LogErrorHandler();

    public LogErrorHandler() {
        super(1);
    }

    @Override
    public final Boolean invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Logger.logThrowable("UpdateLocalMeasuresFromStd", "execute() error", it);
        return Boolean.TRUE;
    }
}
