/*
 * Sets the activity's view model field from a provider; injectMembers fetches one instance per
 * call and hands it to the static setter, which can also be called directly.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MusicSettingsActivityInjector implements MembersInjector<MusicSettingsActivity> {
    private final Provider<MusicSettingsViewModel> musicSettingsViewModelProvider;

    public MusicSettingsActivityInjector(Provider<MusicSettingsViewModel> musicSettingsViewModelProvider) {
        this.musicSettingsViewModelProvider = musicSettingsViewModelProvider;
    }

    @Override
    public void injectMembers(MusicSettingsActivity instance) {
        // Each injection asks the provider again, so whether activities share a view model depends
        // on the provider's scope.
        injectMusicSettingsViewModel(instance, musicSettingsViewModelProvider.get());
    }

    public static void injectMusicSettingsViewModel(MusicSettingsActivity instance, MusicSettingsViewModel musicSettingsViewModel) {
        instance.musicViewModel = musicSettingsViewModel;
    }
}
