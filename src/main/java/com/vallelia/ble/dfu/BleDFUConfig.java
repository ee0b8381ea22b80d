/*
 * Collects what a firmware update needs (firmware file path, watch address, device id) through
 * setters that return this, so a request can be built in one chained expression; unset fields stay
 * null.
 */
package com.vallelia.ble.dfu;

/**
 * Firmware update request: firmware file, watch address and model.
 */
public class BleDFUConfig {
    private String filePath;
    private String macAddress;
    private String deviceId;

    public BleDFUConfig setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public BleDFUConfig setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    public BleDFUConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
