/*
 * Static only: create passes the six collaborators unchanged, in order, to
 * AccountModule.provideAccountViewModel and returns the result. It throws a NullPointerException
 * from Dagger's Preconditions when that result is null.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through AccountModule.provideAccountViewModel; a null from the module fails here.
 */
public final class AccountViewModelFactory {
    public static UserAccountViewModel create(AccountModule module, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, ZendeskSupportManager zendeskSupportManager, AccountRepository accountManager, UserInfoRepository userInfoRepository, LoginViewModel loginViewModel) {
        return Preconditions.checkNotNullFromProvides(module.provideAccountViewModel(accountProvider, databaseUserManager, zendeskSupportManager, accountManager, userInfoRepository, loginViewModel));
    }
}
