/*
 * Registers configuration templates once, when the class is first loaded. The static block runs
 * registerConfigs and turns a GeneralSecurityException into an ExceptionInInitializerError, so
 * loading the class fails. Shared registrations are always made, and CoreTemplate registration is
 * skipped in restricted mode.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class ConfigInitializer {
    
    public static final String templateName = new CoreTemplate().getTemplateName();
    
    @Deprecated
    public static final ConfigTemplate rawTemplate = ConfigTemplate.defaultInstance();
    
    @Deprecated
    public static final ConfigTemplate rawKeyTemplate = ConfigTemplate.defaultInstance();

    static {
        try {
            registerConfigs();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerConfigs() throws GeneralSecurityException {
        SharedRegistrations.registerAll();
        if (RestrictedMode.isEnabled()) {
            // In restricted mode only the shared registrations are made
            return;
        }
        CoreTemplate.register(true);
    }
}
