package unnamed;

/**
 * Sets the injected fields of ActivitySyncWorker; each call overwrites the field.
 */
public final class ActivitySyncWorkerInjector {

    public static void injectDataMapper(ActivitySyncWorker instance, DailyActivityLinkDataModifier dailyActivityLinkDataModifier) {
        instance.dataMapper = dailyActivityLinkDataModifier;
    }
}
