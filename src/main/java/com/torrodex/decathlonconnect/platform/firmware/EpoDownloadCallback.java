/*
 * Bridges a PRDownloader download into an RxJava Completable. A finished download completes the
 * emitter, and a download error fails it with an Exception whose message carries the server and
 * connection error flags. epoFileDownload creates one instance for each EPO file.
 */
package com.torrodex.decathlonconnect.platform.firmware;

import com.torrodex.decathlonconnect.log.Logger;

import io.reactivex.CompletableEmitter;
import com.downloader.Error;
import com.downloader.OnDownloadListener;

public class EpoDownloadCallback implements OnDownloadListener {
        private final CompletableEmitter emitter;

        public EpoDownloadCallback(CompletableEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onDownloadComplete() {
            Logger.info(FirmwareUpgradeService.getTag(), "EPO file Download complete");
            emitter.onComplete();
        }

        @Override
        public void onError(Error error) {
            String message = "Error occurred: isServerError=" + error.isServerError() + " isConnectionError=" + error.isConnectionError();
            emitter.onError(new Exception(message));
        }
}
