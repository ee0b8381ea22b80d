package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class ProfileSettingsViewModel {
    public final AccountProvider accountProvider;

    public ProfileSettingsViewModel(AccountProvider accountProvider) {
        this.accountProvider = accountProvider;
    }
}
