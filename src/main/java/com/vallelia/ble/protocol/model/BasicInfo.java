/*
 * Holds the watch's basic information as four raw ints, with the field names deivceId and energe
 * spelled as they are.
 */
package com.vallelia.ble.protocol.model;

/**
 * Basic information the watch reports: device id, firmware version, battery level (energe) and platform.
 */
public class BasicInfo {
    public int deivceId;
    public int firmwareVersion;
    public int energe;
    public int platform;
}
