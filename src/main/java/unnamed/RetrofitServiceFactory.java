/*
 * Dagger factory for the Retrofit instance. get pulls a base URL, an OkHttp client, a call adapter
 * factory and a Gson from their providers and hands them, with the module, to provideService. That
 * static method calls the module's provideService and passes the result through
 * ClientPreconditions.checkNonNullProvides, so it can also be used without a factory instance.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.google.gson.Gson;

public final class RetrofitServiceFactory implements Factory<Retrofit> {
  public final ClientModule module;
  public final Provider<String> baseUrlProvider;
  public final Provider<OkHttpClient> clientProvider;
  public final Provider<CallAdapter.Factory> builderProvider;
  public final Provider<Gson> gsonProvider;

  public RetrofitServiceFactory(ClientModule module,
                                Provider<String> baseUrlProvider,
                                Provider<OkHttpClient> clientProvider,
                                Provider<CallAdapter.Factory> builderProvider,
                                Provider<Gson> gsonProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static RetrofitServiceFactory create(ClientModule module, Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider, Provider<CallAdapter.Factory> builderProvider,
      Provider<Gson> gsonProvider) {
    return new RetrofitServiceFactory(module, baseUrlProvider, clientProvider, builderProvider, gsonProvider);
  }

  public static Retrofit provideService(ClientModule module, String baseUrl, OkHttpClient client, CallAdapter.Factory builder,
                                   Gson gson) {
    return ClientPreconditions.checkNonNullProvides(module.provideService(baseUrl, client, builder, gson));
  }

  @Override
  public Retrofit get() {
    // The providers are read again on every call, left to right as Java evaluates arguments, and
    // the module builds again each time; this class holds no Retrofit.
    return provideService(module, baseUrlProvider.get(), clientProvider.get(), builderProvider.get(), gsonProvider.get());
  }
}
