/*
 * Closes the attached success or failure screen after a set delay by posting a callback to a
 * main-thread handler. setTimeout and onResume both cancel any pending close and post a fresh one,
 * so the countdown restarts from the full delay each time. Attaching a null view cancels it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Presenter of the success and failure screens: with a timeout set, the shown screen closes by
 * itself (as with its cancel action) once it has been in front for that long.
 */
public final class SuccessFailurePresenter {

    public SuccessFailureView view;
    public long timeoutMillis;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance is kept so that removeCallbacks matches the one that was posted.
     */
    public final Runnable closeOnTimeout = this::onTimeout;

    /**
     * A null view detaches the screen and stops a pending timeout.
     */
    public void attachView(SuccessFailureView view) {
        this.view = view;
        if (view == null) {
            handler.removeCallbacks(closeOnTimeout);
        }
    }

    public void setTimeout(long millis) {
        this.timeoutMillis = millis;
        scheduleTimeout();
    }

    public void onResume() {
        scheduleTimeout();
    }

    private void scheduleTimeout() {
        handler.removeCallbacks(closeOnTimeout);
        // With no view or a timeout of 0 or less, nothing stays scheduled after the removal above.
        if (view != null && timeoutMillis > 0) {
            handler.postDelayed(closeOnTimeout, timeoutMillis);
        }
    }

    private void onTimeout() {
        if (view != null) {
            view.onCancelClicked();
        }
    }
}
