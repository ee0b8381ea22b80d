/*
 * Holds the log tag used to trace the progress of a full sync.
 */
package com.vallelia.ble.business.sync;

public class SyncLogConstants {
    public final static String SYNC_ALL_PROGRESS_LOG_TAG = "SYNC_ALL_PROGRESS_LOG";
}
