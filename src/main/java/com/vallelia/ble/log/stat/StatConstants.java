/*
 * Holds the log type names, map keys and bracketed status labels that StatLogFactory writes into
 * LogItem content.
 */
package com.vallelia.ble.log.stat;

public class StatConstants {

    public static final String LOG_TYPE_SCAN = "scan";

    public static final String SCAN_STATUS_KEY = "scan_status";
    /**
     * Scan success and connect success use the same label text, so only the log_type or the status
     * key tells them apart.
     */
    public static final String SCAN_STATUS_SUCCESS = "[成功]";
    public static final String SCAN_STATUS_NO_DEVICE = "[未扫描到任何设备]";
    public static final String SCAN_STATUS_NO_TARGET = "[未扫描到目标设备]";


    public static final String LOG_TYPE_CONNECT_USER = "connect_type_user";
    public static final String LOG_TYPE_CONNECT_AUTO = "connect_type_auto";

    public static final String CONNECT_STATUS_KEY = "connect_status";
    public static final String CONNECT_STATUS_SUCCESS = "[成功]";
    public static final String CONNECT_STATUS_FAILED = "[失败]";
    public static final String CONNECT_STATUS_DISCONNECTED = "[马上又断线]";
    public static final String CONNECT_STATUS_TIMEOUT = "[超时]";

    /**
     * The same key holds both failure causes and disconnect causes.
     */
    public static final String CONNECT_FAILED_CAUSE_KEY = "connect_failed_cause";


}
