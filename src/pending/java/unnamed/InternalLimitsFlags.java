/*
 * Defines two flags from one phenotype-backed source when the class loads, and reports the boolean
 * flag through FlagProvider.
 */
package unnamed;

public final class InternalLimitsFlags implements FlagProvider {
    public static final Flag<Boolean> internalLimitsEnabledFlag;
    public static final Flag<Long> internalLimitsIdFlag;

    static {
        // Both flags are registered on this single source, with defaults of false and 0.
        ConfigFlags configFlags = new ConfigFlags(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
        internalLimitsEnabledFlag = configFlags.booleanFlag("measurement.validation.internal_limits_internal_event_params", false);
        internalLimitsIdFlag = configFlags.longFlag("measurement.id.validation.internal_limits_internal_event_params", 0L);
    }

    @Override // unnamed.FlagProvider
    public final boolean isInternalLimitsEnabled() {
        return internalLimitsEnabledFlag.get().booleanValue();
    }
}
