/*
 * Dagger members injector that fills a SessionSettingsFragment's sessionSettings field from a
 * provider.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SessionSettingsFragmentInjector implements MembersInjector<SessionSettingsFragment> {
    private final Provider<SessionSettingsViewModel> sessionSettingsProvider;

    public SessionSettingsFragmentInjector(Provider<SessionSettingsViewModel> sessionSettingsProvider) {
        this.sessionSettingsProvider = sessionSettingsProvider;
    }

    @Override
    public void injectMembers(SessionSettingsFragment instance) {
        // Asks the provider on every call, so each injection gets whatever the provider returns at
        // that moment, a new object if it builds one each time.
        injectSessionSettings(instance, sessionSettingsProvider.get());
    }

    public static void injectSessionSettings(SessionSettingsFragment instance, SessionSettingsViewModel sessionSettingsViewModel) {
        instance.sessionSettings = sessionSettingsViewModel;
    }
}
