package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory3 implements Factory<LinkdataRepository> {
    public final ClientModule module;

    public final Provider<LinkDataStore> dataStore;

    public final Provider<AccountProvider> networkClient;

    public final Provider<LinkCache> cache;

    public final Provider<EventLogger> logger;

    public ClientFactory3(ClientModule module, Provider<LinkDataStore> dataStore, Provider<AccountProvider> networkClient, Provider<LinkCache> cache, Provider<EventLogger> logger) {
        this.module = module;
        this.dataStore = dataStore;
        this.networkClient = networkClient;
        this.cache = cache;
        this.logger = logger;
    }

    public static ClientFactory3 create(ClientModule module, Provider<LinkDataStore> dataStore, Provider<AccountProvider> networkClient, Provider<LinkCache> cache, Provider<EventLogger> logger) {
        return new ClientFactory3(module, dataStore, networkClient, cache, logger);
    }

    public static LinkdataRepository provideInstance(ClientModule module, LinkDataStore dataStore, AccountProvider networkClient, LinkCache cache, EventLogger logger) {
        return Preconditions.checkNotNull(module.provideRepository(dataStore, networkClient, cache, logger));
    }

    @Override
    public LinkdataRepository get() {
        return provideInstance(this.module, this.dataStore.get(), this.networkClient.get(), this.cache.get(), this.logger.get());
    }
}
