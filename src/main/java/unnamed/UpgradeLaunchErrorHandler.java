/*
 * Launch-failure callback for createFirmwareUpgradeCompletable: logs the throwable and passes it
 * on with tryOnError. tryOnError does nothing if the emitter is already disposed or terminated, so
 * the Completable fails only while it is still active.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import io.reactivex.CompletableEmitter;

import com.torrodex.decathlonconnect.log.Logger;

public final class UpgradeLaunchErrorHandler extends Lambda implements Function1 {
    public final CompletableEmitter $emitter;

    public UpgradeLaunchErrorHandler(CompletableEmitter completableEmitter) {
        super(1);
        this.$emitter = completableEmitter;
    }

    @Override
    public Object invoke(Object p0) {
        invoke((Throwable) p0);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Logger.logThrowable("ChainOperationsProcessor", "upgrade not launched", throwable);
        this.$emitter.tryOnError(throwable);
    }
}
