/*
 * Creates a new WeighingNavigator on every call from the three given dependencies, with no
 * caching.
 */
package unnamed;

public class PresenterFactory {

    public WeighingNavigator createPresenter(ActivityRepository activityRepository, DatabaseUserManager databaseUserManager, AccountProvider accountProvider) {
        return new WeighingNavigator(activityRepository, databaseUserManager, accountProvider);
    }
}
