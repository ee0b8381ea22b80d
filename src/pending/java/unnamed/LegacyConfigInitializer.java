/*
 * Registers a wider set of configuration templates once, when the class loads. Legacy, common and
 * ExtendedTemplate registrations are always made, and OptionalTemplate is added unless restricted
 * mode is on. A GeneralSecurityException in the static block becomes an
 * ExceptionInInitializerError, and registerAll only forwards to registerConfigs.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class LegacyConfigInitializer {
    
    public static final String templateName = new ExtendedTemplate().getTemplateName();
    
    @Deprecated
    public static final ConfigTemplate rawTemplate = ConfigTemplate.defaultInstance();
    
    @Deprecated
    public static final ConfigTemplate legacyRawTemplate = rawTemplate;
    
    @Deprecated
    public static final ConfigTemplate legacyRawKeyTemplate = legacyRawTemplate;

    static {
        try {
            registerAll();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Deprecated
    public static void registerAll() throws GeneralSecurityException {
        registerConfigs();
    }

    public static void registerConfigs() throws GeneralSecurityException {
        LegacyRegistrations.registerAll();
        CommonRegistrations.registerAll();
        ExtendedTemplate.register(true);
        if (RestrictedMode.isEnabled()) {
            // In restricted mode the optional template is not registered
            return;
        }
        OptionalTemplate.register(true);
    }
}
