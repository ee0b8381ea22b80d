/*
 * Keeps one device record in a Realm database: what the device is, its firmware, battery and sync
 * state, its watch-face and notification settings, and its scale profile. Each value lives in a
 * public field. The load and store pairs from UserDeviceSdkContract read and write these fields
 * directly, and the fetch, apply, check and read methods only forward to those pairs, so every
 * path reaches the same field. Construction first prepares Realm's object context, then sets two
 * defaults. Equality and hashing look only at appModel.
 */
package unnamed

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import java.util.Date

/**
 * Declared open because Realm stores it through a generated subclass. Each contract method reads
 * or writes exactly one public field.
 */
open class UserDeviceSdk2 : RealmObject(), UserDeviceSdkContract {

    /**
     * Free text with no format check. It sits next to appModel, but appModel is the only field
     * that equals and hashCode look at.
     */
    @JvmField
    var appCategory: String? = null

    /**
     * The identity key for equals and hashCode. Two records with the same appModel, or with
     * appModel null in both, count as equal whatever their other fields hold.
     */
    @JvmField
    var appModel: String? = null

    @JvmField
    var sdkCategory: String? = null

    @JvmField
    var sdkConnectivity: String? = null

    @JvmField
    var sdkDeviceName: String? = null

    @JvmField
    var sdkMacAddress: String? = null

    @JvmField
    var deviceSerialNumber: String? = null

    /**
     * A plain Int that defaults to 0. Unlike the watch-face Ints it cannot hold null, so a record
     * that never stored a model id reports 0.
     */
    @JvmField
    var deviceModelId: Int = 0

    @JvmField
    var deviceFirmwareVersion: String? = null

    @JvmField
    var deviceLinkdataFirmwareId: String? = null

    /**
     * Declared with 0, but the init block below runs after this initializer and replaces it with
     * -1. A new record therefore reports -1 until a level is stored.
     */
    @JvmField
    var deviceBatteryLevel: Int = 0

    @JvmField
    var lastSyncDate: Date? = null

    @JvmField
    var isLastFirmware: Boolean = false

    @JvmField
    var isInSportMode: Boolean = false

    /**
     * A reference to another persisted object, not an embedded value. Storing null leaves the
     * record with no goal.
     */
    @JvmField
    var goal: DatabaseGoal? = null

    @JvmField
    var wrist: Int = 0

    @JvmField
    var isDefaultGoalType: Boolean = false

    /**
     * Set to false here, then to true by the init block, which runs after all the property
     * initializers above it. New records therefore start with true.
     */
    @JvmField
    var isDeleteDataAfterTransfer: Boolean = false

    // Settings

    @JvmField
    var isSettingsModified: Boolean = false

    /**
     * Nullable, so null can mark a value that was never stored, apart from 0. The same holds for
     * watchFaceDate and watchFaceActivityGauge. String concatenation in toString prints such a
     * value as null.
     */
    @JvmField
    var watchFaceStyle: Int? = null

    @JvmField
    var watchFaceDate: Int? = null

    @JvmField
    var watchFaceActivityGauge: Int? = null

    @JvmField
    var isNotificationsActivated: Boolean = false

    @JvmField
    var isNotificationSportNoNotification: Boolean = false

    @JvmField
    var isNotificationCalls: Boolean = false

    @JvmField
    var uuid: String? = null

    @JvmField
    var minor: Int = 0

    @JvmField
    var major: Int = 0

    @JvmField
    var isAutoSync: Boolean = false

    @JvmField
    var isSynced: Boolean = false

    @JvmField
    var isBluetoothPaired: Boolean = false

    @JvmField
    var isVibrationEnabled: Boolean = false

    /**
     * A Long kept apart from the Date in lastSyncDate. Nothing here keeps the two in step, so each
     * must be stored on its own.
     */
    @JvmField
    var syncTimestamp: Long = 0

    @JvmField
    var sportModeType: Int = 0

    @JvmField
    var isGpsEnabled: Boolean = false

    @JvmField
    var deviceHardwareId: String? = null

    @JvmField
    var sdkLabel: String? = null

    // Scale

    @JvmField
    var password: String? = null

    @JvmField
    var profileNumber: Int = 0

    // Constructor

    init {
        // Realm's generated subclass needs its object context before the constructor writes any
        // field. Doing this first lets the two default writes below reach that subclass.
        if (this is RealmObjectProxy) this.`realm$injectObjectContext`()

        // New records start at -1 instead of the field's 0, so a fresh record can be told apart
        // from one that stored 0.
        storeDeviceBatteryLevel(-1)
        // Overrides the false initializer. Any caller that wants false must store it after
        // construction.
        storeDeleteDataAfterTransfer(true)
    }

