/*
 * Singleton callback that logs the failure message of a foreground operation chain at debug level.
 * It is attached with doOnError in chainForegroundOperations, so logging does not stop the error
 * from reaching the subscriber.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.torrodex.decathlonconnect.log.Logger;

public final class ChainForegroundErrorHandler extends Lambda implements Function1 {
    public static final ChainForegroundErrorHandler INSTANCE = new ChainForegroundErrorHandler();

    public ChainForegroundErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object p0) {
        // The untyped entry point casts its argument, so anything other than a Throwable raises
        // ClassCastException.
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Logger.debug("ChainOperationsProcessor", "chainForegroundOperations :: Global operations failed! " + throwable.getMessage());
    }
}
