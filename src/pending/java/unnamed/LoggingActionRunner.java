/*
 * Shared runner that invokes an action on the calling thread and logs any Exception it throws
 * instead of propagating it, so callers never see the failure.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LoggingActionRunner implements ActionRunner {
    public static final LoggingActionRunner INSTANCE = new LoggingActionRunner();

    @Override
    public void deliver(Action3<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        try {
            action.invoke();
        } catch (Exception exc) {
            String message = exc.getMessage();
            // A null message is replaced so that the log call always gets a string.
            AppLog.e(exc, message == null ? "" : message, "IBG-Core");
        }
    }
}
