/*
 * A Runnable that marks a fetch request as running, performs it through DownloadWorker, and
 * reports at most one outcome back on the request: success, pause, the response's own error, or a
 * generic DownloadError.
 */
package unnamed;

import com.downloader.Priority;
import com.downloader.Status;

public class DownloadTask implements Runnable {
    public final FetchRequest request;
    public final int sequenceNumber;
    public final Priority priority;

    public DownloadTask(FetchRequest request) {
        this.request = request;
        // Priority and sequence number are read once here, so later changes on the request do not
        // affect this task.
        this.priority = request.getPriority();
        this.sequenceNumber = request.getSequenceNumber();
    }

    @Override
    public void run() {
        this.request.setStatus(Status.RUNNING);
        DownloadResponse response = DownloadWorker.create(this.request).run();

        if (response.isSuccessful()) {
            request.deliverSuccess();
        } else if (response.isPaused()) {
            request.deliverPauseEvent();
        } else if (null != response.getError()) {
            request.deliverError(response.getError());
        } else if (!response.isCancelled()) {
            request.deliverError(new DownloadError());
        }
    }
}
