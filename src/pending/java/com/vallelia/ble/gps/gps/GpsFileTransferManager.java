/*
 * Singleton that runs one GPS file upload at a time through the generic FileTransferManager and
 * forwards start, progress, success and failure to the listener in the caller's
 * GpsFileTransferConfig. A busy flag rejects a second start until release resets the per-transfer
 * state. When a failure message carries a disk defrag code, the manager tells the config's
 * diskDefragCallback and then waits for the device's defrag-complete notification before resending
 * the same file. While it waits, a Timer thread checks the elapsed time once a second and, after
 * 70 seconds, posts a failure to the main thread. Success, failure and stopByUser each end in
 * release.
 */
package com.vallelia.ble.gps.gps;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vallelia.ble.callback.CallBackManager;
import com.vallelia.ble.callback.DeviceParaChangedCallBack;
import com.vallelia.ble.common.ProtocolConstants;
import com.vallelia.ble.file.transfer.FileTransferConfig;
import com.vallelia.ble.file.transfer.FileTransferManager;
import com.vallelia.ble.file.transfer.IFileTransferListener;
import com.vallelia.ble.logs.LogTool;
import com.vallelia.ble.protocol.model.DeviceChangedPara;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/*
 * ble设备gps文件传输的管理类
 */

public class GpsFileTransferManager {
    private static final String TAG = "GPS_FILE_TRANSFER_MANAGER";

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static GpsFileTransferManager sInstance = null;

    private GpsFileTransferManager() {
    }

    /**
     * The defrag Timer runs on its own thread, so timeout handling is posted here to reach the
     * listener on the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Timer diskDefragTimer;
    private TimerTask diskDefragTimerTask;
    /**
     * Baseline for the 70-second defrag timeout, set when the wait begins.
     */
    private long diskDefragStartTime;
    // 表示Gps的传输是否正在进行
    private boolean busy = false;

    /**
     * 是否在擦写硬盘状态
     */
    private boolean deviceInDiskDefrag = false;

    /**
     * Set by start and cleared by release. The notify methods log and skip the listener when it is null.
     */
    private GpsFileTransferConfig transferConfig;
    /**
     * Rebuilt on each translateGpsFile call, including the resend after a defrag.
     */
    private com.vallelia.ble.file.transfer.FileTransferConfig fileTransferConfig;

    /*
     * 监听设备硬盘整理完成的通知
     * */
    private final DeviceParaChangedCallBack.ICallBack deviceParaCallback = new DeviceParaChangedCallBack.ICallBack() {

        @Override
        public void onChanged(DeviceChangedPara deviceChangedPara) {
            // Only the defrag-complete notification matters, and only while a wait is in progress;
            // the callback is removed, the timer is stopped and the same file is sent again.
            if (deviceChangedPara.dataType == ProtocolConstants.DEVICE_DISK_DEFRAG_COMPLETE) {
                LogTool.d(TAG, "device disk defrag complete, isDeviceInDiskDefrag = " + deviceInDiskDefrag);
                if (deviceInDiskDefrag) {
                    unregisterDeviceParaCallback();

                    deviceInDiskDefrag = false;
                    cancelDiskDefragTimeoutTask();

                    translateGpsFile();
                }
            }
        }
    };

    public static GpsFileTransferManager getInstance() {
        if (sInstance == null) {
            sInstance = new GpsFileTransferManager();
        }
        return sInstance;
    }


    private void registerDeviceParaCallback() {
        CallBackManager.getInstance().addDeviceParaChangedCallBack(deviceParaCallback);
    }

    private void unregisterDeviceParaCallback() {
        CallBackManager.getInstance().removeDeviceParaChangedCallBack(deviceParaCallback);
    }

    /**
     * Clears every per-transfer field so the next start is accepted, and detaches the device
     * callback and the defrag timer.
     */
    private void release() {
        LogTool.d(TAG, "release");
        deviceInDiskDefrag = false;
        busy = false;
        transferConfig = null;
        fileTransferConfig = null;
        unregisterDeviceParaCallback();
        cancelDiskDefragTimeoutTask();
    }

    /**
     * 让传输任务强制终止。
     */
    public void stopByUser() {
        LogTool.i(TAG, "stopByUser. ");
        // The underlying transfer is stopped first; the listener gets no failure or success
        // callback for a user stop.
        FileTransferManager.getInstance().stopTransfer();
        release();
    }


    private void notifyFailed(int code, String msg) {
        LogTool.d(TAG, "failed");
        // Even with no config, release still runs so busy is cleared.
        if (null == transferConfig) {
            LogTool.i(TAG, "[transferGpsFileFailed] mGpsFileTransConfig is null");
            release();
            return;
        }
        GpsFileTransferListener listener = transferConfig.stateListener;
        if (null != listener) {
            // 主动回调
            listener.onFailed(code, msg);
        } else {
            LogTool.i(TAG, "[transferGpsFileFailed] mGpsFileTransConfig.stateListener is null");
        }
        // 释放资源
        release();
    }

