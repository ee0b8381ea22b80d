/*
 * Builds a ConnectionViewModel by handing twelve dependencies, in a fixed order, to a
 * ConnectionModule and passing the module's result through
 * ClientPreconditions.checkNonNullProvides before returning it.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionViewModel;

/**
 * Holds no fields, so provideConnectionViewModel is static and needs no instance. Every call asks
 * the module for a fresh view model; nothing here caches one. The argument order must match
 * createConnectionViewModel's parameter order exactly, because several parameters could be swapped
 * by position without any visible sign at the call.
 */
public final class ConnectionViewModelFactory implements ClientSupplier<ConnectionViewModel> {

    /**
     * All dependencies are passed straight through to the module in the same order. Adding a
     * parameter means changing createConnectionViewModel too.
     */
    public static ConnectionViewModel provideConnectionViewModel(ConnectionModule factory,
                                                                  LoginViewModel loginViewModel,
                                                                  FirebaseAnalyticsManager firebaseAnalyticsManager,
                                                                  LinkdataRepository linkdataRepository,
                                                                  AccountProvider accountProvider,
                                                                  DatabaseUserManager databaseUserManager,
                                                                  DatabaseDeviceManager databaseDeviceManager,
                                                                  PreferencesAppManager preferencesAppManager,
                                                                  UserAccountSyncUseCase userAccountSyncUseCase,
                                                                  UserInfoRepository userInfoRepository,
                                                                  AccountManager accountManager,
                                                                  AccountRequestsManager accountRequestsManager,
                                                                  MeasureSaveRepository measureSaveRepository) {
        // The module's result passes through ClientPreconditions.checkNonNullProvides before being returned.
        return ClientPreconditions.checkNonNullProvides(factory.createConnectionViewModel(loginViewModel, firebaseAnalyticsManager, linkdataRepository, accountProvider, databaseUserManager, databaseDeviceManager, preferencesAppManager, userAccountSyncUseCase, userInfoRepository, accountManager, accountRequestsManager, measureSaveRepository));
    }
}
