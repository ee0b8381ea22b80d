/*
 * Sets no defaults: the booleans start false and the paths start null until the caller fills them
 * in.
 */
package com.vallelia.ble;

/**
 * Options of BLEManager.init: log folders, whether synced data is kept in the SDK database, and storage encryption.
 */
public class InitParam {
    public String log_save_path;
    public String soJinLogSavePath;
    public boolean isSaveDeviceDataToDB;
    public boolean isNeedSoLibAutoSyncConfigIfReboot;
    public boolean isEncryptedSPData;
}
