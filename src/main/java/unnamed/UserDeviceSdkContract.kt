/*
 * Declares a load and a store method for every stored field of a device record, so each value is
 * read and written on its own and no call updates several fields at once. Text, date, goal and
 * watch-face fields are nullable. Counters, ids such as model, minor and major, the battery level,
 * the sync timestamp and all flags are primitives, so they have no absent form. Nothing in the
 * contract ties one field to another or requires any order of calls.
 */
package unnamed

import java.util.Date

/**
 * The stored fields of a device record, read (load) and written (store) one by one.
 */
interface UserDeviceSdkContract {
    fun loadAppCategory(): String?
    fun storeAppCategory(value: String?)
    fun loadAppModel(): String?
    fun storeAppModel(value: String?)
    fun loadSdkCategory(): String?
    fun storeSdkCategory(value: String?)
    fun loadSdkConnectivity(): String?
    fun storeSdkConnectivity(value: String?)
    fun loadSdkDeviceName(): String?
    fun storeSdkDeviceName(value: String?)
    fun loadSdkMacAddress(): String?
    fun storeSdkMacAddress(value: String?)
    fun loadDeviceSerialNumber(): String?
    fun storeDeviceSerialNumber(value: String?)
    /**
     * Unlike the text fields above, the model id is a plain Int, so the contract offers no way to
     * mark it absent; the same holds for battery level, wrist, minor, major and profile number.
     */
    fun loadDeviceModelId(): Int
    fun storeDeviceModelId(value: Int)
    fun loadDeviceFirmwareVersion(): String?
    fun storeDeviceFirmwareVersion(value: String?)
    fun loadDeviceLinkdataFirmwareId(): String?
    fun storeDeviceLinkdataFirmwareId(value: String?)
    fun loadDeviceBatteryLevel(): Int
    fun storeDeviceBatteryLevel(value: Int)
    /**
     * The last sync date and the sync timestamp further down are separate fields, each with its
     * own accessors.
     */
    fun loadLastSyncDate(): Date?
    fun storeLastSyncDate(value: Date?)
    fun loadLastFirmware(): Boolean
    fun storeLastFirmware(value: Boolean)
    fun loadInSportMode(): Boolean
    fun storeInSportMode(value: Boolean)
    /**
     * The goal is a whole DatabaseGoal stored and loaded in one call, not field by field.
     */
    fun loadGoal(): DatabaseGoal?
    fun storeGoal(value: DatabaseGoal?)
    fun loadWrist(): Int
    fun storeWrist(value: Int)
    fun loadDefaultGoalType(): Boolean
    fun storeDefaultGoalType(value: Boolean)
    fun loadDeleteDataAfterTransfer(): Boolean
    fun storeDeleteDataAfterTransfer(value: Boolean)
    fun loadSettingsModified(): Boolean
    fun storeSettingsModified(value: Boolean)
    /**
     * The watch face values are nullable Int, so an unset style, date or activity gauge can be
     * told apart from zero.
     */
    fun loadWatchFaceStyle(): Int?
    fun storeWatchFaceStyle(value: Int?)
    fun loadWatchFaceDate(): Int?
    fun storeWatchFaceDate(value: Int?)
    fun loadWatchFaceActivityGauge(): Int?
    fun storeWatchFaceActivityGauge(value: Int?)
    fun loadNotificationsActivated(): Boolean
    fun storeNotificationsActivated(value: Boolean)
    fun loadNotificationSportNoNotification(): Boolean
    fun storeNotificationSportNoNotification(value: Boolean)
    fun loadNotificationCalls(): Boolean
    fun storeNotificationCalls(value: Boolean)
    fun loadUuid(): String?
    fun storeUuid(value: String?)
    fun loadMinor(): Int
    fun storeMinor(value: Int)
    fun loadMajor(): Int
    fun storeMajor(value: Int)
    fun loadAutoSync(): Boolean
    fun storeAutoSync(value: Boolean)
    fun loadSynced(): Boolean
    fun storeSynced(value: Boolean)
    fun loadBluetoothPaired(): Boolean
    fun storeBluetoothPaired(value: Boolean)
    fun loadVibrationEnabled(): Boolean
    fun storeVibrationEnabled(value: Boolean)
    fun loadSyncTimestamp(): Long
    fun storeSyncTimestamp(value: Long)
    fun loadSportModeType(): Int
    fun storeSportModeType(value: Int)
    fun loadGpsEnabled(): Boolean
    fun storeGpsEnabled(value: Boolean)
    fun loadDeviceHardwareId(): String?
    fun storeDeviceHardwareId(value: String?)
    fun loadSdkLabel(): String?
    fun storeSdkLabel(value: String?)
    fun loadPassword(): String?
    fun storePassword(value: String?)
    fun loadProfileNumber(): Int
    fun storeProfileNumber(value: Int)
}
