/*
 * Holds no state; each call constructs a new UserConsentManager with no arguments.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;

/**
 * Provides the consent manager of the application graph.
 */
public final class SettingsModule {

    public UserConsentManager provideUserConsentManager() {
        return new UserConsentManager();
    }
}
