/*
 * Keeps no state; its one method wraps the AccountProvider it is given in a new
 * ProfileSettingsViewModel.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class ProfileSettingsModule {

    public ProfileSettingsViewModel provideProfileSettingsViewModel(AccountProvider accountProvider) {
        return new ProfileSettingsViewModel(accountProvider);
    }
}
