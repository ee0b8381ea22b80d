/*
 * Serves as a Dagger factory. get resolves an SdkManager on every call and hands it to the
 * module's createDeviceInfoProvider, returning what that builds. The static provide method does
 * the same work for callers that already hold both objects.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link WatchfaceDownloader} built by {@link FeatureModule#createDeviceInfoProvider}; nothing is cached here.
 */
public final class WatchfaceDownloaderFactory implements Factory<WatchfaceDownloader> {
    public final FeatureModule module;
    public final Provider<SdkManager> sdkManagerProvider;

    public WatchfaceDownloaderFactory(FeatureModule module, Provider<SdkManager> sdkManagerProvider) {
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static WatchfaceDownloaderFactory create(FeatureModule module, Provider<SdkManager> sdkManagerProvider) {
        return new WatchfaceDownloaderFactory(module, sdkManagerProvider);
    }

    public static WatchfaceDownloader provide(FeatureModule instance, SdkManager sdkManager) {
        // checkNotNullFromProvides throws if the module method returns null, so this factory never
        // hands out a null.
        return Preconditions.checkNotNullFromProvides(instance.createDeviceInfoProvider(sdkManager));
    }

    @Override
    public WatchfaceDownloader get() {
        // The provider is asked each time, so the lifetime of the SdkManager is set by that
        // provider's scope.
        return provide(module, sdkManagerProvider.get());
    }
}
