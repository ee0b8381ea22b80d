/*
 * Module method that builds a new SessionSettingsViewModel from the Application and the
 * preferences manager.
 */
package unnamed;

import android.app.Application;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class SessionSettingsModule {

    public SessionSettingsViewModel provideSessionSettingsViewModel(Application application, PreferencesAppManager preferencesAppManager) {
        return new SessionSettingsViewModel(application, preferencesAppManager);
    }
}
