package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class AccountModule {

    public AccountViewModel provideAccountViewModel(AccountProvider accountProvider, DatabaseUserManager databaseUserManager, ZendeskSupportManager zendeskSupportManager, AccountManager accountManager, UserInfoRepository userInfoRepository, LoginViewModel loginViewModel) {
        return new AccountViewModel(accountProvider, databaseUserManager, zendeskSupportManager, accountManager, userInfoRepository, loginViewModel);
    }
}
