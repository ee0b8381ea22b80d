package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Builds the MonitoringLogController on top of the shared file store from ServiceLocator3.
 */
public final class ConfigStoreFactory extends Lambda implements Action3 {
    public static final ConfigStoreFactory INSTANCE = new ConfigStoreFactory();

    public ConfigStoreFactory() {
        super(0);
    }

    @Override
    public final MonitoringLogController create() {
        return new MonitoringLogController(ServiceLocator3.INSTANCE.getFileStore());
    }
}
