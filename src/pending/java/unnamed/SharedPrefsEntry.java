/*
 * Preference delegate for one key and default value, whose backing SharedPreferences come from
 * StorageHelper's crash preferences and are null when no Context is available.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Implementation of SharedPreferenceDelegate using SharedPreferences.
 */
public final class SharedPrefsEntry extends SharedPreferenceDelegate {

    public SharedPrefsEntry(String key, Object defValue) {
        super(key, defValue);
    }

    @Override
    public SharedPreferences getPreferences() {
        return StorageHelper.getPrefs(StorageHelper.INSTANCE);
    }
}
