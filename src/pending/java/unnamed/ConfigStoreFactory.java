package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Builds the MonitoringLogController on top of the shared file store from SessionReplayServiceLocator.
 */
public final class ConfigStoreFactory extends Lambda implements Function0 {
    public static final ConfigStoreFactory INSTANCE = new ConfigStoreFactory();

    public ConfigStoreFactory() {
        super(0);
    }

    @Override
    public final MonitoringLogController invoke() {
        return new MonitoringLogController(SessionReplayServiceLocator.INSTANCE.getFileStore());
    }
}
