/*
 * Static helper that calls the module's provider method with the same eight dependencies and
 * passes the result through Dagger's Preconditions before returning it.
 */
package unnamed;

import android.app.Application;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionViewModel;
import dagger.internal.Preconditions;

/**
 * Builds the object through ProductSettingsConnectionModule.provideProductSettingsConnectionViewModel; a null from the module fails here.
 */
public final class ProductSettingsConnectionViewModelFactory {
    /**
     * The module instance is an explicit argument, so the caller decides which module object
     * builds the view model; every other argument is forwarded unchanged and in the module
     * method's order.
     */
    public static ProductSettingsConnectionViewModel create(ProductSettingsConnectionModule module, Application application, NotificationScheduler notificationScheduler, DatabaseDeviceManager databaseDeviceManager, FirebaseAnalyticsManager firebaseAnalyticsManager, AccountProvider accountProvider, PreferencesAppManager preferencesAppManager, DeviceSettingsLoader deviceSettingsLoader, FavoriteDeviceChecker favoriteDeviceChecker) {
        return Preconditions.checkNotNullFromProvides(module.provideProductSettingsConnectionViewModel(application, notificationScheduler, databaseDeviceManager, firebaseAnalyticsManager, accountProvider, preferencesAppManager, deviceSettingsLoader, favoriteDeviceChecker));
    }
}
