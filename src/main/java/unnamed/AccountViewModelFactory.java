package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through AccountModule.provideAccountViewModel; a null from the module fails here.
 */
public final class AccountViewModelFactory {
    public static AccountViewModel create(AccountModule module, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, ZendeskSupportManager zendeskSupportManager, AccountManager accountManager, UserInfoRepository userInfoRepository, LoginViewModel loginViewModel) {
        return Preconditions.checkNotNullFromProvides(module.provideAccountViewModel(accountProvider, databaseUserManager, zendeskSupportManager, accountManager, userInfoRepository, loginViewModel));
    }
}
