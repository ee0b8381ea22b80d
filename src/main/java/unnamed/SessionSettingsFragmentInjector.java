package unnamed;

/**
 * Sets the injected fields of SessionSettingsFragment; each call overwrites the field.
 */
public final class SessionSettingsFragmentInjector {

    public static void injectSessionSettings(SessionSettingsFragment instance, SessionSettingsViewModel sessionSettingsViewModel) {
        instance.sessionSettings = sessionSettingsViewModel;
    }
}
