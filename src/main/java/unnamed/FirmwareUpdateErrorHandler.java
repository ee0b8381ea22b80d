/*
 * Singleton doOnError callback for the firmware upgrade step: it logs a fixed warning, ignores the
 * throwable's details, and leaves the error to propagate unless ignoreErrors swallows it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.torrodex.decathlonconnect.log.Logger;

public final class FirmwareUpdateErrorHandler extends Lambda implements Function1 {
    public static final FirmwareUpdateErrorHandler INSTANCE = new FirmwareUpdateErrorHandler();

    public FirmwareUpdateErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Logger.warning("ChainOperationsProcessor", "processDeviceState :: An error occurred during firmware update, but let's not notify user");
    }
}
