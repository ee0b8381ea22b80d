/*
 * Builds the music settings view model from the application; the factory class wraps this method
 * and rejects a null result.
 */
package unnamed;

import android.app.Application;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsViewModel;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class MusicSettingsModule {

    public MusicSettingsViewModel provideMusicSettingsViewModel(Application application) {
        return new MusicSettingsViewModel(application);
    }
}
