/*
 * Holds the Application and PreferencesAppManager given at construction in final fields; it has no
 * behaviour of its own.
 */
package unnamed;

import android.app.Application;

public class SessionSettingsViewModel {
    public final Application application;
    public final PreferencesAppManager preferencesAppManager;

    public SessionSettingsViewModel(Application application, PreferencesAppManager preferencesAppManager) {
        this.application = application;
        this.preferencesAppManager = preferencesAppManager;
    }
}
