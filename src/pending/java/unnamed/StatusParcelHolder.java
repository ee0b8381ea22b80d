/*
 * Keeps one shared StatusParcel behind a lazily created singleton. config starts null until the
 * first setConfig, and a null argument later resets it to DEFAULT_CONFIG. The synchronized setter
 * makes the compare-and-replace of a new parcel a single step.
 */
package unnamed;

public final class StatusParcelHolder {

    /**
     * Shared by every reset, so all resets leave the same object in config.
     */
    public static final StatusParcel DEFAULT_CONFIG = new StatusParcel(0, false, false, 0, 0);
    public static StatusParcelHolder instance;
    public StatusParcel config;

    /**
     * Creates the instance on first use; the lock keeps two threads from each creating one.
     */
    public static synchronized StatusParcelHolder getInstance() {
        if (instance == null) {
            instance = new StatusParcelHolder();
        }
        return instance;
    }

    public StatusParcel getConfig() {
        return config;
    }

    /**
     * Passing null resets to DEFAULT_CONFIG; otherwise a config applies only if its status code is
     * strictly higher.
     */
    public final synchronized void setConfig(StatusParcel config) {
        if (config == null) {
            this.config = DEFAULT_CONFIG;
            return;
        }
        StatusParcel existingConfig = this.config;
        // An equal or lower status code is ignored, so status never moves backwards.
        if (existingConfig != null && existingConfig.getStatusCode() >= config.getStatusCode()) {
            return;
        }
        this.config = config;
    }
}
