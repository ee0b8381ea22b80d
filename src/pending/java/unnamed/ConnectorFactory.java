/*
 * Builds a Connector by passing its four collaborators, in the same order, to a new
 * BodyDataPresenter, so each call returns a fresh instance that shares those collaborators.
 */
package unnamed;

public class ConnectorFactory {
    public Connector create(LinkdataRepository linkdataRequestsManager, AccountProvider preferencesAccountManager, DatabaseUserManager databaseUserManager, ConnectorConfig bodyDataPresenterInput) {
        return new BodyDataPresenter(linkdataRequestsManager, preferencesAccountManager, databaseUserManager, bodyDataPresenterInput);
    }
}
