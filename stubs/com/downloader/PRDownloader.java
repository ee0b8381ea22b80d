/* Stand-in for PRDownloader (com.mindorks.android:prdownloader, JCenter only): only the members the app calls. */
package com.downloader;

import android.content.Context;

public class PRDownloader {

    private static Context context;
    private static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    private PRDownloader() {
    }

    /** Keeps the application context and the timeouts later downloads use. */
    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.context = context.getApplicationContext();
        PRDownloader.config = config;
    }
}
