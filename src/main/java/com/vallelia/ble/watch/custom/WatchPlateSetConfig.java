/*
 * Public-field holder of a face file path, an id, a transfer-only flag and a listener for an
 * automatic set's events, all null or false until set.
 */
package com.vallelia.ble.watch.custom;

import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;

/**
 * Watch face to send and set: file, id, and whether to only transfer it.
 */
public class WatchPlateSetConfig {
    public String filePath;
    public String uniqueID;
    public boolean isOnlyTranslateWatchFile;
    public WatchPlateCallBack.IAutoSetPlateCallBack stateListener;
}
