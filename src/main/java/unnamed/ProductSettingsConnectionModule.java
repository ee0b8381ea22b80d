/*
 * Module with a single provider method and no fields, so each result depends only on the arguments
 * passed in.
 */
package unnamed;

import android.app.Application;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionViewModel;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class ProductSettingsConnectionModule {

    /**
     * The eight arguments go unchanged and in the same order to the
     * ProductSettingsConnectionViewModel constructor, so any change to that constructor's
     * parameters must be mirrored here.
     */
    public ProductSettingsConnectionViewModel provideProductSettingsConnectionViewModel(Application application, NotificationScheduler notificationScheduler, DatabaseDeviceManager databaseDeviceManager, FirebaseAnalyticsManager firebaseAnalyticsManager, AccountProvider accountProvider, PreferencesAppManager preferencesAppManager, DeviceSettingsLoader deviceSettingsLoader, FavoriteDeviceChecker favoriteDeviceChecker) {
        return new ProductSettingsConnectionViewModel(application, notificationScheduler, databaseDeviceManager, firebaseAnalyticsManager, accountProvider, preferencesAppManager, deviceSettingsLoader, favoriteDeviceChecker);
    }
}
