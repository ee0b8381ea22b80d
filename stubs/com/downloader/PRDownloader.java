/* Stand-in for PRDownloader (com.mindorks.android:prdownloader, JCenter only): only the members the app calls. */
package com.downloader;

import android.content.Context;

public class PRDownloader {

    static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    static final java.util.Set<DownloadRequest> requests = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private PRDownloader() {
    }

    /** Keeps the timeouts later downloads use. */
    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.config = config;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Stops every download under way; their listeners are not called. */
    public static void cancelAll() {
        for (DownloadRequest request : requests) {
            request.cancelled = true;
        }
        requests.clear();
    }
}
