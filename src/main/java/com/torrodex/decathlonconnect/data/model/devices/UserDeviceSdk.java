/*
 * Holds one paired device's stored state for Gson and Java serialization: its SDK identity
 * (category, connectivity, name, MAC), app category and model, firmware, battery, goal, wrist,
 * watch-face and notification settings. Enum-like values are stored as strings through toString
 * and turned back with valueOf in getAppCategory, getAppModel, getConnectivity and
 * getSdkDeviceType, so each of those getters depends on a matching name having been stored first.
 * buildPhysicalDevice rebuilds an SdkPhysicalDevice from the stored SDK strings, while
 * isModelEnabled, isDeviceModelFlagSet and isFastfixExpired consult the model configuration.
 * Equality and hashing look only at the app model.
 */
package com.torrodex.decathlonconnect.data.model.devices;

import android.content.Context;

import com.torrodex.decathlonconnect.R;
import unnamed.DeviceEntityMapper;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.io.Serializable;
import java.util.Date;

import unnamed.DeviceFeatures;
import unnamed.GoalData;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class UserDeviceSdk implements Serializable {
    /**
     * Wrist side choice: each constant holds a label string resource and an index, LEFT 0 and
     * RIGHT 1.
     */
    public static enum Wrist {
        LEFT(R.string.personal_select_one_wrist_left, 0),
        RIGHT(R.string.personal_select_one_wrist_right, 1);

        public int labelResId;
        public int index;

        Wrist(int labelResId, int index) {
            this.labelResId = labelResId;
            this.index = index;
        }

        /**
         * Resolves the resource through the given Context, so the text follows that Context's
         * current language.
         */
        public String getLabel(Context context) {
            return context.getString(labelResId);
        }

        public static Wrist[] getAll() {
            return new Wrist[]{LEFT, RIGHT};
        }

        /**
         * Builds the array from values(), which is declaration order, so labels[0] is LEFT's label
         * and labels[1] RIGHT's, matching each constant's declared index; getAll returns the same
         * order.
         */
        public static String[] getLabels(Context context) {
            Wrist[] wrists = values();
            String[] labels = new String[wrists.length];
            for (int i = 0; i < wrists.length; i++) {
                labels[i] = wrists[i].getLabel(context);
            }
            return labels;
        }
    }

    /**
     * The name given to SerializedName is the stored key of each field, so changing it loses the value
     * already saved under the old key.
     */
    @SerializedName("watchFaceStyle")
    @Expose
    private Integer watchFaceStyle;
    /**
     * The three watch-face fields are boxed Integer, so each stays null until its setter runs or
     * when its key is absent from stored data, and a caller unboxing a getter's result must allow
     * for that.
     */
    @SerializedName("watchFaceDate")
    @Expose
    private Integer watchFaceDate;
    @SerializedName("watchFaceActivityGauge")
    @Expose
    private Integer watchFaceActivityGauge;

    @SerializedName("notifications_activated")
    @Expose
    private boolean notificationsActivated;
    @SerializedName("notificationSynchronization")
    @Expose
    private boolean notificationSynchronization;
    /**
     * These deprecated fields still keep their keys and are read and written with the rest;
     * notificationSportNoNotification and notificationCalls also appear in toString.
     */
    @Deprecated
    @SerializedName("notification_sport_no_notification")
    @Expose
    private boolean notificationSportNoNotification;
    @Deprecated
    @SerializedName("notification_calls")
    @Expose
    private boolean notificationCalls;
    @Deprecated
    @SerializedName("notification_social")
    @Expose
    private boolean notificationSocial;
    @Deprecated
    @SerializedName("notification_news")
    @Expose
    private boolean notificationNews;
    @Deprecated
    @SerializedName("notification_agenda")
    @Expose
    private boolean notificationAgenda;
    @SerializedName("settingsModified")
    @Expose
    private boolean settingsModified;
    // The stored device record's fields that DeviceEntityMapper copies both ways.
    @Expose
    private boolean synced;
    /**
     * Like synced, the fields down to sportModeType carry Expose without SerializedName, so Gson
     * stores each under its Java field name and renaming the field changes its stored key.
     */
    @Expose
    private boolean vibrationEnabled;
    // OnCoach500: the inverse of its settings' auto silent mode, set before the settings are written.
    @Expose
    private boolean autoSilentModeDisabled;
    @Expose
    private long syncTimestamp;
    @Expose
    private String deviceHardwareId;
    @Expose
    private int sportModeType;
    @SerializedName("userConsentUpgrade")
    @Expose
    private boolean userConsentUpgrade;
    /**
     * Left at 0 until setLastFastFixDateInMillis runs; isFastfixExpired passes this value together
     * with the app model.
     */
    @SerializedName("lastFastFixDateInMillis")
    @Expose
    private long lastFastFixDateInMillis;

    /**
     * Written to stored data like the other exposed fields, but not printed by toString.
     */
    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("appCategoryEnumAsString")
    @Expose
    private String appCategoryEnumAsString;
    @SerializedName("profileNumber")
    @Expose
    private int profileNumber;

    @SerializedName("appModelEnumAsString")
    @Expose
    private String appModelEnumAsString;

    /**
     * Unlike the other fields this one lacks @Expose, so it is handled differently wherever that
     * annotation is checked.
     */
    @SerializedName("nextFirmwareVersion")
    private String nextFirmwareVersion;

    @SerializedName("sdkCategoryEnumAsString")
    @Expose
    private String sdkCategoryEnumAsString;
    @SerializedName("sdkConnectivityEnumAsString")
    @Expose
    private String sdkConnectivityEnumAsString;
    @SerializedName("sdkDeviceName")
    @Expose
    private String sdkDeviceName;
    @SerializedName("sdkMacAddress")
    @Expose
    private String sdkMacAddress;
    @SerializedName("UUID")
    @Expose
    private String uuid;
    @SerializedName("minor")
    @Expose
    private int minor;
    @SerializedName("major")
    @Expose
    private int major;
    @SerializedName("deviceSerialNumber")
    @Expose
    private String deviceSerialNumber;

    /**
     * isModelEnabled looks the model up through this int turned into a string; deviceModelStr is
     * kept separately and is not consulted there.
     */
    @SerializedName("deviceModel")
    @Expose
    private int deviceModel;

    @SerializedName("deviceModelStr")
    @Expose
    private String deviceModelStr;

    @SerializedName("deviceFirmwareVersion")
    @Expose
    private String deviceFirmwareVersion;

    @SerializedName("deviceFirmwareId")
    @Expose
    private String deviceFirmwareId;

    @SerializedName("deviceLastSyncDate")
    @Expose
    private Date deviceLastSyncDate;
    @SerializedName("deviceIsLastFirmware")
    @Expose
    private boolean deviceIsLastFirmware;
    @SerializedName("deviceIsInSportMode")
    @Expose
    private boolean deviceIsInSportMode;
    @SerializedName("goal")
    @Expose
    private GoalData goal;
    /**
     * Kept as a plain int; setWrist stores any value without a range check.
     */
    @SerializedName("wrist")
    @Expose
    private int wrist;
    @SerializedName("defaultGoalType")
    @Expose
    private boolean defaultGoalType;
    /**
     * Gson builds objects through the no-arg constructor, so when the key is missing from stored
     * data this keeps its initial -1, just as chooseDeleteDataAfterTransfert below keeps true.
     */
    @SerializedName("deviceBatteryLevel")
    @Expose
    private int deviceBatteryLevel = -1;
    @SerializedName("chooseDeleteDataAfterTransfert")
    @Expose
    private boolean chooseDeleteDataAfterTransfert = true;

    /**
     * What the device's model supports, set when the device is paired.
     */
    private DeviceFeatures features;

    /**
     * The family of the device's model, set when the device is paired.
     */
    private String familyName;


    /**
     * Instantiates a new user device.
     */
    public UserDeviceSdk() {
    }

    public String getSdkMacAddress() {
        return sdkMacAddress;
    }

    public void setWatchFaceStyle(Integer watchFaceStyle) {
        this.watchFaceStyle = watchFaceStyle;
    }

    /**
     * Build physical device sdk physical device.
     *
     * @return the sdk physical device
     */
    public SdkPhysicalDevice buildPhysicalDevice() {
        // Each valueOf is reached only when its string is non-null, so an unset category or
        // connectivity yields null here instead of calling valueOf with null.
        SdkDeviceType type = sdkCategoryEnumAsString != null ? getSdkDeviceType() : null;
        ConnectivityType connectivity = sdkConnectivityEnumAsString != null ? getConnectivity() : null;
        // A device is built only when both type and MAC are present; connectivity may still be
        // null and is passed as is. For example, a category with a null MAC returns null, as does
        // a MAC with no category.
        return (type != null && sdkMacAddress != null) ? new SdkPhysicalDevice(type, sdkDeviceName, sdkMacAddress, connectivity) : null;
    }

    public void setWrist(int wrist) {
        this.wrist = wrist;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * Check if model is enabled
     *
     * @param context the context
     * @return true if model is enabled, false else
     */
    public boolean isModelEnabled(Context context) {
        // The int model is looked up as its decimal string, so deviceModel 7 is looked up as "7";
        // an unknown model gives null and so false.
        ConfigDeviceModel model = ConfigDeviceModel.fromModel(context, String.valueOf(getDeviceModel()));
        return model != null ? model.isEnabled() : false;
    }

    public Integer getWatchFaceActivityGauge() {
        return watchFaceActivityGauge;
    }

    public Integer getWatchFaceDate() {
        return watchFaceDate;
    }

    public Integer getWatchFaceStyle() {
        return watchFaceStyle;
    }

    public int getWrist() {
        return wrist;
    }

    public boolean isDeviceModelFlagSet() {
        // Goes through getAppModel, so appModelEnumAsString must already hold a name its valueOf
        // accepts.
        return getAppModel().isFlagSet();
    }

    public boolean isDefaultGoalType() {
        return defaultGoalType;
    }

    public boolean isInSportMode() {
        return deviceIsInSportMode;
    }

    public boolean isDeviceLastFirmware() {
        return deviceIsLastFirmware;
    }

    public boolean isNotificationSynchronization() {
        return notificationSynchronization;
    }

    public boolean isNotificationsActivated() {
        return notificationsActivated;
    }

    public boolean isSettingsModified() {
        return settingsModified;
    }

    public boolean isUserConsentUpgrade() {
        return userConsentUpgrade;
    }

    public void setAppCategory(ConfigDeviceCategory category) {
        // Stores toString of the category, so a null argument throws NullPointerException;
        // getAppCategory reads it back only while that string is a name valueOf accepts.
        this.appCategoryEnumAsString = category.toString();
    }

    public void setAppCategoryEnumAsString(String appCategoryEnumAsString) {
        this.appCategoryEnumAsString = appCategoryEnumAsString;
    }

    public void setAppModel(ConfigDeviceModel appModel) {
        // Same string storage as setAppCategory; getAppModel, equals, isDeviceModelFlagSet and
        // isFastfixExpired all read it back.
        this.appModelEnumAsString = appModel.toString();
    }

    public void setAppModelEnumAsString(String appModelEnumAsString) {
        this.appModelEnumAsString = appModelEnumAsString;
    }

    public void setDefaultGoalType(boolean defaultGoalType) {
        this.defaultGoalType = defaultGoalType;
    }

    public void setChooseDeleteDataAfterTransfert(boolean chooseDeleteDataAfterTransfert) {
        this.chooseDeleteDataAfterTransfert = chooseDeleteDataAfterTransfert;
    }

    public void setConnectivity(ConnectivityType connectivity) {
        // A null argument throws NullPointerException at toString; getConnectivity and
        // buildPhysicalDevice read the stored name back.
        this.sdkConnectivityEnumAsString = connectivity.toString();
    }

    public void setDefaultGoalTypeFlag(boolean defaultGoalType) {
        // Writes the same field as setDefaultGoalType, and isDefaultGoalType and
        // getDefaultGoalType both read it.
        this.defaultGoalType = defaultGoalType;
    }

    public void setDeviceBatteryLevel(int deviceBatteryLevel) {
        this.deviceBatteryLevel = deviceBatteryLevel;
    }

    public void setDeviceFirmwareVersion(String deviceFirmwareVersion) {
        this.deviceFirmwareVersion = deviceFirmwareVersion;
    }

    public void setDeviceFirmwareId(String deviceFirmwareId) {
        this.deviceFirmwareId = deviceFirmwareId;
    }

    public ConfigDeviceCategory getAppCategory() {
        // Parses the string stored by setAppCategory or setAppCategoryEnumAsString.
        return ConfigDeviceCategory.valueOf(this.appCategoryEnumAsString);
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getAppCategoryEnumAsString() {
        return appCategoryEnumAsString;
    }

    public void setDeviceModelStr(String deviceModelStr) {
        this.deviceModelStr = deviceModelStr;
    }

    public ConfigDeviceModel getAppModel() {
        return ConfigDeviceModel.valueOf(this.appModelEnumAsString);
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public String getAppModelEnumAsString() {
        return appModelEnumAsString;
    }

    public void setGoal(GoalData goal) {
        this.goal = goal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so an instance of a subclass is never equal to a plain
        // UserDeviceSdk.
        if (o == null || getClass() != o.getClass()) return false;

        UserDeviceSdk that = (UserDeviceSdk) o;

        // Only the app model counts: two records with different MAC, serial or uuid are equal when
        // their models match, so collections relying on equals treat them as one device.
        return getAppModel().equals(that.getAppModel());
    }

    public boolean getDefaultGoalType() {
        return defaultGoalType;
    }

    public void setInSportMode(boolean inSportMode) {
        this.deviceIsInSportMode = inSportMode;
    }

    public boolean isChooseDeleteDataAfterTransfert() {
        return this.chooseDeleteDataAfterTransfert;
    }

    public void setLastFastFixDateInMillis(long lastFastFixDateInMillis) {
        this.lastFastFixDateInMillis = lastFastFixDateInMillis;
    }

    public ConnectivityType getConnectivity() {
        return ConnectivityType.valueOf(this.sdkConnectivityEnumAsString);
    }

    public void setDeviceIsLastFirmware(boolean deviceIsLastFirmware) {
        this.deviceIsLastFirmware = deviceIsLastFirmware;
    }

    @Override
    public int hashCode() {
        // Hashes the stored model string, so records with the same string share a hash; with no
        // model set it falls back to the identity hash.
        return appModelEnumAsString != null ? appModelEnumAsString.hashCode() : super.hashCode();
    }

    public int getDeviceBatteryLevel() {
        return deviceBatteryLevel;
    }

    public void setDeviceLastSyncDate(Date deviceLastSyncDate) {
        this.deviceLastSyncDate = deviceLastSyncDate;
    }

    public String getDeviceFirmwareVersion() {
        return deviceFirmwareVersion;
    }

    public void setMajor(int major) {
        this.major = major;
    }

    public String getDeviceFirmwareId() {
        return this.deviceFirmwareId;
    }

    public void setMinor(int minor) {
        this.minor = minor;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setNextFirmwareVersion(String nextFirmwareVersion) {
        this.nextFirmwareVersion = nextFirmwareVersion;
    }

    public String getDeviceModelStr() {
        return deviceModelStr;
    }

    public void setNotificationSynchronization(boolean notificationSynchronization) {
        this.notificationSynchronization = notificationSynchronization;
    }


    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setNotificationsActivated(boolean notificationsActivated) {
        this.notificationsActivated = notificationsActivated;
    }

    public GoalData getGoal() {
        return goal;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getLastFastFixDateInMillis() {
        return this.lastFastFixDateInMillis;
    }

    public void setProfileNumber(int profileNumber) {
        this.profileNumber = profileNumber;
    }

    public Date getDeviceLastSyncDate() {
        return deviceLastSyncDate;
    }

    public void setSdkCategoryEnumAsString(String sdkCategoryEnumAsString) {
        this.sdkCategoryEnumAsString = sdkCategoryEnumAsString;
    }

    public int getMajor() {
        return major;
    }

    public void setSdkConnectivityEnumAsString(String sdkConnectivityEnumAsString) {
        this.sdkConnectivityEnumAsString = sdkConnectivityEnumAsString;
    }

    public int getMinor() {
        return minor;
    }

    public void setSdkDeviceName(String sdkDeviceName) {
        this.sdkDeviceName = sdkDeviceName;
    }

    public String getNextFirmwareVersion() {
        return nextFirmwareVersion;
    }

    public void setSdkCategory(SdkDeviceType category) {
        // Stores toString of the type; getSdkDeviceType and buildPhysicalDevice parse it back, and
        // a null argument throws NullPointerException.
        this.sdkCategoryEnumAsString = category.toString();
    }

    @Override
    public String toString() {
        return "UserDeviceSdk{" +
                "appCategoryEnumAsString='" + appCategoryEnumAsString + '\'' +
                ", appModelEnumAsString='" + appModelEnumAsString + '\'' +
                ", sdkCategoryEnumAsString='" + sdkCategoryEnumAsString + '\'' +
                ", sdkConnectivityEnumAsString='" + sdkConnectivityEnumAsString + '\'' +
                ", sdkDeviceName='" + sdkDeviceName + '\'' +
                ", sdkMacAddress='" + sdkMacAddress + '\'' +
                ", deviceSerialNumber='" + deviceSerialNumber + '\'' +
                ", deviceModelId=" + deviceModel +
                ", deviceFirmwareVersion='" + deviceFirmwareVersion + '\'' +
                ", deviceLinkdataFirmwareId='" + deviceFirmwareId + '\'' +
                ", deviceBatteryLevel=" + deviceBatteryLevel +
                ", lastSyncDate=" + deviceLastSyncDate +
                ", isLastFirmware=" + deviceIsLastFirmware +
                ", isInSportMode=" + deviceIsInSportMode +
                ", goal=" + goal +
                ", wrist=" + wrist +
                ", canDeleteData=" + defaultGoalType +
                ", chooseDeleteDataAfterTransfert" + chooseDeleteDataAfterTransfert +
                " /// SETTINGS ///  settings modified " + settingsModified +
                ", watchFaceStyle " + watchFaceStyle +
                ", watchFaceDate" + watchFaceDate +
                ", watchFaceActivityGauge" + watchFaceActivityGauge +
                ", notificationsActivated " + notificationsActivated +
                ", notificationSportNoNotification " + notificationSportNoNotification +
                ", notificationCalls " + notificationCalls +
                ", uuid " + uuid +
                ", minor " + minor +
                ", major " + major +
                '}';
    }

    public String getPassword() {
        return this.password;
    }

    public void setSdkMacAddress(String sdkMacAddress) {
        this.sdkMacAddress = sdkMacAddress;
    }

    public int getProfileNumber() {
        return profileNumber;
    }

    public void setSettingsModified(boolean settingsModified) {
        this.settingsModified = settingsModified;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public boolean isVibrationEnabled() {
        return vibrationEnabled;
    }

    public void setVibrationEnabled(boolean vibrationEnabled) {
        this.vibrationEnabled = vibrationEnabled;
    }

    public long getSyncTimestamp() {
        return syncTimestamp;
    }

    public void setSyncTimestamp(long syncTimestamp) {
        this.syncTimestamp = syncTimestamp;
    }

    public String getDeviceHardwareId() {
        return deviceHardwareId;
    }

    public void setDeviceHardwareId(String deviceHardwareId) {
        this.deviceHardwareId = deviceHardwareId;
    }

    public int getSportModeType() {
        return sportModeType;
    }

    public void setSportModeType(int sportModeType) {
        this.sportModeType = sportModeType;
    }

    public String getSdkCategoryEnumAsString() {
        return sdkCategoryEnumAsString;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSdkConnectivityEnumAsString() {
        return sdkConnectivityEnumAsString;
    }

    public void setUserConsentUpgrade(boolean userConsentUpgrade) {
        this.userConsentUpgrade = userConsentUpgrade;
    }

    public String getSdkDeviceName() {
        return sdkDeviceName;
    }

    public void setWatchFaceActivityGauge(Integer watchFaceActivityGauge) {
        this.watchFaceActivityGauge = watchFaceActivityGauge;
    }

    public SdkDeviceType getSdkDeviceType() {
        // Throws for a null or unknown category string; buildPhysicalDevice checks for null
        // first.
        return SdkDeviceType.valueOf(this.sdkCategoryEnumAsString);
    }

    public void setWatchFaceDate(Integer watchFaceDate) {
        this.watchFaceDate = watchFaceDate;
    }

    /**
     * Whether the satellite data (fast fix) last sent to the device has gone stale for its model.
     */
    public boolean isFastfixExpired() {
        // Needs the app model to be set, since getAppModel parses it; a fast-fix time never set is
        // passed as 0.
        return DeviceEntityMapper.COMPANION.isStale(getAppModel(), getLastFastFixDateInMillis());
    }

    public void setAutoSilentModeDisabled(boolean autoSilentModeDisabled) {
        this.autoSilentModeDisabled = autoSilentModeDisabled;
    }

    public void setFeatures(DeviceFeatures features) {
        this.features = features;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }
}
