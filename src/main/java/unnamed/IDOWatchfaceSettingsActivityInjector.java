package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido.IDOWatchfaceSettingsActivity;

/**
 * Sets the injected fields of IDOWatchfaceSettingsActivity; each call overwrites the field.
 */
public final class IDOWatchfaceSettingsActivityInjector {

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
