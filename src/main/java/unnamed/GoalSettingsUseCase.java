package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class GoalSettingsUseCase {
    public final AccountProvider accountProvider;
    public final PreferencesAppManager preferencesAppManager;
    public final DatabaseUserManager databaseUserManager;
    public final LinkdataRepository linkdataRepository;

    public GoalSettingsUseCase(AccountProvider accountProvider, PreferencesAppManager preferencesAppManager, DatabaseUserManager databaseUserManager, LinkdataRepository linkdataRepository) {
        this.accountProvider = accountProvider;
        this.preferencesAppManager = preferencesAppManager;
        this.databaseUserManager = databaseUserManager;
        this.linkdataRepository = linkdataRepository;
    }
}
