package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link WatchfaceDownloader} built by {@link ComponentFactory2#createDeviceInfoProvider}; nothing is cached here.
 */
public final class WatchfaceDownloaderFactory implements Factory<WatchfaceDownloader> {
    public final ComponentFactory2 module;
    public final Provider<SdkManager> sdkManagerProvider;

    public WatchfaceDownloaderFactory(ComponentFactory2 module, Provider<SdkManager> sdkManagerProvider) {
        this.module = module;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static WatchfaceDownloaderFactory create(ComponentFactory2 module, Provider<SdkManager> sdkManagerProvider) {
        return new WatchfaceDownloaderFactory(module, sdkManagerProvider);
    }

    public static WatchfaceDownloader provide(ComponentFactory2 instance, SdkManager sdkManager) {
        return Preconditions.checkNotNullFromProvides(instance.createDeviceInfoProvider(sdkManager));
    }

    @Override
    public WatchfaceDownloader get() {
        return provide(module, sdkManagerProvider.get());
    }
}
