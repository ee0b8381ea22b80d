package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class BodyHistoryViewModel {
    public final LinkdataRepository linkdataRepository;
    public final AccountProvider accountProvider;
    public final DatabaseUserManager databaseUserManager;
    public final BodyHistoryUseCase bodyHistoryUseCase;

    public BodyHistoryViewModel(LinkdataRepository linkdataRepository, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, BodyHistoryUseCase bodyHistoryUseCase) {
        this.linkdataRepository = linkdataRepository;
        this.accountProvider = accountProvider;
        this.databaseUserManager = databaseUserManager;
        this.bodyHistoryUseCase = bodyHistoryUseCase;
    }
}
