/*
 * Dagger members injector for the stride length screen. Each injectMembers call takes a
 * StrideLengthViewModel from the provider and writes it into the activity's viewModel field
 * through the static setter. That setter can also be called directly with an existing view model.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.settings.stridelength.SettingsStrideLengthActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsStrideLengthActivityInjector implements MembersInjector<SettingsStrideLengthActivity> {
    private final Provider<StrideLengthViewModel> settingsStrideLengthViewModelProvider;

    public SettingsStrideLengthActivityInjector(Provider<StrideLengthViewModel> settingsStrideLengthViewModelProvider) {
        this.settingsStrideLengthViewModelProvider = settingsStrideLengthViewModelProvider;
    }

    @Override
    public void injectMembers(SettingsStrideLengthActivity instance) {
        injectSettingsStrideLengthViewModel(instance, settingsStrideLengthViewModelProvider.get());
    }

    public static void injectSettingsStrideLengthViewModel(SettingsStrideLengthActivity instance, StrideLengthViewModel strideLengthViewModel) {
        instance.viewModel = strideLengthViewModel;
    }
}
