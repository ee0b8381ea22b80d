/*
 * Turns the end of the chained EPO file downloads into a Single result. Success emits the path of
 * the EPO data file in the download directory, and any failure becomes a FileDownloadException
 * carrying the first error's message.
 */
package com.torrodex.decathlonconnect.platform.firmware;

import io.reactivex.CompletableObserver;

import com.torrodex.decathlonconnect.utils.exceptions.FileDownloadException;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleEmitter;

public class EpoFileObserver implements CompletableObserver {

    private final SingleEmitter<String> emitter;
    private final String directory;

    public EpoFileObserver(SingleEmitter<String> emitter, String directory) {
        this.emitter = emitter;
        this.directory = directory;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onComplete() {
        // The directory is joined without a separator, so it must end with one, as the "epo/" path
        // from downloadEpoSet does.
        emitter.onSuccess(directory + "EPO.DAT");
    }

    @Override
    public void onError(Throwable e) {
        final String message = "EPO File dowwload error : " + e.getMessage();
        emitter.onError(new FileDownloadException(message));
    }
}
