package unnamed;

import com.torrodex.decathlonconnect.screens.settings.stridelength.SettingsStrideLengthActivity;

/**
 * Sets the injected fields of SettingsStrideLengthActivity; each call overwrites the field.
 */
public final class SettingsStrideLengthActivityInjector {

    public static void injectSettingsStrideLengthViewModel(SettingsStrideLengthActivity instance, StrideLengthViewModel strideLengthViewModel) {
        instance.viewModel = strideLengthViewModel;
    }
}
