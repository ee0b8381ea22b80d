/*
 * Timer that raises a single firmware-update timeout error after a delay. Each scheduleTask call
 * replaces the pending task, so calling it again restarts the countdown, and cancel stops the
 * pending task while keeping the timer usable.
 */
package dec.geo.sdk.businesslayer.device.impl.FwUpdate;

import dec.geo.sdk.generic.callbacks.IFirmwareUpdateListener;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.Timer;
import java.util.TimerTask;

public class TimeoutTimer extends Timer {

    private final static String TAG = TimeoutTimer.class.getSimpleName();

    private TimerTask timerTask;
    private Runnable timeoutRunnable;

    /**
     * Cancels only the current task, not the timer thread. Before any task is scheduled timerTask
     * is null, and the resulting exception is ignored.
     */
    @Override
    public void cancel() {
        try {
            SdkLog.d(TAG, "DEBUGFIRMWAREUPGRADE TIMER CANCEL");
            timerTask.cancel();
        } catch (Exception ignored) {
        }
    }

    public void scheduleTask(long delay, IFirmwareUpdateListener sdkUpdateFirmwareListener) {

        timeoutRunnable = () ->
        {
            // With a null listener the timeout fires without effect.
            if (sdkUpdateFirmwareListener != null)
                sdkUpdateFirmwareListener.onError(SdkError.SDKERROR_SEND_BLOCK_CMD_TIMEOUT, "Timeout during firmware update");
        };

        if (timerTask == null) {
            SdkLog.d(TAG, "DEBUGFIRMWAREUPGRADE TIMER STARTED");
        } else {
            cancel();
            timerTask.cancel();
            SdkLog.d(TAG, "DEBUGFIRMWAREUPGRADE TIMER RESTARTED");
        }

        // A new task is needed on each call because Timer.schedule rejects a TimerTask that was
        // already scheduled or cancelled.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                timeoutRunnable.run();
            }
        };

        this.schedule(timerTask, delay);
    }
}
