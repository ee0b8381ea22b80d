/*
 * Dependency-injection factory for CampaignCache. It keeps three providers and, on each get(),
 * pulls the current data store, Application and clock from them and passes them to newInstance.
 * create builds the factory from providers, while newInstance builds a cache directly from values
 * that are already resolved.
 */
package unnamed;

import android.app.Application;

public final class CampaignCacheFactory implements ProvisionFactory<CampaignCache> {
    public final DependencyProvider<CampaignDataStore> dataStoreProvider;
    public final DependencyProvider<Application> applicationProvider;
    public final DependencyProvider<Clock2> clockProvider;

    public CampaignCacheFactory(DependencyProvider<CampaignDataStore> dataStoreProvider,
                            DependencyProvider<Application> applicationProvider,
                            DependencyProvider<Clock2> clockProvider) {
        this.dataStoreProvider = dataStoreProvider;
        this.applicationProvider = applicationProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public CampaignCache get() {
        // Every call resolves the providers again and returns a new CampaignCache, so the factory
        // itself keeps no cache instance.
        return newInstance(
                dataStoreProvider.get(),
                applicationProvider.get(),
                clockProvider.get());
    }

    public static CampaignCacheFactory create(DependencyProvider<CampaignDataStore> dataStoreProvider,
                                   DependencyProvider<Application>
                                           applicationProvider,
                                   DependencyProvider<Clock2> clockProvider) {
        return new CampaignCacheFactory(dataStoreProvider, applicationProvider, clockProvider);
    }

    public static CampaignCache newInstance(CampaignDataStore dataStore,
                                            Application application,
                                            Clock2 clock) {
        return new CampaignCache(dataStore, application, clock);
    }
}
