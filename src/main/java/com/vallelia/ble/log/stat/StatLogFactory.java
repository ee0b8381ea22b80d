/*
 * Builds one LogItem per scan or connection outcome. Each item gets a log_type of scan,
 * connect_type_auto or connect_type_user, then a status label under the scan or connect status
 * key. The failure and disconnect variants also take a cause string. Those variants, and the
 * no-device scan, append the value of AlarmSettingsViewModel.getTimeText() to their text. Every
 * item also carries the __time__ seconds stamp set by the LogItem constructor.
 */
package com.vallelia.ble.log.stat;

import com.vallelia.ble.log.LogItem;

/**
 * Package-private, so only classes in this package, such as StatReporter, can call the factory
 * methods.
 */
class StatLogFactory {

    /**
     * ============================ 系统自动连接的各种情况 ======================
     */
    //超时
    public static LogItem createAutoTimeoutLog() {
        LogItem autoTimeoutLog = new LogItem();
        autoTimeoutLog.putValue("log_type", StatConstants.LOG_TYPE_CONNECT_AUTO);
        autoTimeoutLog.putValue(StatConstants.CONNECT_STATUS_KEY, StatConstants.CONNECT_STATUS_TIMEOUT);
        return autoTimeoutLog;
    }

    //失败
    public static LogItem createAutoFailedLog(String failedCause) {
        LogItem autoFailedLog = new LogItem();
        autoFailedLog.putValue("log_type", StatConstants.LOG_TYPE_CONNECT_AUTO);
        autoFailedLog.putValue(StatConstants.CONNECT_STATUS_KEY, StatConstants.CONNECT_STATUS_FAILED);
        // String concatenation turns a null failedCause into the text null followed by the
        // getTimeText value. So putValue never receives a null here, and the cause key is always
        // written.
        autoFailedLog.putValue(StatConstants.CONNECT_FAILED_CAUSE_KEY, failedCause + AlarmSettingsViewModel.getTimeText());

        return autoFailedLog;
    }

    //未扫描到任何设备
    public static LogItem createScanNoDeviceLog() {
        LogItem scanNoDeviceLog = new LogItem();
        scanNoDeviceLog.putValue("log_type", StatConstants.LOG_TYPE_SCAN);
        // Unlike the no-target and success scan logs, the no-device status has the
        // AlarmSettingsViewModel.getTimeText() value appended directly after the bracketed label.
        scanNoDeviceLog.putValue(StatConstants.SCAN_STATUS_KEY, StatConstants.SCAN_STATUS_NO_DEVICE + AlarmSettingsViewModel.getTimeText());
        return scanNoDeviceLog;
    }

    //断开
    public static LogItem createAutoDisconnectLog(String disconnectCause) {
        LogItem autoDisconnectLog = new LogItem();
        autoDisconnectLog.putValue("log_type", StatConstants.LOG_TYPE_CONNECT_AUTO);
        autoDisconnectLog.putValue(StatConstants.CONNECT_STATUS_KEY, StatConstants.CONNECT_STATUS_DISCONNECTED);
        // Disconnect causes go under the same connect_failed_cause key as failures; only the
        // connect_status label tells the two apart.
        autoDisconnectLog.putValue(StatConstants.CONNECT_FAILED_CAUSE_KEY, disconnectCause + AlarmSettingsViewModel.getTimeText());

        return autoDisconnectLog;
    }

    //成功
    public static LogItem createAutoSuccessLog() {
        LogItem autoSuccessLog = new LogItem();
        autoSuccessLog.putValue("log_type", StatConstants.LOG_TYPE_CONNECT_AUTO);
        autoSuccessLog.putValue(StatConstants.CONNECT_STATUS_KEY, StatConstants.CONNECT_STATUS_SUCCESS);

        return autoSuccessLog;
    }


    /**
     * ============================ 用户连接的各种情况 ======================
     */
    //成功
    public static LogItem createUserSuccessLog() {
        LogItem userSuccessLog = new LogItem();
        // User-initiated logs differ from the auto ones only in this log_type value; the keys and
        // status labels are the same.
        userSuccessLog.putValue("log_type", StatConstants.LOG_TYPE_CONNECT_USER);
        userSuccessLog.putValue(StatConstants.CONNECT_STATUS_KEY, StatConstants.CONNECT_STATUS_SUCCESS);
        return userSuccessLog;
    }

    //超时
    public static LogItem createUserTimeoutLog() {
        LogItem userTimeoutLog = new LogItem();
        userTimeoutLog.putValue("log_type", StatConstants.LOG_TYPE_CONNECT_USER);
        userTimeoutLog.putValue(StatConstants.CONNECT_STATUS_KEY, StatConstants.CONNECT_STATUS_TIMEOUT);
        return userTimeoutLog;
    }

    //失败
    public static LogItem createUserFailedLog(String failedCause) {
        LogItem userFailedLog = new LogItem();
        userFailedLog.putValue("log_type", StatConstants.LOG_TYPE_CONNECT_USER);
        userFailedLog.putValue(StatConstants.CONNECT_STATUS_KEY, StatConstants.CONNECT_STATUS_FAILED);
        // Null handling matches the auto failure log: the cause and the getTimeText value are
        // joined into one non-null string.
        userFailedLog.putValue(StatConstants.CONNECT_FAILED_CAUSE_KEY, failedCause + AlarmSettingsViewModel.getTimeText());
        return userFailedLog;
    }

    //断开
    public static LogItem createUserDisconnectLog(String disconnectCause) {
        LogItem userDisconnectLog = new LogItem();
        userDisconnectLog.putValue("log_type", StatConstants.LOG_TYPE_CONNECT_USER);
        userDisconnectLog.putValue(StatConstants.CONNECT_STATUS_KEY, StatConstants.CONNECT_STATUS_DISCONNECTED);
        userDisconnectLog.putValue(StatConstants.CONNECT_FAILED_CAUSE_KEY, disconnectCause + AlarmSettingsViewModel.getTimeText());
        return userDisconnectLog;
    }

    /**
     * All factory methods are static, and instances hold no state.
     */
    public StatLogFactory() {
    }

    /**
     * ============================ 各种扫描情况 ======================
     */
    //未扫描到目标设备
    public static LogItem createScanNoTargetLog() {
        LogItem scanNoTargetLog = new LogItem();
        scanNoTargetLog.putValue("log_type", StatConstants.LOG_TYPE_SCAN);
        scanNoTargetLog.putValue(StatConstants.SCAN_STATUS_KEY, StatConstants.SCAN_STATUS_NO_TARGET);
        return scanNoTargetLog;
    }

    //扫描成功
    public static LogItem createScanSuccessLog() {
        LogItem scanSuccessLog = new LogItem();
        scanSuccessLog.putValue("log_type", StatConstants.LOG_TYPE_SCAN);
        scanSuccessLog.putValue(StatConstants.SCAN_STATUS_KEY, StatConstants.SCAN_STATUS_SUCCESS);
        return scanSuccessLog;
    }

}
