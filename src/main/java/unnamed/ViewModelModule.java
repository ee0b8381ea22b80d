/*
 * Builds view models from dependencies that are already resolved. The instance method constructs
 * the add-weight view model itself, while the static method delegates to the given settings
 * module.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Preconditions;
import com.torrodex.decathlonconnect.screens.weight.AddWeightViewModel;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class ViewModelModule {

    public AddWeightViewModel provideAddWeightViewModel(Application application, PreferencesAppManager preferencesAppManager, SaveWeightUseCase saveWeightUseCase) {
        return new AddWeightViewModel(application, preferencesAppManager, saveWeightUseCase);
    }

    public static UserSettingsViewModel provideUserSettingsViewModelFactory(HomeSettingsModule module, Application application, PreferencesAppManager preferencesAppManager, AccountProvider preferencesAccountManager, DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRequestManager, DatabaseUserManager databaseUserManager) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never get a null view model.
        return Preconditions.checkNotNullFromProvides(module.provideUserSettingsViewModel(application, preferencesAppManager, preferencesAccountManager, databaseDeviceManager, linkdataRequestManager, databaseUserManager));
    }
}
