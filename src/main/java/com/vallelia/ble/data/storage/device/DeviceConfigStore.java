/*
 * Gives each device its own private SharedPreferences file, named from a fixed prefix plus the
 * device address, which clear empties.
 */
package com.vallelia.ble.data.storage.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallelia.ble.BLEManager;

/**
 * The settings the SDK keeps for one device, by its address.
 */
public final class DeviceConfigStore {
    private static final String NAME = "vallelia_ble_device_config_";

    private final SharedPreferences preferences;

    private DeviceConfigStore(String deviceAddress) {
        // Needs BLEManager's application context to be available; every store for the same address
        // opens the same file.
        preferences = BLEManager.getApplicationContext().getSharedPreferences(NAME + deviceAddress, Context.MODE_PRIVATE);
    }

    public static DeviceConfigStore forDevice(String deviceAddress) {
        return new DeviceConfigStore(deviceAddress);
    }

    public void clear() {
        // apply empties the preferences in memory at once and writes to disk in the background.
        preferences.edit().clear().apply();
    }
}
