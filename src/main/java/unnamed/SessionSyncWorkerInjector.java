/*
 * Members injector that sets SessionSyncWorker.dataMapper: injectMembers gets a value from the
 * provider and hands it to the static setter, which other code can also call directly with a value
 * it already has.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionSyncWorkerInjector implements MembersInjector<SessionSyncWorker> {
    private final Provider<DailyActivityLinkDataModifier> dataMapperProvider;

    public SessionSyncWorkerInjector(Provider<DailyActivityLinkDataModifier> dataMapperProvider) {
        this.dataMapperProvider = dataMapperProvider;
    }

    @Override
    public void injectMembers(SessionSyncWorker instance) {
        injectDataMapper(instance, dataMapperProvider.get());
    }

    public static void injectDataMapper(SessionSyncWorker instance, DailyActivityLinkDataModifier dailyActivityLinkDataModifier) {
        instance.dataMapper = dailyActivityLinkDataModifier;
    }
}
