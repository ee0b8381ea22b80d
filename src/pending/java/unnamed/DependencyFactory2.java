package unnamed;

import android.app.Application;

/**
 * Each call creates a new instance; this class keeps none.
 */
public class DependencyFactory2 {
    public AccountProvider provideCache(Application application) {
        return new AccountProvider(application);
    }

    public PreferencesAppManager provideSyncer(Application application, DatabaseUserManager databaseUserManager, AccountProvider accountProvider) {
        return new PreferencesAppManager(application, databaseUserManager, accountProvider);
    }

    public LoginViewModel provideLoginViewModel(Application application) {
        return new LoginViewModel(application);
    }

    public GeoService provideTracker(Application application) {
        return new GeoService(application);
    }
}
