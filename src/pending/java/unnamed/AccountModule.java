package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class AccountModule {

    public AccountViewModel provideAccountViewModel(AccountProvider accountProvider, DatabaseUserManager databaseUserManager, ZendeskSupportManager zendeskSupportManager, AccountProvider accountProvider2, UserInfoRepository userInfoRepository, LoginViewModel loginViewModel) {
        return new AccountViewModel(accountProvider, databaseUserManager, zendeskSupportManager, accountProvider2, userInfoRepository, loginViewModel);
    }
}
