/*
 * Adapts throwable logging to a one-argument function, so the shared instance can serve as an
 * error callback.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.torrodex.decathlonconnect.log.Logger;

public final class FirmwareErrorLogger extends Lambda implements Function1 {
    public static final FirmwareErrorLogger instance = new FirmwareErrorLogger();

    public FirmwareErrorLogger() {
        super(1);
    }

    public final void logError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Logger.logThrowable("ProductListDeviceHolder", "", throwable);
    }

    @Override
    public Object invoke(Object p1) {
        // A non-Throwable argument fails the cast; returning Unit satisfies the Function1
        // contract.
        this.logError((Throwable) p1);
        return Unit.INSTANCE;
    }
}
