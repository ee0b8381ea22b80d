/*
 * Each call builds a new AccountManager around the given LinkdataRepository.
 */
package unnamed;

/**
 * Provides the account data the login flow reads from the server.
 */
public final class DataModule {

    public AccountManager provideAccountManager(LinkdataRepository linkdataRepository) {
        return new AccountManager(linkdataRepository);
    }
}
