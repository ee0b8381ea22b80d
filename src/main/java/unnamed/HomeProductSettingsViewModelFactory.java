/*
 * Builds the product-settings view model from ten collaborators: it null-checks each one, then
 * passes them straight to the view model constructor and returns the new instance. No state is
 * kept between calls, so every call yields a separate view model, and the caller must supply every
 * dependency itself.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.HomeProductSettingsViewModel;

public final class HomeProductSettingsViewModelFactory {


    /**
     * Some parameter names do not match their types. For example, bluetoothStateCentralizer is a
     * NotificationScheduler. Position decides
     * which constructor slot each argument fills.
     */
    public final HomeProductSettingsViewModel create(
            Application application,
            SynchronizationFlowManager syncflowManager,
            FirmwareUpgradeManager firmwareUpgradeManager,
            NotificationScheduler bluetoothStateCentralizer,
            ZendeskSupportManager zendeskManager,
            FavoriteDeviceChecker isFavoriteDeviceUseCase,
            ChangeFavoriteDeviceUseCase changeFavoriteDeviceUseCase,
            DatabaseDeviceManager databaseDeviceManager,
            AccountProvider preferencesAccountManager,
            PreferencesAppManager preferencesAppManager
    ) {
        // The checks run in parameter order before anything is constructed, so the first null
        // argument stops the call with its own parameter name in the error and no view model is
        // created.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(syncflowManager, "syncflowManager");
        Intrinsics.checkNotNullParameter(firmwareUpgradeManager, "firmwareUpgradeManager");
        Intrinsics.checkNotNullParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
        Intrinsics.checkNotNullParameter(zendeskManager, "zendeskManager");
        Intrinsics.checkNotNullParameter(isFavoriteDeviceUseCase, "isFavoriteDeviceUseCase");
        Intrinsics.checkNotNullParameter(changeFavoriteDeviceUseCase, "changeFavoriteDeviceUseCase");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        // Arguments go through unchanged and in the same order as the parameter list.
        return new HomeProductSettingsViewModel(
                application,
                syncflowManager,
                firmwareUpgradeManager,
                bluetoothStateCentralizer,
                zendeskManager,
                isFavoriteDeviceUseCase,
                changeFavoriteDeviceUseCase,
                databaseDeviceManager,
                preferencesAccountManager,
                preferencesAppManager
        );
    }

}