    // Stored value accessors

    override fun loadAppCategory(): String? {
        // Each load method returns its field as is, and each store method writes its value as is.
        // There is no range, null or format check, so a value like -5 or an empty string passes
        // through unchanged.
        return appCategory
    }

    override fun storeAppCategory(value: String?) {
        this.appCategory = value
    }

    override fun loadAppModel(): String? {
        return appModel
    }

    override fun storeAppModel(value: String?) {
        this.appModel = value
    }

    override fun loadSdkCategory(): String? {
        return sdkCategory
    }

    override fun storeSdkCategory(value: String?) {
        this.sdkCategory = value
    }

    override fun loadSdkConnectivity(): String? {
        return sdkConnectivity
    }

    override fun storeSdkConnectivity(value: String?) {
        this.sdkConnectivity = value
    }

    override fun loadSdkDeviceName(): String? {
        return sdkDeviceName
    }

    override fun storeSdkDeviceName(value: String?) {
        this.sdkDeviceName = value
    }

    override fun loadSdkMacAddress(): String? {
        return sdkMacAddress
    }

    override fun storeSdkMacAddress(value: String?) {
        this.sdkMacAddress = value
    }

    override fun loadDeviceSerialNumber(): String? {
        return deviceSerialNumber
    }

    override fun storeDeviceSerialNumber(value: String?) {
        this.deviceSerialNumber = value
    }

    override fun loadDeviceModelId(): Int {
        return deviceModelId
    }

    override fun storeDeviceModelId(value: Int) {
        this.deviceModelId = value
    }

    override fun loadDeviceFirmwareVersion(): String? {
        return deviceFirmwareVersion
    }

    override fun storeDeviceFirmwareVersion(value: String?) {
        this.deviceFirmwareVersion = value
    }

    override fun loadDeviceLinkdataFirmwareId(): String? {
        return deviceLinkdataFirmwareId
    }

    override fun storeDeviceLinkdataFirmwareId(value: String?) {
        this.deviceLinkdataFirmwareId = value
    }

    override fun loadDeviceBatteryLevel(): Int {
        return deviceBatteryLevel
    }

    /**
     * Also called from init with -1. Any later call overwrites that starting value.
     */
    override fun storeDeviceBatteryLevel(value: Int) {
        this.deviceBatteryLevel = value
    }

    override fun loadLastSyncDate(): Date? {
        return lastSyncDate
    }

    override fun storeLastSyncDate(value: Date?) {
        this.lastSyncDate = value
    }

    override fun loadLastFirmware(): Boolean {
        return isLastFirmware
    }

    override fun storeLastFirmware(value: Boolean) {
        this.isLastFirmware = value
    }

    override fun loadInSportMode(): Boolean {
        return isInSportMode
    }

    override fun storeInSportMode(value: Boolean) {
        this.isInSportMode = value
    }

    override fun loadGoal(): DatabaseGoal? {
        return goal
    }

    override fun storeGoal(value: DatabaseGoal?) {
        this.goal = value
    }

    override fun loadWrist(): Int {
        return wrist
    }

    override fun storeWrist(value: Int) {
        this.wrist = value
    }

    override fun loadDefaultGoalType(): Boolean {
        return isDefaultGoalType
    }

    override fun storeDefaultGoalType(value: Boolean) {
        this.isDefaultGoalType = value
    }

    override fun loadDeleteDataAfterTransfer(): Boolean {
        return isDeleteDataAfterTransfer
    }

    /**
     * Called once from init with true before any outside caller can run. A later call with false
     * is the only way to turn it off.
     */
    override fun storeDeleteDataAfterTransfer(value: Boolean) {
        this.isDeleteDataAfterTransfer = value
    }

    override fun loadSettingsModified(): Boolean {
        return isSettingsModified
    }

    override fun storeSettingsModified(value: Boolean) {
        this.isSettingsModified = value
    }

    /**
     * Returns null for a record whose watch-face style was never stored, because the field has no
     * default other than null.
     */
    override fun loadWatchFaceStyle(): Int? {
        return watchFaceStyle
    }

    override fun storeWatchFaceStyle(value: Int?) {
        this.watchFaceStyle = value
    }

    override fun loadWatchFaceDate(): Int? {
        return watchFaceDate
    }

    override fun storeWatchFaceDate(value: Int?) {
        this.watchFaceDate = value
    }

    override fun loadWatchFaceActivityGauge(): Int? {
        return watchFaceActivityGauge
    }

    override fun storeWatchFaceActivityGauge(value: Int?) {
        this.watchFaceActivityGauge = value
    }

