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
     * Maps device records between the database model and the SDK model in both directions.
     */
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        // IDO devices: the CW900GPS2 goes stale after two days, the CW900GPS only without a timestamp.
        // Other categories go stale after five days.
        public final boolean isStale(ConfigDeviceModel configDeviceModel, long timestamp) {
            Intrinsics.checkNotNullParameter(configDeviceModel, "model");
            // Timestamps are epoch milliseconds. A future timestamp gives a negative difference
            // and is never stale.
            long epochMilli = Instant.now().toEpochMilli();
            ConfigDeviceCategory category = configDeviceModel.getCategory();
            ConfigDeviceCategory configDeviceCategory = ConfigDeviceCategory.IDO;
            if (category == configDeviceCategory) {
                switch (configDeviceModel) {
                    case CW900GPS2:
                        // 172800000 ms = 2 × 24 × 3600 × 1000, which is two days.
                        return epochMilli - timestamp > 172800000L;
                    case CW900GPS:
                        // Long.MIN_VALUE marks a missing timestamp.
                        return timestamp == Long.MIN_VALUE;
                    // Other IDO models never go stale.
                    default:
                        return false;
                }
            } else if (epochMilli - timestamp > ((long) 432000000)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Field-by-field copy that toDatabase mirrors, so a field added here needs its pair there.
         * Some pairs change name: the SDK label feeds the model string, and the link-data firmware
         * id feeds the firmware id.
         */
        public final UserDeviceSdk toSdk(UserDeviceSdk2 databaseUserSdk) {
            Intrinsics.checkNotNullParameter(databaseUserSdk, "databaseUserSdk");
            UserDeviceSdk userDeviceSdk = new UserDeviceSdk();
            userDeviceSdk.setAppCategoryEnumAsString(databaseUserSdk.fetchAppCategory());
            userDeviceSdk.setAppModelEnumAsString(databaseUserSdk.fetchAppModel());
            userDeviceSdk.setSdkCategoryEnumAsString(databaseUserSdk.fetchSdkCategory());
            userDeviceSdk.setSdkConnectivityEnumAsString(databaseUserSdk.fetchSdkConnectivity());
            userDeviceSdk.setSdkDeviceName(databaseUserSdk.fetchSdkDeviceName());
            userDeviceSdk.setSdkMacAddress(databaseUserSdk.fetchSdkMacAddress());
            userDeviceSdk.setUuid(databaseUserSdk.fetchUuid());
            userDeviceSdk.setMinor(databaseUserSdk.fetchMinor());
            userDeviceSdk.setMajor(databaseUserSdk.fetchMajor());
            userDeviceSdk.setDeviceSerialNumber(databaseUserSdk.fetchDeviceSerialNumber());
            userDeviceSdk.setDeviceModel(databaseUserSdk.fetchDeviceModelId());
            userDeviceSdk.setDeviceModelStr(databaseUserSdk.fetchSdkLabel());
            userDeviceSdk.setDeviceFirmwareVersion(databaseUserSdk.fetchDeviceFirmwareVersion());
            userDeviceSdk.setDeviceFirmwareId(databaseUserSdk.fetchDeviceLinkdataFirmwareId());
            userDeviceSdk.setDeviceBatteryLevel(databaseUserSdk.fetchDeviceBatteryLevel());
            userDeviceSdk.setDeviceLastSyncDate(databaseUserSdk.fetchLastSyncDate());
            userDeviceSdk.setDeviceIsLastFirmware(databaseUserSdk.checkLastFirmware());
            userDeviceSdk.setInSportMode(databaseUserSdk.checkInSportMode());
            // A null goal is skipped, leaving the new object's default goal.
            DatabaseGoal fetchGoal = databaseUserSdk.fetchGoal();
            if (fetchGoal != null) {
                userDeviceSdk.setGoal(GoalMapper.Companion.toGoal(fetchGoal));
            }
            userDeviceSdk.setWrist(databaseUserSdk.fetchWrist());
            userDeviceSdk.setDefaultGoalType(databaseUserSdk.checkDefaultGoalType());
            userDeviceSdk.setChooseDeleteDataAfterTransfert(databaseUserSdk.checkDeleteDataAfterTransfer());
            userDeviceSdk.setWatchFaceStyle(databaseUserSdk.fetchWatchFaceStyle());
            userDeviceSdk.setWatchFaceDate(databaseUserSdk.fetchWatchFaceDate());
            userDeviceSdk.setWatchFaceActivityGauge(databaseUserSdk.fetchWatchFaceActivityGauge());
            userDeviceSdk.setNotificationsActivated(databaseUserSdk.checkNotificationsActivated());
            userDeviceSdk.setSynced(databaseUserSdk.checkSynced());
            userDeviceSdk.setSettingsModified(databaseUserSdk.checkSettingsModified());
            userDeviceSdk.setVibrationEnabled(databaseUserSdk.checkVibrationEnabled());
            userDeviceSdk.setSyncTimestamp(databaseUserSdk.fetchSyncTimestamp());
            userDeviceSdk.setDeviceHardwareId(databaseUserSdk.fetchDeviceHardwareId());
            userDeviceSdk.setSportModeType(databaseUserSdk.fetchSportModeType());
            return userDeviceSdk;
        }

        public final List<UserDeviceSdk> toSdkList(List<? extends UserDeviceSdk2> list) {
            Intrinsics.checkNotNullParameter(list, "databaseUserSdkList");
            // Presized to the list size. An empty list gives an empty list, and the order is kept.
            ArrayList<UserDeviceSdk> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (UserDeviceSdk2 sdk : list) {
                arrayList.add(DeviceEntityMapper.COMPANION.toSdk(sdk));
            }
            return arrayList;
        }

        /**
         * Inverse of toSdk with the same field pairings. A null goal is skipped here too.
         */
        public final UserDeviceSdk2 toDatabase(UserDeviceSdk userDeviceSdk) {
            Intrinsics.checkNotNullParameter(userDeviceSdk, "userSdk");
            UserDeviceSdk2 databaseUserSdk = new UserDeviceSdk2();
            databaseUserSdk.applyAppCategory(userDeviceSdk.getAppCategoryEnumAsString());
            databaseUserSdk.applyAppModel(userDeviceSdk.getAppModelEnumAsString());
            databaseUserSdk.applySdkCategory(userDeviceSdk.getSdkCategoryEnumAsString());
            databaseUserSdk.applySdkConnectivity(userDeviceSdk.getSdkConnectivityEnumAsString());
            databaseUserSdk.applySdkDeviceName(userDeviceSdk.getSdkDeviceName());
            databaseUserSdk.applySdkMacAddress(userDeviceSdk.getSdkMacAddress());
            databaseUserSdk.applyUuid(userDeviceSdk.getUuid());
            databaseUserSdk.applyMinor(userDeviceSdk.getMinor());
            databaseUserSdk.applyMajor(userDeviceSdk.getMajor());
            databaseUserSdk.applyDeviceSerialNumber(userDeviceSdk.getDeviceSerialNumber());
            databaseUserSdk.applyDeviceModelId(userDeviceSdk.getDeviceModel());
            databaseUserSdk.applySdkLabel(userDeviceSdk.getDeviceModelStr());
            databaseUserSdk.applyDeviceFirmwareVersion(userDeviceSdk.getDeviceFirmwareVersion());
            databaseUserSdk.applyDeviceLinkdataFirmwareId(userDeviceSdk.getDeviceFirmwareId());
            databaseUserSdk.applyDeviceBatteryLevel(userDeviceSdk.getDeviceBatteryLevel());
            databaseUserSdk.applyLastSyncDate(userDeviceSdk.getDeviceLastSyncDate());
            databaseUserSdk.applyLastFirmware(userDeviceSdk.isDeviceLastFirmware());
            databaseUserSdk.applyInSportMode(userDeviceSdk.isInSportMode());
            GoalData goal = userDeviceSdk.getGoal();
            if (goal != null) {
                databaseUserSdk.applyGoal(GoalMapper.Companion.toDbGoal(goal));
            }
            databaseUserSdk.applyWrist(userDeviceSdk.getWrist());
            databaseUserSdk.applyDefaultGoalType(userDeviceSdk.isDefaultGoalType());
            databaseUserSdk.applyDeleteDataAfterTransfer(userDeviceSdk.isChooseDeleteDataAfterTransfert());
            databaseUserSdk.applyWatchFaceStyle(userDeviceSdk.getWatchFaceStyle());
            databaseUserSdk.applyWatchFaceDate(userDeviceSdk.getWatchFaceDate());
            databaseUserSdk.applyWatchFaceActivityGauge(userDeviceSdk.getWatchFaceActivityGauge());
            databaseUserSdk.applyNotificationsActivated(userDeviceSdk.isNotificationsActivated());
            databaseUserSdk.applySynced(userDeviceSdk.isSynced());
            databaseUserSdk.applySettingsModified(userDeviceSdk.isSettingsModified());
            databaseUserSdk.applyVibrationEnabled(userDeviceSdk.isVibrationEnabled());
            databaseUserSdk.applySyncTimestamp(userDeviceSdk.getSyncTimestamp());
            databaseUserSdk.applyDeviceHardwareId(userDeviceSdk.getDeviceHardwareId());
            databaseUserSdk.applySportModeType(userDeviceSdk.getSportModeType());
            return databaseUserSdk;
        }
    }
}
