/*
 * Converts stored device records to the app-side device model and back, and decides whether a
 * device's data is stale from its category, model and timestamp. Both converters copy one field at
 * a time through paired load and store accessors. The logic sits on a stateless companion reached
 * through the shared COMPANION instance, and toSdkList maps a list by calling toSdk on each
 * element. The two converters mirror each other, so a field added to one direction must also be
 * added to the other or it is lost on a round trip.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

public final class DeviceEntityMapper {
    /**
     * Single shared instance through which callers, toSdkList included, reach the mapping methods.
     */
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * Overload taking a marker it ignores; it only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        // IDO devices: the CW900GPS2 goes stale after two days, the CW900GPS only without a timestamp.
        // Other categories go stale after five days.
        public final boolean isStale(ConfigDeviceModel configDeviceModel, long timestamp) {
            Intrinsics.checkNotNullParameter(configDeviceModel, "model");
            // Current wall-clock time in epoch milliseconds; each threshold below is compared
            // against now minus the given timestamp.
            long epochMilli = Instant.now().toEpochMilli();
            ConfigDeviceCategory category = configDeviceModel.getCategory();
            ConfigDeviceCategory configDeviceCategory = ConfigDeviceCategory.IDO;
            if (category == configDeviceCategory) {
                switch (configDeviceModel) {
                    case CW900GPS2:
                        // 172800000 ms is 2 × 24 × 3,600,000; e.g. a timestamp 3 days old gives a
                        // difference of 259,200,000, which is greater, so the device is stale.
                        return epochMilli - timestamp > 172800000L;
                    case CW900GPS:
                        // Age is ignored here: only the Long.MIN_VALUE marker counts as stale, so
                        // any real timestamp, however old, returns false.
                        return timestamp == Long.MIN_VALUE;
                    default:
                        // Any other IDO model is never reported stale.
                        return false;
                }
            } else if (epochMilli - timestamp > ((long) 432000000)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Builds a new SDK object and copies each stored value into it. Some pairs change name:
         * the stored model id goes to setDeviceModel, the stored label to setDeviceModelStr and
         * the linkdata firmware id to setDeviceFirmwareId.
         */
        public final UserDeviceSdk toSdk(UserDeviceSdk2 databaseUserSdk) {
            Intrinsics.checkNotNullParameter(databaseUserSdk, "databaseUserSdk");
            UserDeviceSdk userDeviceSdk = new UserDeviceSdk();
            userDeviceSdk.setAppCategoryEnumAsString(databaseUserSdk.loadAppCategory());
            userDeviceSdk.setAppModelEnumAsString(databaseUserSdk.loadAppModel());
            userDeviceSdk.setSdkCategoryEnumAsString(databaseUserSdk.loadSdkCategory());
            userDeviceSdk.setSdkConnectivityEnumAsString(databaseUserSdk.loadSdkConnectivity());
            userDeviceSdk.setSdkDeviceName(databaseUserSdk.loadSdkDeviceName());
            userDeviceSdk.setSdkMacAddress(databaseUserSdk.loadSdkMacAddress());
            userDeviceSdk.setUuid(databaseUserSdk.loadUuid());
            userDeviceSdk.setMinor(databaseUserSdk.loadMinor());
            userDeviceSdk.setMajor(databaseUserSdk.loadMajor());
            userDeviceSdk.setDeviceSerialNumber(databaseUserSdk.loadDeviceSerialNumber());
            userDeviceSdk.setDeviceModel(databaseUserSdk.loadDeviceModelId());
            userDeviceSdk.setDeviceModelStr(databaseUserSdk.loadSdkLabel());
            userDeviceSdk.setDeviceFirmwareVersion(databaseUserSdk.loadDeviceFirmwareVersion());
            userDeviceSdk.setDeviceFirmwareId(databaseUserSdk.loadDeviceLinkdataFirmwareId());
            userDeviceSdk.setDeviceBatteryLevel(databaseUserSdk.loadDeviceBatteryLevel());
            userDeviceSdk.setDeviceLastSyncDate(databaseUserSdk.loadLastSyncDate());
            userDeviceSdk.setDeviceIsLastFirmware(databaseUserSdk.loadLastFirmware());
            userDeviceSdk.setInSportMode(databaseUserSdk.loadInSportMode());
            DatabaseGoal fetchGoal = databaseUserSdk.loadGoal();
            // The goal is optional. When none is stored the setter is skipped and the new object
            // keeps whatever goal its constructor gives; otherwise the goal is converted through
            // GoalMapper.
            if (fetchGoal != null) {
                userDeviceSdk.setGoal(GoalMapper.Companion.toGoal(fetchGoal));
            }
            userDeviceSdk.setWrist(databaseUserSdk.loadWrist());
            userDeviceSdk.setDefaultGoalType(databaseUserSdk.loadDefaultGoalType());
            userDeviceSdk.setChooseDeleteDataAfterTransfert(databaseUserSdk.loadDeleteDataAfterTransfer());
            userDeviceSdk.setWatchFaceStyle(databaseUserSdk.loadWatchFaceStyle());
            userDeviceSdk.setWatchFaceDate(databaseUserSdk.loadWatchFaceDate());
            userDeviceSdk.setWatchFaceActivityGauge(databaseUserSdk.loadWatchFaceActivityGauge());
            userDeviceSdk.setNotificationsActivated(databaseUserSdk.loadNotificationsActivated());
            userDeviceSdk.setSynced(databaseUserSdk.loadSynced());
            userDeviceSdk.setSettingsModified(databaseUserSdk.loadSettingsModified());
            userDeviceSdk.setVibrationEnabled(databaseUserSdk.loadVibrationEnabled());
            userDeviceSdk.setSyncTimestamp(databaseUserSdk.loadSyncTimestamp());
            userDeviceSdk.setDeviceHardwareId(databaseUserSdk.loadDeviceHardwareId());
            userDeviceSdk.setSportModeType(databaseUserSdk.loadSportModeType());
            userDeviceSdk.setPassword(databaseUserSdk.loadPassword());
            userDeviceSdk.setProfileNumber(databaseUserSdk.loadProfileNumber());
            return userDeviceSdk;
        }

        public final List<UserDeviceSdk> toSdkList(List<? extends UserDeviceSdk2> list) {
            Intrinsics.checkNotNullParameter(list, "databaseUserSdkList");
            // Presizes the result to the input's size when the input is a collection, else to 10.
            // An empty input yields an empty list, and order is kept because elements are appended
            // in iteration order.
            ArrayList<UserDeviceSdk> sdkDevices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (UserDeviceSdk2 sdk : list) {
                sdkDevices.add(DeviceEntityMapper.COMPANION.toSdk(sdk));
            }
            return sdkDevices;
        }

        /**
         * Inverse of toSdk: each getter feeds the matching store call, so getDeviceModelStr fills
         * the stored label and getDeviceFirmwareId the linkdata firmware id.
         */
        public final UserDeviceSdk2 toDatabase(UserDeviceSdk userDeviceSdk) {
            Intrinsics.checkNotNullParameter(userDeviceSdk, "userSdk");
            UserDeviceSdk2 databaseUserSdk = new UserDeviceSdk2();
            databaseUserSdk.storeAppCategory(userDeviceSdk.getAppCategoryEnumAsString());
            databaseUserSdk.storeAppModel(userDeviceSdk.getAppModelEnumAsString());
            databaseUserSdk.storeSdkCategory(userDeviceSdk.getSdkCategoryEnumAsString());
            databaseUserSdk.storeSdkConnectivity(userDeviceSdk.getSdkConnectivityEnumAsString());
            databaseUserSdk.storeSdkDeviceName(userDeviceSdk.getSdkDeviceName());
            databaseUserSdk.storeSdkMacAddress(userDeviceSdk.getSdkMacAddress());
            databaseUserSdk.storeUuid(userDeviceSdk.getUuid());
            databaseUserSdk.storeMinor(userDeviceSdk.getMinor());
            databaseUserSdk.storeMajor(userDeviceSdk.getMajor());
            databaseUserSdk.storeDeviceSerialNumber(userDeviceSdk.getDeviceSerialNumber());
            databaseUserSdk.storeDeviceModelId(userDeviceSdk.getDeviceModel());
            databaseUserSdk.storeSdkLabel(userDeviceSdk.getDeviceModelStr());
            databaseUserSdk.storeDeviceFirmwareVersion(userDeviceSdk.getDeviceFirmwareVersion());
            databaseUserSdk.storeDeviceLinkdataFirmwareId(userDeviceSdk.getDeviceFirmwareId());
            databaseUserSdk.storeDeviceBatteryLevel(userDeviceSdk.getDeviceBatteryLevel());
            databaseUserSdk.storeLastSyncDate(userDeviceSdk.getDeviceLastSyncDate());
            databaseUserSdk.storeLastFirmware(userDeviceSdk.isDeviceLastFirmware());
            databaseUserSdk.storeInSportMode(userDeviceSdk.isInSportMode());
            GoalData goal = userDeviceSdk.getGoal();
            // Same optional handling as in toSdk: a null goal is not stored, and a present one is
            // converted with GoalMapper.toDbGoal.
            if (goal != null) {
                databaseUserSdk.storeGoal(GoalMapper.Companion.toDbGoal(goal));
            }
            databaseUserSdk.storeWrist(userDeviceSdk.getWrist());
            databaseUserSdk.storeDefaultGoalType(userDeviceSdk.isDefaultGoalType());
            databaseUserSdk.storeDeleteDataAfterTransfer(userDeviceSdk.isChooseDeleteDataAfterTransfert());
            databaseUserSdk.storeWatchFaceStyle(userDeviceSdk.getWatchFaceStyle());
            databaseUserSdk.storeWatchFaceDate(userDeviceSdk.getWatchFaceDate());
            databaseUserSdk.storeWatchFaceActivityGauge(userDeviceSdk.getWatchFaceActivityGauge());
            databaseUserSdk.storeNotificationsActivated(userDeviceSdk.isNotificationsActivated());
            databaseUserSdk.storeSynced(userDeviceSdk.isSynced());
            databaseUserSdk.storeSettingsModified(userDeviceSdk.isSettingsModified());
            databaseUserSdk.storeVibrationEnabled(userDeviceSdk.isVibrationEnabled());
            databaseUserSdk.storeSyncTimestamp(userDeviceSdk.getSyncTimestamp());
            databaseUserSdk.storeDeviceHardwareId(userDeviceSdk.getDeviceHardwareId());
            databaseUserSdk.storeSportModeType(userDeviceSdk.getSportModeType());
            databaseUserSdk.storePassword(userDeviceSdk.getPassword());
            databaseUserSdk.storeProfileNumber(userDeviceSdk.getProfileNumber());
            return databaseUserSdk;
        }
    }
}