    override fun loadNotificationsActivated(): Boolean {
        return isNotificationsActivated
    }

    override fun storeNotificationsActivated(value: Boolean) {
        this.isNotificationsActivated = value
    }

    override fun loadNotificationSportNoNotification(): Boolean {
        return isNotificationSportNoNotification
    }

    override fun storeNotificationSportNoNotification(value: Boolean) {
        this.isNotificationSportNoNotification = value
    }

    override fun loadNotificationCalls(): Boolean {
        return isNotificationCalls
    }

    override fun storeNotificationCalls(value: Boolean) {
        this.isNotificationCalls = value
    }

    override fun loadUuid(): String? {
        return uuid
    }

    override fun storeUuid(value: String?) {
        this.uuid = value
    }

    override fun loadMinor(): Int {
        return minor
    }

    override fun storeMinor(value: Int) {
        this.minor = value
    }

    override fun loadMajor(): Int {
        return major
    }

    override fun storeMajor(value: Int) {
        this.major = value
    }

    override fun loadAutoSync(): Boolean {
        return isAutoSync
    }

    override fun storeAutoSync(value: Boolean) {
        this.isAutoSync = value
    }

    override fun loadSynced(): Boolean {
        return isSynced
    }

    override fun storeSynced(value: Boolean) {
        this.isSynced = value
    }

    override fun loadBluetoothPaired(): Boolean {
        return isBluetoothPaired
    }

    override fun storeBluetoothPaired(value: Boolean) {
        this.isBluetoothPaired = value
    }

    override fun loadVibrationEnabled(): Boolean {
        return isVibrationEnabled
    }

    override fun storeVibrationEnabled(value: Boolean) {
        this.isVibrationEnabled = value
    }

    override fun loadSyncTimestamp(): Long {
        return syncTimestamp
    }

    override fun storeSyncTimestamp(value: Long) {
        this.syncTimestamp = value
    }

    override fun loadSportModeType(): Int {
        return sportModeType
    }

    override fun storeSportModeType(value: Int) {
        this.sportModeType = value
    }

    override fun loadGpsEnabled(): Boolean {
        return isGpsEnabled
    }

    override fun storeGpsEnabled(value: Boolean) {
        this.isGpsEnabled = value
    }

    override fun loadDeviceHardwareId(): String? {
        return deviceHardwareId
    }

    override fun storeDeviceHardwareId(value: String?) {
        this.deviceHardwareId = value
    }

    override fun loadSdkLabel(): String? {
        return sdkLabel
    }

    override fun storeSdkLabel(value: String?) {
        this.sdkLabel = value
    }

    override fun loadPassword(): String? {
        return password
    }

    override fun storePassword(value: String?) {
        this.password = value
    }

    override fun loadProfileNumber(): Int {
        return profileNumber
    }

    override fun storeProfileNumber(value: Int) {
        this.profileNumber = value
    }

    /**
     * The fetch, apply, check and read methods below are one-line forwards to the load and store
     * pairs above and add no logic. Changing how a field is read or written in its load or store
     * method changes these wrappers too.
     */
    fun fetchDeviceFirmwareVersion(): String? {
        return loadDeviceFirmwareVersion()
    }

    fun applySdkDeviceName(v: String?) {
        storeSdkDeviceName(v)
    }

    fun fetchDeviceLinkdataFirmwareId(): String? {
        return loadDeviceLinkdataFirmwareId()
    }

    fun applySdkMacAddress(v: String?) {
        storeSdkMacAddress(v)
    }

    /**
     * Reports 0 for a record that never stored a model id, because the field initializer is 0 and
     * init does not change it.
     */
    fun fetchDeviceModelId(): Int {
        return loadDeviceModelId()
    }

    fun applySettingsModified(value: Boolean) {
        storeSettingsModified(value)
    }

    fun fetchSdkLabel(): String? {
        return loadSdkLabel()
    }

    fun applyVibrationEnabled(v: Boolean) {
        storeVibrationEnabled(v)
    }

    fun fetchDeviceSerialNumber(): String? {
        return loadDeviceSerialNumber()
    }

    fun applyUuid(value: String?) {
        storeUuid(value)
    }

    fun fetchGoal(): DatabaseGoal? {
        return loadGoal()
    }

    fun applyWatchFaceActivityGauge(value: Int?) {
        storeWatchFaceActivityGauge(value)
    }

    fun fetchSyncTimestamp(): Long {
        return loadSyncTimestamp()
    }

    fun applyWatchFaceDate(value: Int?) {
        storeWatchFaceDate(value)
    }

