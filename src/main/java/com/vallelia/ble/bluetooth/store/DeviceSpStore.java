/*
 * Wraps one private SharedPreferences file: the no-argument factory opens the SDK-wide file, and
 * the address factory opens a separate file per device, so clearing one device leaves the others
 * alone. Each call builds a new wrapper, with no caching.
 */
package com.vallelia.ble.bluetooth.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallelia.ble.BLEManager;

/**
 * The SDK's shared preferences: one file for the SDK (the current device's address) and one per
 * device address.
 */
public final class DeviceSpStore {
    private static final String NAME = "vallelia_ble_device";
    private static final String KEY_CURRENT_ADDRESS = "current_address";

    private final SharedPreferences preferences;

    private DeviceSpStore(String name) {
        preferences = BLEManager.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static DeviceSpStore getInstance() {
        return new DeviceSpStore(NAME);
    }

    /**
     * Address AA:BB gives the file vallelia_ble_device_AA:BB; a null address gives the suffix
     * null.
     */
    public static DeviceSpStore getInstance(String deviceAddress) {
        return new DeviceSpStore(NAME + "_" + deviceAddress);
    }

    /** "" when no device is bound. */
    public void setCurrentAddress(String deviceAddress) {
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().putString(KEY_CURRENT_ADDRESS, deviceAddress).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
