package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link ActivityLinkDataRepository} built by {@link ComponentFactory2#createDeviceLinkHandler}; nothing is cached here.
 */
public final class ActivityLinkDataRepositoryFactory implements Factory<ActivityLinkDataRepository> {
    public final ComponentFactory2 module;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;
    public final Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider;

    public ActivityLinkDataRepositoryFactory(ComponentFactory2 module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider) {
        this.module = module;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
        this.databaseActivitiesManagerProvider = databaseActivitiesManagerProvider;
    }

    public static ActivityLinkDataRepositoryFactory create(ComponentFactory2 module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider) {
        return new ActivityLinkDataRepositoryFactory(module, linkdataRepositoryProvider, databaseActivitiesManagerProvider);
    }

    public static ActivityLinkDataRepository provide(ComponentFactory2 instance, LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager) {
        return Preconditions.checkNotNullFromProvides(instance.createDeviceLinkHandler(linkdataRepository, databaseActivitiesManager));
    }

    @Override
    public ActivityLinkDataRepository get() {
        return provide(module, linkdataRepositoryProvider.get(), databaseActivitiesManagerProvider.get());
    }
}
