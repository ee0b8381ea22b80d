/*
 * Static entry point that holds no state: the module builds the view model, and
 * checkNotNullFromProvides returns it unchanged unless it is null.
 */
package unnamed;

import android.app.Application;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsViewModel;
import dagger.internal.Preconditions;

/**
 * Builds the object through MusicSettingsModule.provideMusicSettingsViewModel; a null from the module fails here.
 */
public final class MusicSettingsViewModelFactory {
    public static MusicSettingsViewModel create(MusicSettingsModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideMusicSettingsViewModel(application));
    }
}
