/*
 * Dagger factory pairing a FeatureModule with an SdkManager provider; each get resolves the
 * SdkManager, then lets the module build the DevicePictureUpdater.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link DevicePictureUpdater} built by {@link FeatureModule#createDeviceConnectionUseCase}; nothing is cached here.
 */
public final class DevicePictureUpdaterFactory implements Factory<DevicePictureUpdater> {
    public final FeatureModule module;
    public final Provider<SdkManager> sdkManagerProvider;

    public DevicePictureUpdaterFactory(FeatureModule module, Provider<SdkManager> sdkManagerProvider) {
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    /**
     * Equivalent to calling the constructor.
     */
    public static DevicePictureUpdaterFactory create(FeatureModule module, Provider<SdkManager> sdkManagerProvider) {
        return new DevicePictureUpdaterFactory(module, sdkManagerProvider);
    }

    /**
     * Static, so it works without a factory instance; a null from createDeviceConnectionUseCase is
     * turned into a NullPointerException.
     */
    public static DevicePictureUpdater provide(FeatureModule instance, SdkManager sdkManager) {
        return Preconditions.checkNotNullFromProvides(instance.createDeviceConnectionUseCase(sdkManager));
    }

    @Override
    public DevicePictureUpdater get() {
        // The provider is consulted on every call, so whether the SdkManager is shared depends on
        // that provider.
        return provide(module, sdkManagerProvider.get());
    }
}
