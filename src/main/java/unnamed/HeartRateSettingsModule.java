/*
 * Builds the heart rate settings view model straight from the Application it is given;
 * HeartRateSettingsViewModelFactory calls this and checks the result for null.
 */
package unnamed;

import android.app.Application;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate.HeartRateSettingsViewModel;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class HeartRateSettingsModule {

    public HeartRateSettingsViewModel provideHeartRateSettingsViewModel(Application application) {
        return new HeartRateSettingsViewModel(application);
    }
}
