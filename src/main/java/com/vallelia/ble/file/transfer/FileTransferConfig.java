/*
 * Describes a file to send to the watch as public fields: path, name, size, block size, retries,
 * compression and listeners. The three factory methods all build the same starting config through
 * create, which fills path, name, original size and the transfer listener; every other field stays
 * zero, false or null until the caller sets it.
 */
package com.vallelia.ble.file.transfer;

import java.io.File;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;

/**
 * File sent to the watch and how: name on the watch, block size, retries, listeners.
 */
public class FileTransferConfig {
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

    /** Transfer of an A-GPS (u-blox) file. */
    public static FileTransferConfig getDefaultUbloxAGpsFileConfig(String filePath, IFileTransferListener listener) {
        return create(filePath, listener);
    }

    /** Transfer of a GPS (EPO) file. */
    public static FileTransferConfig getGpsFileTransferConfig(String filePath, IFileTransferListener listener) {
        return create(filePath, listener);
    }

    /** Transfer of a picture such as a wallpaper. */
    public static FileTransferConfig getDefaultTransPictureConfig(String filePath, IFileTransferListener listener) {
        return create(filePath, listener);
    }

    private static FileTransferConfig create(String filePath, IFileTransferListener listener) {
        FileTransferConfig config = new FileTransferConfig();
        config.filePath = filePath;
        // The name is the last path element, so /sdcard/a/face.bin gives face.bin.
        config.firmwareSpecName = new File(filePath).getName();
        // File.length gives 0 when the file does not exist, so a bad path yields oriSize 0 here
        // rather than an error.
        config.oriSize = (int) new File(filePath).length();
        config.iFileTransferListener = listener;
        return config;
    }
}
