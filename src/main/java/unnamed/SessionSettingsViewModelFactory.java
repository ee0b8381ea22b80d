/*
 * Static only, with no state of its own; callers pass the module and both dependencies on every
 * call.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Preconditions;

/**
 * Builds the object through SessionSettingsModule.provideSessionSettingsViewModel; a null from the module fails here.
 */
public final class SessionSettingsViewModelFactory {
    public static SessionSettingsViewModel create(SessionSettingsModule module, Application application, PreferencesAppManager preferencesAppManager) {
        // The arguments pass through unchecked; only the module's result is checked.
        return Preconditions.checkNotNullFromProvides(module.provideSessionSettingsViewModel(application, preferencesAppManager));
    }
}
