/*
 * Fills four fields of an IDOWatchfaceSettingsActivity from four providers: the SDK manager, the
 * watchface downloader, the device picture updater and a Client. injectMembers takes one object
 * from each provider per call and passes it to a static method that only assigns it, so a second
 * call replaces all four. The static methods also set one field on their own.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido.IDOWatchfaceSettingsActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class IDOWatchfaceSettingsActivityInjector implements MembersInjector<IDOWatchfaceSettingsActivity> {
    private final Provider<SdkManager> idoDeviceManagerProvider;
    private final Provider<WatchfaceDownloader> selectWatchfaceUseCaseProvider;
    private final Provider<DevicePictureUpdater> uploadWallpaperUseCaseProvider;
    /**
     * The Client this gives is what the activity keeps as fetchWatchfaceInfoDetailUseCase.
     */
    private final Provider<Client> fetchWatchfaceInfoDetailUseCaseProvider;

    public IDOWatchfaceSettingsActivityInjector(
            Provider<SdkManager> idoDeviceManagerProvider,
            Provider<WatchfaceDownloader> selectWatchfaceUseCaseProvider,
            Provider<DevicePictureUpdater> uploadWallpaperUseCaseProvider,
            Provider<Client> fetchWatchfaceInfoDetailUseCaseProvider) {
        this.idoDeviceManagerProvider = idoDeviceManagerProvider;
        this.selectWatchfaceUseCaseProvider = selectWatchfaceUseCaseProvider;
        this.uploadWallpaperUseCaseProvider = uploadWallpaperUseCaseProvider;
        this.fetchWatchfaceInfoDetailUseCaseProvider = fetchWatchfaceInfoDetailUseCaseProvider;
    }

    @Override
    public void injectMembers(IDOWatchfaceSettingsActivity instance) {
        // Each provider is asked once per call, in this order; a throwing provider leaves the
        // later fields unset.
        injectIdoDeviceManager(instance, idoDeviceManagerProvider.get());
        injectSelectWatchfaceUseCase(instance, selectWatchfaceUseCaseProvider.get());
        injectUploadWallpaperUseCase(instance, uploadWallpaperUseCaseProvider.get());
        injectFetchWatchfaceInfoDetailUseCase(instance, fetchWatchfaceInfoDetailUseCaseProvider.get());
    }

    /**
     * Stores into geonauteSdkManager; the other three fields share their method's name.
     */
    public static void injectIdoDeviceManager(IDOWatchfaceSettingsActivity instance, SdkManager sdkManager) {
        instance.geonauteSdkManager = sdkManager;
    }

    public static void injectSelectWatchfaceUseCase(IDOWatchfaceSettingsActivity instance, WatchfaceDownloader selectWatchfaceUseCase) {
        instance.selectWatchfaceUseCase = selectWatchfaceUseCase;
    }

    public static void injectUploadWallpaperUseCase(IDOWatchfaceSettingsActivity instance, DevicePictureUpdater uploadWallpaperUseCase) {
        instance.uploadWallpaperUseCase = uploadWallpaperUseCase;
    }

    public static void injectFetchWatchfaceInfoDetailUseCase(IDOWatchfaceSettingsActivity instance, Client fetchWatchfaceInfoDetailUseCase) {
        instance.fetchWatchfaceInfoDetailUseCase = fetchWatchfaceInfoDetailUseCase;
    }
}
