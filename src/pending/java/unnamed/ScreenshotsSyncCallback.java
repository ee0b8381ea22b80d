/*
 * Handles the result of one session's replay screenshots upload. Success calls markSynced on the
 * task, which removes the session's directory and metadata. Failure is only logged.
 */
package unnamed;

import com.instabug.library.networkv2.RequestResponse;

public final class ScreenshotsSyncCallback implements Request.Callback {
    public final Item item;
    public final ReplaySyncTask task;
    public final SessionDirectory directory;

    public ScreenshotsSyncCallback(Item item, ReplaySyncTask task, SessionDirectory directory) {
        this.item = item;
        this.task = task;
        this.directory = directory;
    }

    @Override
    public void onSuccess(Object result) {
        handleScreenshotsResponse((RequestResponse) result);
    }

    @Override
    public void onError(Object throwable) {
        handleScreenshotsError((Throwable) throwable);
    }

    public void handleScreenshotsResponse(RequestResponse response) {
        InstabugLogger.debug("Replay screenshots for session " + item.getId() + " sent successfully", null, false, 3, null);
        task.markSynced(item, directory);
        InstabugLogger.debug("Replay dir & metadata for session " + item.getId() + " deleted", null, false, 3, null);
    }

    public void handleScreenshotsError(Throwable error) {
        // Nothing changes here, so the session keeps READY_FOR_SCREENSHOTS_SYNC and the next
        // syncSessions run queries it again.
        InstabugLogger.error("Failed to send replay screenshots for session " + item.getId(), error, null, 2, null);
    }
}
