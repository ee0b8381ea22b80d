package unnamed;

import com.google.gson.Gson;

public final class RetrofitServiceFactory implements ClientSupplier<ServiceClient> {
  public final ClientModule module;
  public final DependencyProvider<String> baseUrlProvider;
  public final DependencyProvider<HttpClient> clientProvider;
  public final DependencyProvider<ClientOptions.Builder> builderProvider;
  public final DependencyProvider<Gson> gsonProvider;

  public RetrofitServiceFactory(ClientModule module,
                                DependencyProvider<String> baseUrlProvider,
                                DependencyProvider<HttpClient> clientProvider,
                                DependencyProvider<ClientOptions.Builder> builderProvider,
                                DependencyProvider<Gson> gsonProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static RetrofitServiceFactory create(ClientModule module, DependencyProvider<String> baseUrlProvider, DependencyProvider<HttpClient> clientProvider, DependencyProvider<ClientOptions.Builder> builderProvider,
      DependencyProvider<Gson> gsonProvider) {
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
