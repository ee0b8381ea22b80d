package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsViewModel;

/**
 * Sets the injected fields of MusicSettingsActivity; each call overwrites the field.
 */
public final class MusicSettingsActivityInjector {

    public static void injectMusicSettingsViewModel(MusicSettingsActivity instance, MusicSettingsViewModel musicSettingsViewModel) {
        instance.musicViewModel = musicSettingsViewModel;
    }
}
