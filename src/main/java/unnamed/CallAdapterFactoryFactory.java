/*
 * Dagger-style factory that hands out ClientModule's Retrofit call adapter factory, taken from its
 * getOptions method. get delegates to the static provideClient, so each call asks the module again
 * and nothing is kept between calls.
 */
package unnamed;

import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

import dagger.internal.Factory;

public final class CallAdapterFactoryFactory implements Factory<CallAdapter.Factory> {
  public final ClientModule module;

  public CallAdapterFactoryFactory(ClientModule module) {
    this.module = module;
  }

  public static CallAdapterFactoryFactory create(ClientModule module) {
    return new CallAdapterFactoryFactory(module);
  }

  /**
   * Passes whatever getOptions returns through Preconditions.checkNotNullFromProvides before handing it
   * out.
   */
  public static CallAdapter.Factory provideClient(ClientModule module) {
    return Preconditions.checkNotNullFromProvides(module.getOptions());
  }

  @Override
  public CallAdapter.Factory get() {
    return provideClient(module);
  }
}
