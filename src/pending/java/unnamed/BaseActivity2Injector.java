package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;

/**
 * Sets the injected fields of BaseActivity2; each call overwrites the field.
 */
public final class BaseActivity2Injector {

    public static void injectPairingManager(BaseActivity2 instance, PreferencesAppManager preferencesAppManager) {
        instance.preferencesStore = preferencesAppManager;
    }

    public static void injectUserConsentManager(BaseActivity2 instance, UserConsentManager userConsentManager) {
        instance.consentManager = userConsentManager;
    }
}
