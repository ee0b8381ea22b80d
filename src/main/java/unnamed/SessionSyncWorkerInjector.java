package unnamed;

/**
 * Sets the injected fields of SessionSyncWorker; each call overwrites the field.
 */
public final class SessionSyncWorkerInjector {

    public static void injectDataMapper(SessionSyncWorker instance, DailyActivityLinkDataModifier dailyActivityLinkDataModifier) {
        instance.dataMapper = dailyActivityLinkDataModifier;
    }
}
