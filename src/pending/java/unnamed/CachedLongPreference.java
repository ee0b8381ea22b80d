/*
 * Caches one long SharedPreferences value, read lazily on the first getValue and served from
 * memory after that. setValue writes through with apply() and updates the cache at once. Once
 * loaded, the cache does not see writes made to the key elsewhere.
 */
package unnamed;

import android.content.SharedPreferences;

public final class CachedLongPreference {
    public final String key;
    public final long defaultValue;
    public final PreferencesProvider preferenceProvider;
    public long value;
    public boolean loaded;

    public CachedLongPreference(PreferencesProvider preferenceProvider, String key, long defaultValue) {
        this.preferenceProvider = preferenceProvider;
        AnalyticsClient.requireNonNull(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final long getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.preferenceProvider.getSharedPreferences().getLong(this.key, this.defaultValue);
        }

        return this.value;
    }

    public final void setValue(long value) {
        SharedPreferences.Editor editor = this.preferenceProvider.getSharedPreferences().edit();
        editor.putLong(this.key, value);
        editor.apply();
        // loaded is not set here, so if nothing has been read yet, the next getValue re-reads the
        // key; after apply that returns the value just written.
        this.value = value;
    }
}
