/*
 * Keeps the set of known device addresses as one string set in a private SharedPreferences file,
 * reached through a lazily created singleton.
 */
package com.vallelia.ble.data.storage.device;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallelia.ble.BLEManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The addresses of the devices the SDK knows.
 */
public final class DeviceStoreManager {
    private static final String NAME = "vallelia_ble_devices";
    private static final String KEY_ADDRESSES = "addresses";
    private static DeviceStoreManager instance;

    private final SharedPreferences preferences;

    private DeviceStoreManager() {
        preferences = BLEManager.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized so threads calling at the same time all get the same instance.
     */
    public static synchronized DeviceStoreManager getInstance() {
        if (instance == null) {
            instance = new DeviceStoreManager();
        }
        return instance;
    }

    public void removeDevice(String deviceAddress) {
        // The stored set is copied before removing, since the set returned by getStringSet must
        // not be modified; a missing key yields an empty set, and removing an unknown address
        // leaves the stored set unchanged.
        Set<String> addresses = new HashSet<>(preferences.getStringSet(KEY_ADDRESSES, new HashSet<>()));
        addresses.remove(deviceAddress);
        preferences.edit().putStringSet(KEY_ADDRESSES, addresses).apply();
    }
}
