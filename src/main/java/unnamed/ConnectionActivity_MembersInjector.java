/*
 * Fills ConnectionActivity's injected fields. The constructor keeps three providers, and
 * injectMembers takes one instance from each and assigns it directly to viewModel,
 * databaseDeviceManager and preferencesAccountManager. The static inject methods make the same
 * single assignments for callers that already hold the instances.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;
import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectionActivity_MembersInjector implements MembersInjector<ConnectionActivity> {
    private final Provider<ConnectionViewModel> viewModelProvider;
    /**
     * The field names don't follow the types: authServiceProvider yields DatabaseDeviceManager and
     * storeServiceProvider yields AccountProvider.
     */
    private final Provider<DatabaseDeviceManager> authServiceProvider;
    private final Provider<AccountProvider> storeServiceProvider;

    public ConnectionActivity_MembersInjector(
            Provider<ConnectionViewModel> viewModelProvider,
            Provider<DatabaseDeviceManager> authServiceProvider,
            Provider<AccountProvider> storeServiceProvider) {
        this.viewModelProvider = viewModelProvider;
        this.authServiceProvider = authServiceProvider;
        this.storeServiceProvider = storeServiceProvider;
    }

    @Override
    public void injectMembers(ConnectionActivity instance) {
        // get is called once per provider for each injection, so whether the activity receives a
        // shared or a new object depends on that provider's scope.
        injectViewModel(instance, viewModelProvider.get());
        injectAuthService(instance, authServiceProvider.get());
        injectStoreService(instance, storeServiceProvider.get());
    }

    public static void injectViewModel(ConnectionActivity instance, ConnectionViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectAuthService(ConnectionActivity instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.databaseDeviceManager = databaseDeviceManager;
    }

    public static void injectStoreService(ConnectionActivity instance, AccountProvider preferencesAccountManager) {
        instance.preferencesAccountManager = preferencesAccountManager;
    }
}
