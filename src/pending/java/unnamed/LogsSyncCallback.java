/*
 * Handles the result of one session's replay logs upload. On success it moves the session to the
 * screenshots stage through the task, which also deletes the logs file. It then resets the shared
 * rate limiter and records the current time as the last sync time. On failure it lets the rate
 * limiter see the error first.
 */
package unnamed;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TimeUtils;

public final class LogsSyncCallback implements Request.Callback {
    public final Item item;
    public final ReplaySyncTask task;
    public final SessionDirectory directory;

    public LogsSyncCallback(Item item, ReplaySyncTask task, SessionDirectory directory) {
        this.item = item;
        this.task = task;
        this.directory = directory;
    }

    @Override
    public void onSuccess(Object result) {
        handleLogsResponse((RequestResponse) result);
    }

    @Override
    public void onError(Object throwable) {
        handleLogsError((Throwable) throwable);
    }

    public void handleLogsResponse(RequestResponse response) {
        InstabugLogger.debug("Replay logs for session " + item.getId() + " sent successfully", null, false, 3, null);
        task.markReadyForScreenshotsSync(item, directory);
        InstabugLogger.debug("Replay logs file for session " + item.getId() + " deleted", null, false, 3, null);
        // Resetting after a success ends any rate-limited state set by earlier failures.
        task.rateLimiter.reset();
        task.configurations.setLastSyncTime(TimeUtils.currentTimeMillis());
    }

    /**
     * A non-null error that the rate limiter reports as handled is not logged. A null error, or
     * one it does not handle, is logged as a failure.
     */
    public void handleLogsError(Throwable error) {
        if (error != null) {
            if (task.rateLimiter.handleError(error, item)) {
                return;
            }
        }
        InstabugLogger.error("Failed to send replay logs for session " + item.getId(), error, null, 2, null);
    }
}
