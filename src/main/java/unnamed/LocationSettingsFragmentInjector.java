package unnamed;

/**
 * Sets the injected fields of LocationSettingsFragment; each call overwrites the field.
 */
public final class LocationSettingsFragmentInjector {

    public static void injectLocationSettingsViewModel(LocationSettingsFragment instance, LocationSettingsViewModel locationSettingsViewModel) {
        instance.locationSettingsViewModel = locationSettingsViewModel;
    }
}
