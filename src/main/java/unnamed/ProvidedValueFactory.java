/*
 * A Dagger factory that builds a DeviceConnectionChecker by passing an SdkManager, taken from a
 * provider, to a FeatureModule creation method.
 */
package unnamed;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedValueFactory implements Factory<DeviceConnectionChecker> {

  public final FeatureModule source;
  public final Provider<SdkManager> inputProvider;

  public ProvidedValueFactory(FeatureModule source, Provider<SdkManager> inputProvider) {
    this.source = source;
    this.inputProvider = inputProvider;
  }

  public static ProvidedValueFactory create(FeatureModule source, Provider<SdkManager> inputProvider) {
    return new ProvidedValueFactory(source, inputProvider);
  }

  public static DeviceConnectionChecker provide(FeatureModule instance, SdkManager sdk) {
    // Preconditions.checkNotNull makes a null from the module method fail at injection time
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.createGeonauteDeviceSync(sdk));
  }

  @Override
  public DeviceConnectionChecker get() {
    // Each get queries the provider and calls the module method again; nothing is cached here.
    return provide(source, inputProvider.get());
  }
}
