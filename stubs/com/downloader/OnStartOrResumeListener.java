/* Stand-in for PRDownloader (com.mindorks.android:prdownloader, JCenter only): only the members the app calls. */
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