    /**
     * Unlike the success and failure paths, progress does not release anything.
     */
    private void notifyProgress(int progress) {
        LogTool.d(TAG, "progress = " + progress);
        if (null == transferConfig) {
            LogTool.i(TAG, "[transferGpsFileProgress] mGpsFileTransConfig is null");
            return;
        }
        GpsFileTransferListener listener = transferConfig.stateListener;
        if (null != listener) {
            // 主动回调
            listener.onProgress(progress);
        } else {
            LogTool.i(TAG, "[transferGpsFileProgress] mGpsFileTransConfig.stateListener is null");
        }
    }


    /**
     * 开始传输工作
     */
    public void start(GpsFileTransferConfig config) {
        LogTool.i(TAG, "start...");

        // A start during an active transfer or defrag wait is dropped without any callback.
        if (busy) {
            LogTool.i(TAG, "is in doing state, ignore this action ...");
            return;
        }
        busy = true;

        // Stored before validation so that a non-null config's listener can still get onStart and
        // the "param error" failure.
        transferConfig = config;

        notifyStart();
        if (!validateConfig(config)) {
            // notifyFailed releases, so busy is cleared and a corrected config can be started
            // again.
            notifyFailed(-1, "param error");
            return;
        }

        // Registered before sending, so a defrag-complete notification arriving during a later
        // wait is seen.
        registerDeviceParaCallback();

        translateGpsFile();
    }

    private boolean validateConfig(GpsFileTransferConfig config) {
        String errMsg = "";
        // Checks run in order and the first failure decides the logged message; a config that
        // passes has an existing file and a listener.
        if (null == config) {
            errMsg = "config is null .";
        } else if (TextUtils.isEmpty(config.filePath)) {
            errMsg = "config. file path is null .";
        } else if (!new File(config.filePath).exists()) {
            errMsg = "config. file is not exists";
        } else if (null == config.stateListener) {
            errMsg = "config. state listener is null";
        }

        if (TextUtils.isEmpty(errMsg)) {
            LogTool.d(TAG, "config is " + config.toString());
            return true;
        }
        LogTool.i(TAG, errMsg);
        return false;
    }

    /*
     *
     * 解析设备回复的错误码
     */
    private void parseReturnCode(String errmessage) {

        // -1000 marks a code that could not be parsed; value stays 0 unless a "value = " part is
        // read.
        int code = -1000;
        int value = 0;

        try {
            // Two shapes are read: "transfer progress return code = 12" yields code 12, and
            // "transfer progress return code = 12, value = 3" yields code 12 and value 3.
            if (!TextUtils.isEmpty(errmessage) && errmessage.startsWith("transfer progress return code =")) {
                if (!errmessage.contains(",")) {
                    String tmpRes = errmessage.split("=")[1];

                    if (!TextUtils.isEmpty(tmpRes)) {
                        tmpRes = tmpRes.trim();
                        if (TextUtils.isDigitsOnly(tmpRes)) {
                            code = Integer.parseInt(tmpRes);
                        }
                    }
                } else {
                    LogTool.d(TAG, "translateGpsFileFailed, " + errmessage);
                    String[] valueStr = errmessage.split(",");
                    // Any other number of comma parts is logged and ends as a failure with code
                    // -1000.
                    if (valueStr.length == 2) {
                        String errCodeStr = valueStr[0].split("=")[1];
                        if (!TextUtils.isEmpty(errCodeStr) && TextUtils.isDigitsOnly(errCodeStr.trim())) {
                            code = Integer.parseInt(errCodeStr.trim());
                        }

                        String errValueStr = valueStr[1];
                        // The value is read only when a code was parsed.
                        if (code != -1000 && !TextUtils.isEmpty(errValueStr)) {
                            errValueStr = errValueStr.trim();
                            if (errValueStr.startsWith("value = ")) {
                                errValueStr = errValueStr.split("=")[1];
                                if (!TextUtils.isEmpty(errValueStr)) {
                                    errValueStr = errValueStr.trim();
                                    if (TextUtils.isDigitsOnly(errValueStr)) {
                                        value = Integer.parseInt(errValueStr);
                                    }
                                }
                            }
                        }

                        // A defrag code is not a failure: the transfer stays busy, the caller is
                        // told the code and value, and the wait starts instead of notifyFailed.
                        if (isDiskDefragCode(code)) {
                            LogTool.d(TAG, "gps is in disk defrag, code = " + code + ", value = " + value);
                            if (null != this.transferConfig) {
                                DiskDefragCallback diskDefragCallback = this.transferConfig.diskDefragCallback;
                                if (null != diskDefragCallback) {
                                    diskDefragCallback.onDiskDefrag(code, value);
                                }
                            }
                            startDefragWait();
                            return;
                        }
                    } else {
                        LogTool.d(TAG, "error format  is Mismatch!");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogTool.i(TAG, "translateGpsFileFailed error process failed");
        }

        // Every message that is not a defrag code lands here, including the timeout text, which
        // lacks the expected prefix and so gives code -1000.
        notifyFailed(code, errmessage);
    }

    private boolean isDiskDefragCode(int code) {
        return code == ProtocolConstants.DISK_DEFRAG_CODE_PRIMARY || code == ProtocolConstants.DISK_DEFRAG_CODE_SECONDARY;
    }

    private void startDefragWait() {
        // 要擦除硬盘
        LogTool.i(TAG, "[wait device disk defrag]--------------start-----------");

        deviceInDiskDefrag = true;
        // A previous timer is stopped first so only one wait is ever ticking.
        cancelDiskDefragTimeoutTask();
        diskDefragTimerTask = new TimerTask() {
            @Override
            public void run() {
                checkDiskDefragTimeout();
            }
        };
        diskDefragStartTime = System.currentTimeMillis();
        diskDefragTimer = new Timer();
        // First check runs at once, then every 1000 ms.
        diskDefragTimer.schedule(diskDefragTimerTask, 0, 1000);
    }


    /**
     * 假如处于等待状态，在即将超时时，执行超时操作。
     */
    private void checkDiskDefragTimeout() {
        long diffTime = System.currentTimeMillis() - diskDefragStartTime;
        LogTool.d(TAG, "[wait device disk defrag]------------check-----" + diffTime / 1000);
        // Once more than 70000 ms have passed, the posted message fails parsing and goes through
        // notifyFailed, whose release cancels this timer.
        if (diffTime > 70 * 1000) {
            LogTool.i(TAG, "[wait device disk defrag]--------------time--out-----------");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    parseReturnCode("device disk defrag time out");
                }
            });
        }
    }

