package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class BodyHistoryUseCase {
    public final LinkdataRepository linkdataRepository;
    public final DatabaseUserManager databaseUserManager;

    public BodyHistoryUseCase(LinkdataRepository linkdataRepository, DatabaseUserManager databaseUserManager) {
        this.linkdataRepository = linkdataRepository;
        this.databaseUserManager = databaseUserManager;
    }
}
