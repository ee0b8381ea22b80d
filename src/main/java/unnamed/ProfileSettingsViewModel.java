/*
 * Holds one AccountProvider, fixed at construction; it does not extend the androidx ViewModel.
 */
package unnamed;

public class ProfileSettingsViewModel {
    public final AccountProvider accountProvider;

    public ProfileSettingsViewModel(AccountProvider accountProvider) {
        this.accountProvider = accountProvider;
    }
}
