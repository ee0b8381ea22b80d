/*
 * Plain holder of sync options: a config-data flag and the progress and data listeners.
 */
package com.vallelia.ble.business.sync;

/**
 * What a synchronisation reads and who is told of its progress and data.
 */
public class SyncPara {
    public boolean isNeedSyncConfigData;
    public ISyncProgressListener iSyncProgressListener;
    public ISyncDataListener iSyncDataListener;
}