    fun fetchLastSyncDate(): Date? {
        return loadLastSyncDate()
    }

    fun applyWatchFaceStyle(value: Int?) {
        storeWatchFaceStyle(value)
    }

    fun fetchMajor(): Int {
        return loadMajor()
    }

    fun applyWrist(value: Int) {
        storeWrist(value)
    }

    fun fetchMinor(): Int {
        return loadMinor()
    }

    fun fetchDeviceHardwareId(): String? {
        return loadDeviceHardwareId()
    }

    fun fetchSportModeType(): Int {
        return loadSportModeType()
    }

    fun fetchSdkCategory(): String? {
        return loadSdkCategory()
    }

    fun fetchSdkConnectivity(): String? {
        return loadSdkConnectivity()
    }

    fun fetchSdkDeviceName(): String? {
        return loadSdkDeviceName()
    }

    /**
     * Gives the same result as fetchSdkCategory, since both call loadSdkCategory. In the same way,
     * readSdkConnectivity matches fetchSdkConnectivity.
     */
    fun readSdkCategory(): String? {
        return loadSdkCategory()
    }

    fun fetchSdkMacAddress(): String? {
        return loadSdkMacAddress()
    }

    fun fetchUuid(): String? {
        return loadUuid()
    }

    fun fetchWatchFaceActivityGauge(): Int? {
        return loadWatchFaceActivityGauge()
    }

    fun fetchWatchFaceDate(): Int? {
        return loadWatchFaceDate()
    }

    fun fetchWatchFaceStyle(): Int? {
        return loadWatchFaceStyle()
    }

    fun fetchWrist(): Int {
        return loadWrist()
    }

    /**
     * The check methods are the Boolean versions of fetch. On a new record each returns false,
     * except checkDeleteDataAfterTransfer, which returns true because of the init block.
     */
    fun checkDefaultGoalType(): Boolean {
        return loadDefaultGoalType()
    }

    fun checkInSportMode(): Boolean {
        return loadInSportMode()
    }

    fun checkLastFirmware(): Boolean {
        return loadLastFirmware()
    }

    fun checkSynced(): Boolean {
        return loadSynced()
    }

    fun checkNotificationsActivated(): Boolean {
        return loadNotificationsActivated()
    }

    fun checkSettingsModified(): Boolean {
        return loadSettingsModified()
    }

    fun checkVibrationEnabled(): Boolean {
        return loadVibrationEnabled()
    }

    /**
     * Writes appModel's neighbour only. Storing a new appCategory leaves equality and the hash
     * unchanged, unlike applyAppModel.
     */
    fun applyAppCategory(v: String?) {
        storeAppCategory(v)
    }

    /**
     * Changes the value that equals and hashCode depend on. If the record sits in a HashSet or is
     * a HashMap key, calling this can leave it in the wrong bucket.
     */
    fun applyAppModel(v: String?) {
        storeAppModel(v)
    }

    fun checkDeleteDataAfterTransfer(): Boolean {
        return loadDeleteDataAfterTransfer()
    }

    fun applyDeleteDataAfterTransfer(value: Boolean) {
        storeDeleteDataAfterTransfer(value)
    }

    fun applyDefaultGoalType(v: Boolean) {
        storeDefaultGoalType(v)
    }

    /**
     * Overwrites the -1 set at construction. Passing -1 again puts the record back to its starting
     * reading.
     */
    fun applyDeviceBatteryLevel(v: Int) {
        storeDeviceBatteryLevel(v)
    }

    fun applyDeviceFirmwareVersion(v: String?) {
        storeDeviceFirmwareVersion(v)
    }

    fun applyDeviceLinkdataFirmwareId(v: String?) {
        storeDeviceLinkdataFirmwareId(v)
    }

    fun applyDeviceModelId(v: Int) {
        storeDeviceModelId(v)
    }

    fun applySdkLabel(v: String?) {
        storeSdkLabel(v)
    }

    fun applyDeviceSerialNumber(v: String?) {
        storeDeviceSerialNumber(v)
    }

    fun applyGoal(v: DatabaseGoal?) {
        storeGoal(v)
    }

    fun applyInSportMode(v: Boolean) {
        storeInSportMode(v)
    }

    /**
     * Stores the Long as given. lastSyncDate is not touched, so a caller that keeps both must call
     * applyLastSyncDate as well.
     */
    fun applySyncTimestamp(value: Long) {
        storeSyncTimestamp(value)
    }

    fun applyLastFirmware(v: Boolean) {
        storeLastFirmware(v)
    }

    fun applyLastSyncDate(v: Date?) {
        storeLastSyncDate(v)
    }

