/*
 * Checks the two callbacks that end a download inside an RxJava Single: FileDownloadCallback and
 * EpoFileObserver. Each case hands the Single's emitter to a callback and then drives that
 * callback directly, either through onDownloadComplete/onError or by subscribing it to a
 * Completable that has finished or failed. The outcome is read from a TestObserver: success emits
 * a path, and failure emits an error that carries the reason.
 */
package com.torrodex.decathlonconnect.platform.firmware;

import static org.junit.Assert.assertEquals;

import com.downloader.Error;
import com.torrodex.decathlonconnect.utils.exceptions.FileDownloadException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import org.junit.Test;

public class FirmwareDownloadCallbacksTest {

    /** Firmware update: a finished download hands on the file's path, a failed one says why. */
    @Test
    public void downloadEndsWithTheFilePathOrTheReason() {
        // Single.create runs the lambda when test() subscribes, so the callback gets a live
        // emitter; the value is the directory and the file name joined by one slash.
        TestObserver<String> done = Single.<String>create(emitter ->
                new FileDownloadCallback(emitter, "/data/fw", "CW900.bin").onDownloadComplete()).test();
        done.assertValue("/data/fw/CW900.bin");

        // Only the server flag is set, so the message reports isConnectionError=false.
        Error serverError = new Error();
        serverError.setServerError(true);
        TestObserver<String> failed = Single.<String>create(emitter ->
                new FileDownloadCallback(emitter, "/data/fw", "CW900.bin").onError(serverError)).test();
        failed.assertError(e -> e.getMessage().equals("Error occurred: isServerError=true isConnectionError=false"));
    }

    /** Fast fix: the EPO files downloaded give the EPO.DAT path; a failed one a download error. */
    @Test
    public void epoFilesEndWithTheEpoPathOrADownloadError() {
        TestObserver<String> done = Single.<String>create(emitter ->
                Completable.complete().subscribe(new EpoFileObserver(emitter, "/cache/epo/"))).test();
        // The expected path is the directory exactly as given, trailing slash included, followed
        // by EPO.DAT.
        done.assertValue("/cache/epo/EPO.DAT");

        TestObserver<String> failed = Single.<String>create(emitter ->
                Completable.error(new RuntimeException("404")).subscribe(new EpoFileObserver(emitter, "/cache/epo/"))).test();
        failed.assertError(FileDownloadException.class);
        // The cause's message "404" comes after a fixed prefix, and that prefix is matched
        // character for character as it stands.
        assertEquals("EPO File dowwload error : 404", failed.errors().get(0).getMessage());
    }
}
