/*
 * Bridges one PRDownloader download into a Single. Success emits the saved file's full path, and
 * failure ends it with an Exception that lists the server and connection error flags.
 */
package com.torrodex.decathlonconnect.platform.firmware;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import io.reactivex.SingleEmitter;

public class FileDownloadCallback implements OnDownloadListener {

    private final SingleEmitter<String> emitter;
    private final String directory;
    private final String fileName;

    public FileDownloadCallback(SingleEmitter<String> emitter, String directory, String fileName) {
        this.emitter = emitter;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void onDownloadComplete() {
        // A slash is added between the parts, so the directory "/data/app" and the name "fw.bin"
        // give "/data/app/fw.bin"; a directory already ending in a slash would give a double
        // slash.
        emitter.onSuccess(directory + "/" + fileName);
    }

    @Override
    public void onError(Error error) {
        String message = "Error occurred: isServerError=" + error.isServerError() + " isConnectionError=" + error.isConnectionError();
        emitter.onError(new Exception(message));
    }
}
