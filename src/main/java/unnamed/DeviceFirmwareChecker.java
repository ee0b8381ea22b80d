/*
 * Decides whether a device's next firmware changes its major version, and reacts when a firmware
 * upgrade finishes. onFirmwareUpgraded filters by SDK device type and hands off to storeModel,
 * which filters again by app model before deleting the device record through the database manager
 * under the current account key. isKiprunUpdatable filters by app model and delegates to
 * hasFirmwareChanged, which compares the "Vxx" prefixes of the installed and next firmware
 * strings. The three injected managers are the only shared state, and they are never reassigned
 * after construction.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

public final class DeviceFirmwareChecker implements FirmwareUpgradeCompletionHandler {
    public static final Companion Companion = new Companion(null);
    /**
     * Anchored at the start and case-sensitive: "V12.0.3" matches "V12", while "v12" or "V1.2" do
     * not match at all.
     */
    public static final Regex FIRMWARE_PATTERN = new Regex("^(V[0-9]{2})");
    public static final String TAG = DeviceFirmwareChecker.class.getSimpleName();
    public final AccountProvider preferencesAccountManager;
    public final PreferencesAppManager preferencesAppManager;
    public final DatabaseDeviceManager databaseDeviceManager;

    public DeviceFirmwareChecker(AccountProvider preferencesAccountManager, PreferencesAppManager preferencesAppManager, DatabaseDeviceManager databaseDeviceManager) {
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        this.preferencesAccountManager = preferencesAccountManager;
        this.preferencesAppManager = preferencesAppManager;
        this.databaseDeviceManager = databaseDeviceManager;
    }

    /**
     * Deletes the stored device row, keyed by the app model's enum name and the current account
     * key, when isOncoachModel holds; for other models it does nothing.
     */
    public final void storeModel(UserDeviceSdk userDeviceSdk) {
        if (this.isOncoachModel(userDeviceSdk)) {
            this.databaseDeviceManager.deleteUserDevice(userDeviceSdk.getAppModel().name(), this.preferencesAccountManager.getKey());
        }
    }

    @Override
    public final void onFirmwareUpgraded(UserDeviceSdk userDeviceSdk) {
        Intrinsics.checkNotNullParameter(userDeviceSdk, "userDeviceSdk");
        SdkDeviceType sdkDeviceType = userDeviceSdk.getSdkDeviceType();
        // Only these two SDK device types reach storeModel; every other type is ignored.
        if (sdkDeviceType == SdkDeviceType.KIPRUN500 || sdkDeviceType == SdkDeviceType.KIPRUN550) {
            this.storeModel(userDeviceSdk);
        }
    }

    // Compares the two-digit major version ("Vxx" prefix) of the installed and the next firmware.
    public final boolean hasFirmwareChanged(UserDeviceSdk userDeviceSdk) {
        // Without a next version there is nothing to compare, so no change is reported.
        if (userDeviceSdk.getNextFirmwareVersion() == null) {
            return false;
        }
        Regex pattern = FIRMWARE_PATTERN;
        String dfv = userDeviceSdk.getDeviceFirmwareVersion();
        // Throws if the device reports no installed firmware version.
        Intrinsics.checkNotNullExpressionValue(dfv, "getDeviceFirmwareVersion(...)");
        // Holds the next major, defaulting to "00" like the current one when no prefix matches.
        String substring = "00";
        String currentMajor = "00";
        MatchResult currentMatch = pattern.find(dfv, 0);
        if (currentMatch != null) {
            String value = currentMatch.getValue();
            if (value != null) {
                // Drops the leading "V": "V12" becomes "12".
                currentMajor = value.substring(1, 3);
                Intrinsics.checkNotNullExpressionValue(currentMajor, "substring(...)");
                if (currentMajor == null) {
                    currentMajor = "00";
                }
            } else {
                currentMajor = "00";
            }
        } else {
            currentMajor = "00";
        }
        String dnfv = userDeviceSdk.getNextFirmwareVersion();
        Intrinsics.checkNotNullExpressionValue(dnfv, "getNextFirmwareVersion(...)");
        MatchResult nextMatch = pattern.find(dnfv, 0);
        if (nextMatch != null) {
            String value = nextMatch.getValue();
            if (value != null) {
                String nextMajor = value.substring(1, 3);
                Intrinsics.checkNotNullExpressionValue(nextMajor, "substring(...)");
                if (nextMajor != null) {
                    substring = nextMajor;
                }
            }
        }
        // Example: installed "V12.1" and next "V13.0" give "12" vs "13", so true; next "V12.4"
        // gives false. An unprefixed string counts as "00", so "1.0" vs "V00.2" gives false.
        return !Intrinsics.areEqual(currentMajor, substring);
    }

    public final boolean isOncoachModel(UserDeviceSdk userDeviceSdk) {
        Intrinsics.checkNotNullParameter(userDeviceSdk, "userDeviceSdk");
        ConfigDeviceModel model = userDeviceSdk.getAppModel();
        return model == ConfigDeviceModel.ONCOACH900 || model == ConfigDeviceModel.ONCOACH900HR;
    }

    /**
     * True only for the two listed app models, and only when their firmware major would change.
     */
    public final boolean isKiprunUpdatable(UserDeviceSdk userDeviceSdk) {
        Intrinsics.checkNotNullParameter(userDeviceSdk, "userDeviceSdk");
        ConfigDeviceModel model = userDeviceSdk.getAppModel();
        if (model == ConfigDeviceModel.KIPRUN500 || model == ConfigDeviceModel.KIPRUN550) {
            return this.hasFirmwareChanged(userDeviceSdk);
        }
        return false;
    }

    /**
     * Holds no members; the marker constructor just delegates to the no-arg one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }
}
