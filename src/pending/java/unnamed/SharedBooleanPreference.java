/*
 * Caches one boolean preference. getValue reads storage only on its first call, using defaultValue
 * when the key is absent, and serves the cache after that. setValue writes with apply and updates
 * the cache but leaves valueLoaded unset, so a first getValue after it still reads storage once;
 * apply has already updated that value in memory.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedBooleanPreference {
    public boolean cachedValue;
    public final boolean defaultValue;
    public final String key;
    public final PreferencesProvider storage;
    public boolean valueLoaded;

    public SharedBooleanPreference(PreferencesProvider preferencesProvider, String key, boolean defaultValue) {
        this.storage = preferencesProvider;
        ArgumentChecks.validate(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final boolean getValue() {
        if (!this.valueLoaded) {
            this.valueLoaded = true;
            this.cachedValue = this.storage.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor edit = this.storage.getPreferences().edit();
        edit.putBoolean(this.key, value);
        edit.apply();
        this.cachedValue = value;
    }
}
