/*
 * Each call builds a new object and keeps nothing. createFirmwareManager passes the Context
 * straight to FirmwareUpgradeManager. provideDeviceFirmwareChecker forwards its three managers in
 * order without checks, so nulls reach the DeviceFirmwareChecker constructor.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

/**
 * Provides the firmware upgrade manager and the check for a firmware update of the user's devices.
 */
public final class FirmwareModule {

    public FirmwareUpgradeManager createFirmwareManager(Context context) {
        return new FirmwareUpgradeManager(context);
    }

    public DeviceFirmwareChecker provideDeviceFirmwareChecker(AccountProvider accountProvider,
                                                              PreferencesAppManager preferencesAppManager,
                                                              DatabaseDeviceManager databaseDeviceManager) {
        return new DeviceFirmwareChecker(accountProvider, preferencesAppManager, databaseDeviceManager);
    }
}
