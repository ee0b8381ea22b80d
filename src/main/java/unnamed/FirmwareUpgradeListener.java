/*
 * Bridges FirmwareUpgradeManager callbacks to one CompletableEmitter. This lets a Completable from
 * createEpoCompletable or createFirmwareUpgradeCompletable end when the upgrade ends rather than
 * when it is launched. State changes complete the emitter, onError fails it, and progress is
 * ignored. Each path checks isDisposed first, so a disposed subscriber receives nothing.
 */
package unnamed;

import io.reactivex.CompletableEmitter;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;

public final class FirmwareUpgradeListener extends FirmwareUpgradeManager.UpgradeListener {
    public final CompletableEmitter emitter;

    public FirmwareUpgradeListener(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onProgress(int progress, boolean forwardUserProgress) {
    }

    @Override
    public void onStateChanged(String status, int state, int action, boolean error) {
        // The action code is compared with FirmwareUpgradeState ordinals. An IDLE action completes
        // only when state is FINISHED. ERROR and CANCELED actions also complete rather than fail,
        // so ending this way does not stop the chain.
        if (action == FirmwareUpgradeService.FirmwareUpgradeState.IDLE.ordinal()) {
            if (state == FirmwareUpgradeService.FirmwareUpgradeState.FINISHED.ordinal()) {
                CompletableEmitter emitter = this.emitter;
                if (emitter.isDisposed()) {
                    emitter = null;
                }
                if (emitter != null) {
                    emitter.onComplete();
                }
            }
        } else if (action == FirmwareUpgradeService.FirmwareUpgradeState.ERROR.ordinal()) {
            CompletableEmitter emitter = this.emitter;
            if (emitter.isDisposed()) {
                emitter = null;
            }
            if (emitter != null) {
                emitter.onComplete();
            }
        } else if (action == FirmwareUpgradeService.FirmwareUpgradeState.CANCELED.ordinal()) {
            CompletableEmitter emitter = this.emitter;
            if (emitter.isDisposed()) {
                emitter = null;
            }
            if (emitter != null) {
                emitter.onComplete();
            }
        }
    }

    @Override
    public void onError(int error, String message, boolean forwardUserProgress) {
        CompletableEmitter emitter = this.emitter;
        // The numeric error code is dropped, and only the message is carried in a plain Exception.
        Exception e = new Exception(message);
        if (emitter.isDisposed()) {
            return;
        }
        emitter.onError(e);
    }
}
