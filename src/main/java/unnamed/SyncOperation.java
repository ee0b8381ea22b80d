/*
 * Turns the sync-needed decision from processDeviceState into the sync step. It starts a sync
 * through the processor's NotificationScheduler when either the caller's $allowSync is true or the
 * device state showed dailies or sports data, or was absent. Only when both are false does it
 * return an already-completed Completable. Sync errors are logged but still passed on.
 */
package unnamed;

import io.reactivex.CompletableSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;

public final class SyncOperation extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {
    public final boolean $allowSync;
    public final UserDeviceSdk $userDeviceSdk;
    public final boolean $forwardUserProgress;
    public final ChainOperationsProcessor this$0;

    public SyncOperation(boolean allowSync, ChainOperationsProcessor chainOperationsProcessor, UserDeviceSdk userDeviceSdk, boolean forwardUserProgress) {
        super(1);
        this.$allowSync = allowSync;
        this.this$0 = chainOperationsProcessor;
        this.$userDeviceSdk = userDeviceSdk;
        this.$forwardUserProgress = forwardUserProgress;
    }

    @Override
    public final CompletableSource invoke(Boolean allowSync) {
        Intrinsics.checkNotNullParameter(allowSync, "allowSync");
        final Completable completable;
        Logger.debug("ChainOperationsProcessor", "processDeviceState :: allowSync=" + allowSync + " forceSync=" + this.$allowSync);
        // Example: $allowSync true with an argument of false still syncs. Only false and false
        // skips the step.
        if (!this.$allowSync && !allowSync) {
            completable = Completable.complete();
        } else {
            // startSync is called when the Single emits, not when processDeviceState builds the
            // chain. The processor's fields are reached through its static accessors.
            Completable syncCompletable = ChainOperationsProcessor.getBluetoothStateCentralizer(this.this$0).startSync(ChainOperationsProcessor.getAppContext(this.this$0), this.$userDeviceSdk, this.$forwardUserProgress);
            final SyncErrorHandler syncErrorHandler = SyncErrorHandler.INSTANCE;
            completable = syncCompletable.doOnError(throwable -> syncErrorHandler.invoke(throwable))
                    .doOnComplete(() -> Logger.debug("ChainOperationsProcessor", "processDeviceState :: sync operation finished!"));
        }
        return completable;
    }
}
