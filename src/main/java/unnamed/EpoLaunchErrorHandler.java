/*
 * Launch-failure callback for createEpoCompletable: logs the throwable and passes it to that
 * Completable's emitter.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import io.reactivex.CompletableEmitter;

import com.torrodex.decathlonconnect.log.Logger;

public final class EpoLaunchErrorHandler extends Lambda implements Function1 {
    public final CompletableEmitter emitter;

    public EpoLaunchErrorHandler(CompletableEmitter completableEmitter) {
        super(1);
        this.emitter = completableEmitter;
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Logger.logThrowable("ChainOperationsProcessor", "epo upgrade not launched", throwable);
        // tryOnError does nothing if the emitter is already disposed or terminated, so a late
        // launch failure does not become an undeliverable error.
        this.emitter.tryOnError(throwable);
    }
}