    fun applyMajor(value: Int) {
        storeMajor(value)
    }

    fun applyMinor(value: Int) {
        storeMinor(value)
    }

    fun applySynced(value: Boolean) {
        storeSynced(value)
    }

    fun applyNotificationsActivated(value: Boolean) {
        storeNotificationsActivated(value)
    }

    fun applyDeviceHardwareId(value: String?) {
        storeDeviceHardwareId(value)
    }

    fun applySportModeType(value: Int) {
        storeSportModeType(value)
    }

    fun applySdkCategory(v: String?) {
        storeSdkCategory(v)
    }

    fun applySdkConnectivity(v: String?) {
        storeSdkConnectivity(v)
    }

    fun fetchAppCategory(): String? {
        return loadAppCategory()
    }

    fun fetchAppModel(): String? {
        return loadAppModel()
    }

    fun readSdkConnectivity(): String? {
        return loadSdkConnectivity()
    }

    /**
     * Returns -1 for a record whose battery level was never stored, because of the init block.
     */
    fun fetchDeviceBatteryLevel(): Int {
        return loadDeviceBatteryLevel()
    }

    // Equals & Hashcode

    override fun equals(other: Any?): Boolean {
        // The same instance is equal to itself, so no field is read.
        if (this === other) return true
        // Requires an exact class match. A subclass instance, such as a Realm proxy, never equals
        // a plain instance, even when both have the same appModel.
        if (other?.javaClass != javaClass) return false

        // The class check above makes this cast succeed, so other can be read as UserDeviceSdk2
        // from here on.
        other as UserDeviceSdk2

        // Two records that both have a null appModel compare equal here, and hashCode below
        // gives them the same value.
        if (loadAppModel() != other.loadAppModel()) return false

        // Getting here means appModel matched. For example, two records with appModel X, one with
        // serial A and battery 80 and the other with serial B and battery -1, still return true.
        return true
    }

    override fun hashCode(): Int {
        // Uses the appModel hash when it is set and zero otherwise. The hash changes when
        // appModel is stored, so a record must not be mutated while it sits in a hash-based
        // collection.
        return loadAppModel()?.hashCode() ?: 0
    }

    // toString

    override fun toString(): String {
        // Builds the text through the load methods, so it shows what the accessors return, not raw
        // field reads. It prints the fields from appCategory through major in declaration order.
        // The fields declared after major, from isAutoSync to profileNumber, do not appear. A null
        // String or Int prints as null.
        return "DatabaseUserDeviceSdk" +
                "{" +
                "appCategoryEnumAsString='" + loadAppCategory() + '\''.toString() +
                ", appModelEnumAsString='" + loadAppModel() + '\''.toString() +
                ", sdkCategoryEnumAsString='" + loadSdkCategory() + '\''.toString() +
                ", sdkConnectivityEnumAsString='" + loadSdkConnectivity() + '\''.toString() +
                ", sdkDeviceName='" + loadSdkDeviceName() + '\''.toString() +
                ", sdkMacAddress='" + loadSdkMacAddress() + '\''.toString() +
                ", deviceSerialNumber='" + loadDeviceSerialNumber() + '\''.toString() +
                ", deviceModelId=" + loadDeviceModelId() +
                ", deviceFirmwareVersion='" + loadDeviceFirmwareVersion() + '\''.toString() +
                ", deviceLinkdataFirmwareId='" + loadDeviceLinkdataFirmwareId() + '\''.toString() +
                ", deviceBatteryLevel=" + loadDeviceBatteryLevel() +
                ", lastSyncDate=" + loadLastSyncDate() +
                ", isLastFirmware=" + loadLastFirmware() +
                ", isInSportMode=" + loadInSportMode() +
                ", goal=" + loadGoal() +
                ", wrist=" + loadWrist() +
                ", isDefaultGoalType=" + loadDefaultGoalType() +
                ", chooseDeleteDataAfterTransfer" + loadDeleteDataAfterTransfer() +
                " /// SETTINGS ///  isSettingsModified " + loadSettingsModified() +
                ", watchFaceStyle " + loadWatchFaceStyle() +
                ", watchFaceDate" + loadWatchFaceDate() +
                ", watchFaceActivityGauge" + loadWatchFaceActivityGauge() +
                ", isNotificationsActivated " + loadNotificationsActivated() +
                ", isNotificationSportNoNotification " + loadNotificationSportNoNotification() +
                ", isNotificationCalls " + loadNotificationCalls() +
                ", uuid " + loadUuid() +
                ", minor " + loadMinor() +
                ", major " + loadMajor() +
                '}'.toString()
    }
}
