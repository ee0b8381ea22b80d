/*
 * Applies a remote JSON configuration to the compose span settings held in a ComposeConfiguration.
 * When the "composables" key is present, its "enabled" flag is stored, and then either the limits
 * are read or the configuration is reset. When the key is absent, the configuration is reset. Any
 * exception is caught, reported as non-fatal and logged under "IBG-Core" rather than thrown to the
 * caller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import org.json.JSONObject;

public final class ComposeSpansConfigurator implements ComposeSpansListener {
    public final ComposeConfiguration configProvider;

    public ComposeSpansConfigurator(ComposeConfiguration composeConfigurationProvider) {
        Intrinsics.checkNotNullParameter(composeConfigurationProvider, "composeConfigurationProvider");
        this.configProvider = composeConfigurationProvider;
    }

    @Override
    public void applyComposeSpans(final JSONObject remotelog) {
        // A null object leaves the configuration untouched, while an object without the key resets
        // it.
        if (remotelog != null) {
            Object result;
            try {
                if (remotelog.has("composables")) {
                    parseComposables(remotelog);
                } else {
                    logMissingConfig();
                }
                // Success and failure both end up in one Outcome value; exceptionOrNull returns
                // the caught throwable only on the failure path.
                result = Outcome.of(Unit.INSTANCE);
            } catch (Throwable e) {
                result = Outcome.of(FailureFactory.createFailure(e));
            }
            Throwable error = Outcome.exceptionOrNull(result);
            if (error != null) {
                String message = ErrorMessages.format(null, error);
                Diagnostics.reportNonFatal(error, message);
                TaggedLog.error("IBG-Core", message, error);
            }
            Outcome.box(result);
        }
    }

    public final void logMissingConfig() {
        Logger2.debug("Can't parse compose spans configurations, object is null.");
        this.disableComposables();
    }

    public void disableComposables() {
        this.configProvider.reset();
    }

    public final void applyComposeLimits(final JSONObject composables) {
        // Absent keys fall back to defaults: custom layout enabled, 200 per request and a store
        // limit of 1000.
        this.configProvider.setCustomLayoutEnabled(composables.optBoolean("custom_ibg_compose_layout_enabled", true));
        this.configProvider.setLimitPerRequest(composables.optInt("limit_per_request", 200));
        this.configProvider.setStoreLimit(composables.optInt("store_limit", 1000));
    }

    public final void parseComposables(final JSONObject remotelog) {
        final JSONObject composableSpansObject = remotelog.optJSONObject("composables");
        JSONObject composables = composableSpansObject;
        // If "composables" exists but is not a JSON object, such as a string or JSON null,
        // optJSONObject returns null and nothing is set or reset.
        if (composables == null) {
            return;
        }
        // A missing "enabled" key counts as false, which leads to a reset.
        final boolean isEnabled = composables.optBoolean("enabled", false);
        // The flag is written before branching, so a disabled configuration is first set to false
        // and then reset.
        this.configProvider.setEnabled(isEnabled);
        if (isEnabled) {
            this.applyComposeLimits(composables);
        }
        else {
            this.disableComposables();
        }
    }
}
