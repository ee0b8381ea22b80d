/*
 * Plain options for building a GPS file and sending it: paths and names, int tuning values, two
 * flags, a file-transfer listener and a WatchPlateCallBack state listener. Fields have no checks,
 * so unset ones keep Java defaults of null, 0 and false.
 */
package com.vallelia.ble.custom;

import com.vallelia.ble.file.transfer.IFileTransferListener;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;

/**
 * GPS file to make and send to the watch.
 */
public class MakeGpsFileConfig {
    public String filePath;
    public String firmwareSpecName;
    public String outFileName;
    public String uniqueID;
    public int blockSize;
    public int maxRetryTimes;
    public int zipType;
    public int oriSize;
    public boolean isNeedChangeSpeedMode;
    public boolean isOnlyTranslateWatchFile;
    public IFileTransferListener iFileTransferListener;
    public WatchPlateCallBack.IAutoSetPlateCallBack stateListener;
}
