/*
 * Singleton doOnError callback for the delayed EPO launch in processDeviceState. It only logs a
 * fixed warning and ignores the throwable, so the error keeps propagating unless ignoreErrors
 * applies onErrorComplete after it.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.torrodex.decathlonconnect.log.Logger;

public final class FastFixErrorHandler extends Lambda implements Function1 {
    public static final FastFixErrorHandler INSTANCE = new FastFixErrorHandler();

    public FastFixErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Logger.warning("ChainOperationsProcessor", "processDeviceState :: An error occurred during fastfix update, but let's not notify user");
    }
}
