/*
 * Reacts to a received JSON config by switching token mapping on or off in the shared
 * configuration provider.
 */
package unnamed;

import org.json.JSONObject;

public final class TokenMappingHandler implements ConfigurationHandler {

    @Override
    public void onConfigReceived(JSONObject config) {
        boolean featureAvailable = FeatureFlagsManager.getInstance().isFeatureEnabled("INSTABUG");
        // A null config counts as token mapping off, which can disable a mapping that is currently
        // enabled.
        boolean tokenMapping = false;
        if (config != null) {
            tokenMapping = config.optBoolean("token_mapping", false);
        }

        boolean currentlyEnabled = TokenMappingServiceLocator.getConfigurationProvider().isTokenMappingEnabled();
        // Sync starts only on the switch from disabled to enabled, not on every config.
        if (featureAvailable && tokenMapping && !currentlyEnabled) {
            TokenMappingServiceLocator.getConfigurationProvider().setTokenMappingEnabled(true);
            TokenMappingServiceLocator.getTokenMappingSync().start();
        } else if (!tokenMapping && currentlyEnabled) {
            TokenMappingServiceLocator.getConfigurationProvider().setTokenMappingEnabled(false);
            TokenMappingServiceLocator.getConfigurationProvider().setMappedToken("");
        }

    }

}
