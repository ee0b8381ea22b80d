package unnamed;

public final class ClientFactory3 implements ClientSupplier<LinkdataRepository> {
    public final ClientModule module;

    public final DependencyProvider<LinkDataStore> dataStore;

    public final DependencyProvider<AccountProvider> networkClient;

    public final DependencyProvider<LinkCache> cache;

    public final DependencyProvider<EventLogger> logger;

    public ClientFactory3(ClientModule module, DependencyProvider<LinkDataStore> dataStore, DependencyProvider<AccountProvider> networkClient, DependencyProvider<LinkCache> cache, DependencyProvider<EventLogger> logger) {
        this.module = module;
        this.dataStore = dataStore;
        this.networkClient = networkClient;
        this.cache = cache;
        this.logger = logger;
    }

    public static ClientFactory3 create(ClientModule module, DependencyProvider<LinkDataStore> dataStore, DependencyProvider<AccountProvider> networkClient, DependencyProvider<LinkCache> cache, DependencyProvider<EventLogger> logger) {
        return new ClientFactory3(module, dataStore, networkClient, cache, logger);
    }

    public static LinkdataRepository provideInstance(ClientModule module, LinkDataStore dataStore, AccountProvider networkClient, LinkCache cache, EventLogger logger) {
        return ClientPreconditions.checkNotNull(module.provideRepository(dataStore, networkClient, cache, logger));
    }

    @Override
    public LinkdataRepository get() {
        return provideInstance(this.module, this.dataStore.get(), this.networkClient.get(), this.cache.get(), this.logger.get());
    }
}
