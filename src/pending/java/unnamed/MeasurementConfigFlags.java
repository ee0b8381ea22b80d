/*
 * Exposes configuration flags read from a phenotype-backed flag set; the flags are created once,
 * when the class loads.
 */
package unnamed;

public final class MeasurementConfigFlags implements MeasurementConfigFlagsApi {

    public static final Flag<Boolean> persistLastModifiedFlag;
    public static final Flag<Long> persistLastModifiedIdFlag;

    static {
        ConfigFlags flags = new ConfigFlags(PhenotypeUris.getPhenotypeUri("com.google.android.gms.measurement"));
        // Registered with a default of true.
        persistLastModifiedFlag = flags.booleanFlag("measurement.config.persist_last_modified", true);
        persistLastModifiedIdFlag = flags.longFlag("measurement.id.config.persist_last_modified", 0L);
    }

    @Override
    public final boolean isEnabled() {
        // Reports enabled unconditionally, whatever the flags hold.
        return true;
    }

    @Override
    public final boolean isPersistLastModified() {
        // Reads and unboxes the flag's current value on each call, with no caching here.
        return persistLastModifiedFlag.get().booleanValue();
    }

}
