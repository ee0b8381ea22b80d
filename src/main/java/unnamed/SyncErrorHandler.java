/*
 * Singleton doOnError callback for the sync step: it logs a warning and the throwable without
 * consuming it. processDeviceState's ignoreErrors then decides whether onErrorComplete drops the
 * error.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.torrodex.decathlonconnect.log.Logger;

public final class SyncErrorHandler extends Lambda implements Function1 {
    public static final SyncErrorHandler INSTANCE = new SyncErrorHandler();

    public SyncErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Logger.warning("ChainOperationsProcessor", "processDeviceState :: An error occurred during sync, but let's not notify user");
        Logger.logThrowable("ChainOperationsProcessor", "", it);
    }
}
