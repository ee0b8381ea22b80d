package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class AccountViewModel {
    public final AccountProvider accountProvider;
    public final DatabaseUserManager databaseUserManager;
    public final ZendeskSupportManager zendeskSupportManager;
    public final AccountProvider accountProvider2;
    public final UserInfoRepository userInfoRepository;
    public final LoginViewModel loginViewModel;

    public AccountViewModel(AccountProvider accountProvider, DatabaseUserManager databaseUserManager, ZendeskSupportManager zendeskSupportManager, AccountProvider accountProvider2, UserInfoRepository userInfoRepository, LoginViewModel loginViewModel) {
        this.accountProvider = accountProvider;
        this.databaseUserManager = databaseUserManager;
        this.zendeskSupportManager = zendeskSupportManager;
        this.accountProvider2 = accountProvider2;
        this.userInfoRepository = userInfoRepository;
        this.loginViewModel = loginViewModel;
    }
}
