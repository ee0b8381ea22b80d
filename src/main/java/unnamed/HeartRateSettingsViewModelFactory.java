/*
 * Static entry that obtains the heart rate settings view model from a HeartRateSettingsModule for
 * the dependency graph.
 */
package unnamed;

import android.app.Application;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate.HeartRateSettingsViewModel;
import dagger.internal.Preconditions;

/**
 * Builds the object through HeartRateSettingsModule.provideHeartRateSettingsViewModel; a null from the module fails here.
 */
public final class HeartRateSettingsViewModelFactory {
    public static HeartRateSettingsViewModel create(HeartRateSettingsModule module, Application application) {
        // checkNotNullFromProvides returns its argument unchanged when it is not null, so the
        // module's instance is passed through as is.
        return Preconditions.checkNotNullFromProvides(module.provideHeartRateSettingsViewModel(application));
    }
}
