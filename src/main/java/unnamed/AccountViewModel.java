package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class AccountViewModel {
    public final AccountProvider accountProvider;
    public final DatabaseUserManager databaseUserManager;
    public final ZendeskSupportManager zendeskSupportManager;
    public final AccountManager accountManager;
    public final UserInfoRepository userInfoRepository;
    public final LoginViewModel loginViewModel;

    public AccountViewModel(AccountProvider accountProvider, DatabaseUserManager databaseUserManager, ZendeskSupportManager zendeskSupportManager, AccountManager accountManager, UserInfoRepository userInfoRepository, LoginViewModel loginViewModel) {
        this.accountProvider = accountProvider;
        this.databaseUserManager = databaseUserManager;
        this.zendeskSupportManager = zendeskSupportManager;
        this.accountManager = accountManager;
        this.userInfoRepository = userInfoRepository;
        this.loginViewModel = loginViewModel;
    }
}
