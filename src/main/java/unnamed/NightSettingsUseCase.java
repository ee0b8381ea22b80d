/*
 * Holds the linkdata repository, account provider and user database manager given at construction;
 * the shown code stores them and defines no operations on them.
 */
package unnamed;

public class NightSettingsUseCase {
    public final LinkdataRepository linkdataRepository;
    public final AccountProvider accountProvider;
    public final DatabaseUserManager databaseUserManager;

    public NightSettingsUseCase(LinkdataRepository linkdataRepository, AccountProvider accountProvider, DatabaseUserManager databaseUserManager) {
        this.linkdataRepository = linkdataRepository;
        this.accountProvider = accountProvider;
        this.databaseUserManager = databaseUserManager;
    }
}
