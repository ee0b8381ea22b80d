package unnamed;

import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;
import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionViewModel;

/**
 * Injects the connection screen's own fields.
 */
public final class ConnectionActivity_MembersInjector {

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
