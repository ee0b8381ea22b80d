package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

public final class RetrofitServiceFactory implements Factory<ServiceClient> {
  public final ClientModule module;
  public final Provider<String> baseUrlProvider;
  public final Provider<HttpClient> clientProvider;
  public final Provider<ClientOptions.Builder> builderProvider;
  public final Provider<Gson> gsonProvider;

  public RetrofitServiceFactory(ClientModule module,
                                Provider<String> baseUrlProvider,
                                Provider<HttpClient> clientProvider,
                                Provider<ClientOptions.Builder> builderProvider,
                                Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static RetrofitServiceFactory create(ClientModule module, Provider<String> baseUrlProvider, Provider<HttpClient> clientProvider, Provider<ClientOptions.Builder> builderProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitServiceFactory(module, baseUrlProvider, clientProvider, builderProvider, gsonProvider);
  }

  public static ServiceClient provideService(ClientModule module, String baseUrl, HttpClient client, ClientOptions.Builder builder,
                                   Gson gson) {
    return ClientPreconditions.checkNonNullProvides(module.provideService(baseUrl, client, builder, gson));
  }

  @Override
  public ServiceClient get() {
    return provideService(module, baseUrlProvider.get(), clientProvider.get(), builderProvider.get(), gsonProvider.get());
  }
}
