package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido.IDOWatchfaceSettingsActivity;

/**
 * Sets the injected fields of IDOWatchfaceSettingsActivity; each call overwrites the field.
 */
public final class IDOWatchfaceSettingsActivityInjector {

    public static void injectIdoDeviceManager(IDOWatchfaceSettingsActivity instance, SdkManager sdkManager) {
        instance.geonauteSdkManager = sdkManager;
    }
}
