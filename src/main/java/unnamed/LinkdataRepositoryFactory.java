/*
 * Supplies the LinkdataRepository by calling ClientModule.provideRepository with four dependencies
 * taken from providers. The field dataStore provides the LinkdataService, networkClient the
 * AccountProvider, cache the OkHttpClient and logger the DataMapper. get resolves all four on each
 * call. provideInstance turns a null repository into a NullPointerException through
 * Preconditions.checkNotNull.
 */
package unnamed;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkdataRepositoryFactory implements Factory<LinkdataRepository> {
    public final ClientModule module;

    public final Provider<LinkdataService> dataStore;

    public final Provider<AccountProvider> networkClient;

    public final Provider<OkHttpClient> cache;

    public final Provider<DataMapper> logger;

    public LinkdataRepositoryFactory(ClientModule module, Provider<LinkdataService> dataStore, Provider<AccountProvider> networkClient, Provider<OkHttpClient> cache, Provider<DataMapper> logger) {
        this.module = module;
        this.dataStore = dataStore;
        this.networkClient = networkClient;
        this.cache = cache;
        this.logger = logger;
    }

    public static LinkdataRepositoryFactory create(ClientModule module, Provider<LinkdataService> dataStore, Provider<AccountProvider> networkClient, Provider<OkHttpClient> cache, Provider<DataMapper> logger) {
        return new LinkdataRepositoryFactory(module, dataStore, networkClient, cache, logger);
    }

    public static LinkdataRepository provideInstance(ClientModule module, LinkdataService dataStore, AccountProvider networkClient, OkHttpClient cache, DataMapper logger) {
        return Preconditions.checkNotNull(module.provideRepository(dataStore, networkClient, cache, logger));
    }

    @Override
    public LinkdataRepository get() {
        // The argument order must match provideRepository's parameters: service, account provider,
        // HTTP client, mapper.
        return provideInstance(this.module, this.dataStore.get(), this.networkClient.get(), this.cache.get(), this.logger.get());
    }
}
