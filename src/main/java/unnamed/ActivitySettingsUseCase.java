package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class ActivitySettingsUseCase {
    public final LinkdataRepository linkdataRepository;
    public final AccountProvider accountProvider;
    public final DatabaseUserManager databaseUserManager;

    public ActivitySettingsUseCase(LinkdataRepository linkdataRepository, AccountProvider accountProvider, DatabaseUserManager databaseUserManager) {
        this.linkdataRepository = linkdataRepository;
        this.accountProvider = accountProvider;
        this.databaseUserManager = databaseUserManager;
    }
}
