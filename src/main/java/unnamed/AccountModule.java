/*
 * The six arguments go unchanged, in the same order, to the UserAccountViewModel constructor;
 * AccountViewModelFactory calls this and rejects a null result.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class AccountModule {

    public UserAccountViewModel provideAccountViewModel(AccountProvider accountProvider, DatabaseUserManager databaseUserManager, ZendeskSupportManager zendeskSupportManager, AccountRepository accountManager, UserInfoRepository userInfoRepository, LoginViewModel loginViewModel) {
        return new UserAccountViewModel(accountProvider, databaseUserManager, zendeskSupportManager, accountManager, userInfoRepository, loginViewModel);
    }
}
