/*
 * Static helper that passes the AccountProvider to the given module's provider method and returns
 * the result after Dagger's non-null check.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through ProfileSettingsModule.provideProfileSettingsViewModel; a null from the module fails here.
 */
public final class ProfileSettingsViewModelFactory {
    public static ProfileSettingsViewModel create(ProfileSettingsModule module, AccountProvider accountProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideProfileSettingsViewModel(accountProvider));
    }
}
