/*
 * Lazily created singleton that holds the current non-fatal settings. updateSettings parses
 * incoming JSON and stores its string form through ThemeManager. loadCachedSettings parses that
 * stored string back in. The volatile field lets other threads see the latest assignment.
 */
package unnamed;

import org.json.JSONObject;

public class SettingsHolder {

    public static SettingsHolder instance;

    public volatile NonFatalSettings settings;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized SettingsHolder getInstance() {
        if (instance == null)
            instance = new SettingsHolder();
        return instance;
    }

    public final NonFatalSettings parseSettings(JSONObject jsonSettings) {
        NonFatalSettings parsed = new NonFatalSettings();
        parsed.fromJson(jsonSettings);
        return parsed;
    }

    public NonFatalSettings loadCachedSettings() {
        try {
            String jsonString = ThemeManager.getInstance().getNonFatalSettings();
            // With nothing stored, or after a caught exception, the current in-memory value is
            // returned unchanged.
            if (jsonString != null) {
                NonFatalSettings localSettings = new NonFatalSettings();
                localSettings.fromJsonString(jsonString);
                settings = localSettings;
            }
        } catch (Exception e) {
            Logger3.error("IBG-Core", "Something went wrong while getting NonFatals settings", e);
        }
        return settings;
    }

    public void updateSettings(JSONObject jsonObject) {
        // A null object clears only the in-memory settings and leaves the stored copy as it was.
        if (jsonObject == null) {
            settings = null;
            return;
        }
        // Parsing runs before the JSON is stored, so if it throws, nothing is stored.
        settings = parseSettings(jsonObject);
        ThemeManager.getInstance().setNonFatalSettings(jsonObject.toString());
    }
}
