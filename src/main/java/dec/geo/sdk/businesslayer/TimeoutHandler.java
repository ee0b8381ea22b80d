/*
 * Runs one cancellable timer shared by all business commands. Each set call cancels any pending
 * timer and starts a new one, so a later call replaces an earlier one whichever listener kind it
 * carries. When the timer expires on an RxJava io thread, a command listener gets onTimeOut and a
 * response-frame listener gets a timeout error. killTimer cancels the pending timer without
 * notifying anyone.
 */
package dec.geo.sdk.businesslayer;

import dec.geo.sdk.businesslayer.config.validator.IBusinessResponseFrameValidatorListener;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TimeoutHandler {
    private static final String TAG = TimeoutHandler.class.getSimpleName();
    private static TimeoutHandler mInstance;

    /**
     * Handle of the only pending timer; overwritten by each set call and disposed by killTimer or
     * by the next startTimeout.
     */
    private Disposable taskToRun;

    private TimeoutHandler() {
    }

    private void dispose(Disposable taskToRun) {
        if (taskToRun != null && !taskToRun.isDisposed())
            taskToRun.dispose();
    }

    public static TimeoutHandler getInstance() {
        if (mInstance == null) {
            mInstance = new TimeoutHandler();
        }
        return mInstance;
    }

    /**
     * Has no effect when no timer is pending or it already fired, because dispose skips null or
     * already disposed handles.
     */
    public static void killTimer(String msg) {
        SdkLog.d(TAG, msg + "->killing the timeout");
        getInstance().dispose(getInstance().taskToRun);
    }

    private static final long DEFAULT_TIMEOUT = 3000;

    public static void setListener(Long timeout, IBusinessCommandListener listener) {
        SdkLog.d(TAG, "setListener: setting the command timeout listener.");
        getInstance().taskToRun = getInstance().startTimeout(timeout != null ? timeout : DEFAULT_TIMEOUT)
                .subscribe(() -> {
                    SdkLog.d(TAG, "setListener: Timeout triggered for the current command");
                    listener.onTimeOut();
                }, throwable -> {
                });
    }

    public static void setResponseFrameListener(Long timeout, IBusinessResponseFrameValidatorListener listener) throws IllegalStateException {
        SdkLog.d(TAG, "setResponseFrameListener: setting the response frame timeout listener.");
        getInstance().taskToRun = getInstance().startTimeout(timeout != null ? timeout : DEFAULT_TIMEOUT)
                .subscribe(() -> {
                    SdkLog.w(TAG, "setResponseFrameListener: No other response frame received, surely end of command");
                    // The timeout reaches this listener as an SDKERROR_TIMEOUT error through
                    // onError, not through a separate timeout callback.
                    listener.onError(new CustomException(SdkError.SDKERROR_TIMEOUT, DeviceType.GEN,
                            "setResponseFrameListener: No other response frame received, surely end of command", null));
                }, throwable -> {});
    }

    private Completable startTimeout(long timeout) {
        // Cancelling here, before the caller stores the new subscription, keeps at most one timer
        // alive at a time.
        dispose(taskToRun);
        return Completable.timer(timeout, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
