/*
 * Dagger factory that builds an ActivityLinkDataRepository. It pulls a LinkdataRepository and a
 * DatabaseActivitiesManager from their providers and passes both to the feature module's builder
 * method. get() only resolves the providers and delegates to the static provide(), which can also
 * be called directly with dependencies already in hand.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link ActivityLinkDataRepository} built by {@link FeatureModule#createDeviceLinkHandler}; nothing is cached here.
 */
public final class ActivityLinkDataRepositoryFactory implements Factory<ActivityLinkDataRepository> {
    public final FeatureModule module;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;
    public final Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider;

    /**
     * The constructor only stores the module and the providers; no dependency is resolved until
     * get() runs.
     */
    public ActivityLinkDataRepositoryFactory(FeatureModule module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider) {
        this.module = module;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
        this.databaseActivitiesManagerProvider = databaseActivitiesManagerProvider;
    }

    public static ActivityLinkDataRepositoryFactory create(FeatureModule module, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider) {
        return new ActivityLinkDataRepositoryFactory(module, linkdataRepositoryProvider, databaseActivitiesManagerProvider);
    }

    public static ActivityLinkDataRepository provide(FeatureModule instance, LinkdataRepository linkdataRepository, DatabaseActivitiesManager databaseActivitiesManager) {
        // checkNotNullFromProvides throws if the module method returns null, so a null repository
        // is never handed out.
        return Preconditions.checkNotNullFromProvides(instance.createDeviceLinkHandler(linkdataRepository, databaseActivitiesManager));
    }

    @Override
    public ActivityLinkDataRepository get() {
        // Both providers are resolved again on every call, so whether instances are shared depends
        // on how those providers are scoped.
        return provide(module, linkdataRepositoryProvider.get(), databaseActivitiesManagerProvider.get());
    }
}
