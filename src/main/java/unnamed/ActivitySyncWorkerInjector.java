/*
 * Fills a worker's dataMapper field from a Dagger provider. injectMembers asks the provider for a
 * value on every call and hands it to the static setter, which other generated code can also call
 * directly.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivitySyncWorkerInjector implements MembersInjector<ActivitySyncWorker> {
    private final Provider<DailyActivityLinkDataModifier> dataMapperProvider;

    public ActivitySyncWorkerInjector(Provider<DailyActivityLinkDataModifier> dataMapperProvider) {
        this.dataMapperProvider = dataMapperProvider;
    }

    @Override
    public void injectMembers(ActivitySyncWorker instance) {
        injectDataMapper(instance, dataMapperProvider.get());
    }

    public static void injectDataMapper(ActivitySyncWorker instance, DailyActivityLinkDataModifier dailyActivityLinkDataModifier) {
        instance.dataMapper = dailyActivityLinkDataModifier;
    }
}
