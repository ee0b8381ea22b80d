/*
 * Preference value whose store is a named SharedPreferences file obtained through the service
 * locator. getPreferences returns null while no application context is available.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsKeyValue extends PreferenceValue {
    public PrefsKeyValue(String key, Object t) {
        super(key, t);
    }

    @Override
    public SharedPreferences getPreferences() {
        Context le = AppContextHolder.getApplicationContext();
        return le != null ? InstabugServiceLocator.prefs(le, "instabug") : null;
    }
}
