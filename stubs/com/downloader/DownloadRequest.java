/* Stand-in for PRDownloader (com.mindorks.android:prdownloader, JCenter only): only the members the app calls. */
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the url into dirPath/fileName on a thread of its own; the listeners are called on the
 * main thread, as the library does.
 */
public class DownloadRequest {
    private final DownloadRequestBuilder builder;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnProgressListener onProgressListener;
    volatile boolean cancelled;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        PRDownloader.requests.add(this);
        // Each request gets a new thread of its own here, whereas the library queues requests on
        // its own thread pool.
        Thread thread = new Thread(() -> {
            if (onStartOrResumeListener != null) {
                main.post(onStartOrResumeListener::onStartOrResume);
            }
            Error error = download(main);
            PRDownloader.requests.remove(this);
            if (cancelled) {
                return;
            }
            if (error == null) {
                main.post(listener::onDownloadComplete);
            } else {
                main.post(() -> listener.onError(error));
            }
        }, "PRDownloader");
        thread.start();
        // The id here is the object's identity hash; the library derives its id from the url,
        // directory and file name.
        return System.identityHashCode(this);
    }

    private Error download(Handler main) {
        Error error = new Error();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(builder.url).openConnection();
            connection.setConnectTimeout(PRDownloader.config.getConnectTimeout());
            connection.setReadTimeout(PRDownloader.config.getReadTimeout());
            if (connection.getResponseCode() >= 400) {
                error.setServerError(true);
                return error;
            }
            long total = connection.getContentLengthLong();
            File dir = new File(builder.dirPath);
            dir.mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, builder.fileName))) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int read;
                while (!cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    if (onProgressListener != null) {
                        Progress progress = new Progress(current, total);
                        main.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            return null;
        } catch (IOException | RuntimeException e) {
            error.setConnectionError(true);
            return error;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
