/* Stand-in for PRDownloader (com.mindorks.android:prdownloader, JCenter only): only the members the app calls. */
package com.downloader;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
