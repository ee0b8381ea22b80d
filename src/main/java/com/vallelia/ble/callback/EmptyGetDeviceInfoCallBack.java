/*
 * Supplies a do-nothing implementation of GetDeviceInfoCallBack.ICallBack in which every shown
 * handler has an empty body and ignores its argument. A caller can subclass it, override only the
 * device-info events it cares about, and register the object with
 * CallBackManager.addGetDeviceInfoCallBack. Events it does not override are received and dropped.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.protocol.model.ActivityDataCount;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.BatteryInfo;
import com.vallelia.ble.protocol.model.CanDownLangInfo;
import com.vallelia.ble.protocol.model.CanDownLangInfoV3;
import com.vallelia.ble.protocol.model.DeviceSummarySoftVersionInfo;
import com.vallelia.ble.protocol.model.FlashBinInfo;
import com.vallelia.ble.protocol.model.HIDInfo;
import com.vallelia.ble.protocol.model.LiveData;
import com.vallelia.ble.protocol.model.MacAddressInfo;
import com.vallelia.ble.protocol.model.NoticeReminderSwitchStatus;
import com.vallelia.ble.protocol.model.NoticeSwitchInfo;
import com.vallelia.ble.protocol.model.SNInfo;
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SystemTime;

/**
 * Being a concrete class, it compiles only while it supplies every abstract method of the
 * interface, so a handler added to GetDeviceInfoCallBack.ICallBack needs an empty override here
 * too.
 */
public class EmptyGetDeviceInfoCallBack implements GetDeviceInfoCallBack.ICallBack {


    @Override
    public void onGetActivityCount(ActivityDataCount activityDataCount) {

    }

    @Override
    public void onGetNoticeReminderSwitchStatus(NoticeReminderSwitchStatus noticeReminderSwitchStatus) {

    }

    @Override
    public void onGetHIDInfo(HIDInfo hidInfo) {

    }

    @Override
    public void onGetTime(SystemTime systemTime) {

    }

    @Override
    public void onGetBasicInfo(BasicInfo info) {

    }

    @Override
    public void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo noticeSwitchInfo) {

    }

    @Override
    public void onGetFunctionTable(SupportFunctionInfo supportFunctionInfo) {

    }

    @Override
    public void onGetSNInfo(SNInfo snInfo) {

    }

    @Override
    public void onGetMacAddress(MacAddressInfo macAddressInfo) {

    }

    @Override
    public void onGetBatteryInfo(BatteryInfo batteryInfo) {

    }

    @Override
    public void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo deviceSummarySoftVersionInfo) {

    }

    @Override
    public void onGetCanDownloadLangInfo(CanDownLangInfo canDownLangInfo) {

    }

    @Override
    public void onGetCanDownloadLangInfoV3(CanDownLangInfoV3 canDownLangInfoV3) {

    }

    @Override
    public void onGetFlashBinInfo(FlashBinInfo info) {

    }

    /**
     * Like the other handlers, it reads nothing from its argument, so any value, null included,
     * passes through without effect.
     */
    @Override
    public void onGetLiveData(LiveData liveData) {

    }

}
