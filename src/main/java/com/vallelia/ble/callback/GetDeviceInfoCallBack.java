/*
 * Collects the replies to device-information queries, one method per kind of information, each
 * handed the model that holds that reply. Every method is an empty default, so a listener
 * overrides only the replies it expects, and the rest are ignored.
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
 * Information read from the watch.
 */
public final class GetDeviceInfoCallBack {
    public interface ICallBack {
        default void onGetBasicInfo(BasicInfo basicInfo) {
        }

        /**
         * The supported-function table comes as a SupportFunctionInfo model.
         */
        default void onGetFunctionTable(SupportFunctionInfo info) {
        }

        default void onGetTime(SystemTime time) {
        }

        default void onGetMacAddress(MacAddressInfo info) {
        }

        default void onGetBatteryInfo(BatteryInfo info) {
        }

        default void onGetSNInfo(SNInfo info) {
        }

        default void onGetHIDInfo(HIDInfo info) {
        }

        /**
         * Live data arrives through this same listener as the one-off queries.
         */
        default void onGetLiveData(LiveData liveData) {
        }

        /**
         * Notice-center switches and reminder switches are separate replies with separate models.
         */
        default void onGetNoticeCenterSwitchStatus(NoticeSwitchInfo info) {
        }

        default void onGetNoticeReminderSwitchStatus(NoticeReminderSwitchStatus status) {
        }

        default void onGetActivityCount(ActivityDataCount count) {
        }

        default void onGetFlashBinInfo(FlashBinInfo info) {
        }

        /**
         * The V3 language reply goes to its own method, so a listener wanting both forms overrides
         * both.
         */
        default void onGetCanDownloadLangInfo(CanDownLangInfo info) {
        }

        default void onGetCanDownloadLangInfoV3(CanDownLangInfoV3 info) {
        }

        /**
         * Summary soft-version info gets its own model, separate from BasicInfo.
         */
        default void onGetDeviceSummarySoftVersionInfo(DeviceSummarySoftVersionInfo info) {
        }
    }
}