    /**
     * Without a scheduled timer this only logs; both fields are nulled because a cancelled Timer
     * cannot be scheduled again and startDefragWait creates new ones.
     */
    private void cancelDiskDefragTimeoutTask() {
        try {
            LogTool.i(TAG, "[wait device disk defrag]--------------endDiskDefragTimeOutTask-----------");
            if (null != diskDefragTimerTask) {
                diskDefragTimerTask.cancel();
                diskDefragTimerTask = null;
            }

            if (null != diskDefragTimer) {
                diskDefragTimer.cancel();
                diskDefragTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void notifyStart() {
        LogTool.d(TAG, "start");
        if (null == transferConfig) {
            LogTool.i(TAG, "[transferGpsFileStart] mGpsFileTransConfig is null");
            return;
        }
        GpsFileTransferListener listener = transferConfig.stateListener;
        if (null != listener) {
            // 主动回调
            listener.onStart();
        } else {
            LogTool.i(TAG, "[transferGpsFileStart] mGpsFileTransConfig.stateListener is null");
        }
    }

    private void notifySuccess() {
        LogTool.d(TAG, "success");
        // When the config is already gone, this returns before release, unlike notifyFailed.
        if (null == transferConfig) {
            LogTool.i(TAG, "[transferGpsFileSuccess] mGpsFileTransConfig is null");
            return;
        }
        GpsFileTransferListener listener = transferConfig.stateListener;
        if (null != listener) {
            // 主动回调
            listener.onSuccess();
        } else {
            LogTool.i(TAG, "[transferGpsFileSuccess] mGpsFileTransConfig.stateListener is null");
        }
        // 释放一些资源
        release();
    }


    /**
     * 转换GPS文件
     */
    private void translateGpsFile() {
        // Reads transferConfig.filePath, so it is only reached after validation in start or from
        // the defrag-complete callback.
        LogTool.d(TAG, "start translateGpsFile");
        fileTransferConfig = FileTransferConfig.getGpsFileTransferConfig(transferConfig.filePath, new IFileTransferListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
                notifyProgress(progress);
            }

            @Override
            public void onSuccess() {
                notifySuccess();
            }

            @Override
            public void onFailed(String msg) {
                LogTool.i(TAG, "translateGpsFile failed, " + msg);
                // Transfer failures are not reported directly; parseReturnCode decides between a
                // defrag wait and a failure.
                parseReturnCode(msg);
            }
        });
        // The file length is cast to int, so it is only correct for files under 2 GB.
        fileTransferConfig.oriSize = (int) new File(fileTransferConfig.filePath).length();
        LogTool.d(TAG, "translateGpsFile length = " + fileTransferConfig.oriSize);
        FileTransferManager.getInstance().startTransfer(fileTransferConfig);

    }
}
