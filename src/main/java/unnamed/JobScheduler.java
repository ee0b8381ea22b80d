/*
 * Holds, as public final fields, the three collaborators the account-preferences sync is built
 * from: the account provider, the app preferences manager and the device manager. The class has no
 * methods, so these fields are the only way to reach them.
 */
package unnamed;

/**
 * The core graph's account-preferences sync (built by FeatureModule.createAccountPreferencesSync):
 * the account, the app preferences and the user's devices it syncs. Callers only receive it from
 * the graph.
 */
public final class JobScheduler {
    public final AccountProvider preferencesAccountManager;
    public final PreferencesAppManager preferencesAppManager;
    public final DatabaseDeviceManager databaseDeviceManager;

    public JobScheduler(AccountProvider preferencesAccountManager, PreferencesAppManager preferencesAppManager,
                        DatabaseDeviceManager databaseDeviceManager) {
        this.preferencesAccountManager = preferencesAccountManager;
        this.preferencesAppManager = preferencesAppManager;
        this.databaseDeviceManager = databaseDeviceManager;
    }
}
