package unnamed;

import android.app.Application;

import org.koin.java.KoinJavaComponent;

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

    /**
     * The login SDK's own view model (a single of its Koin module, which SdkHub starts), so the
     * app and the SDK's token interceptor share one login state.
     */
    public LoginViewModel provideLoginViewModel(Application application) {
        return KoinJavaComponent.get(LoginViewModel.class);
    }

    public GeoService provideTracker(Application application) {
        return new GeoService(application);
    }
}
