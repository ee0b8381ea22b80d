/*
 * Dagger members injector that fills three fields of an AudioManagerService. injectMembers takes
 * one object from each provider, in the order the fields are declared, and writes each into the
 * instance through the matching static inject method. Those static methods also work alone,
 * setting a single field without asking any provider. Nothing is returned: the instance passed in
 * is changed in place.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.AudioManagerService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AudioManagerServiceInjector implements MembersInjector<AudioManagerService> {
    /**
     * Kept as providers, not objects, so each injectMembers call asks for the current ones.
     */
    private final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;
    private final Provider<GeonauteSdkManager> geonauteSdkProvider;
    private final Provider<AccountProvider> preferencesAccountManagerProvider;

    public AudioManagerServiceInjector(
            Provider<DatabaseDeviceManager> databaseDeviceManagerProvider,
            Provider<GeonauteSdkManager> geonauteSdkProvider,
            Provider<AccountProvider> preferencesAccountManagerProvider) {
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
        this.geonauteSdkProvider = geonauteSdkProvider;
        this.preferencesAccountManagerProvider = preferencesAccountManagerProvider;
    }

    @Override
    public void injectMembers(AudioManagerService instance) {
        // Each get runs here, at injection time; if a provider throws, the fields after it stay
        // unset.
        injectDatabaseDeviceManager(instance, databaseDeviceManagerProvider.get());
        injectGeonauteSdk(instance, geonauteSdkProvider.get());
        injectPreferencesAccountManager(instance, preferencesAccountManagerProvider.get());
    }

    public static void injectDatabaseDeviceManager(AudioManagerService instance, DatabaseDeviceManager databaseDeviceManager) {
        // Assigns the field directly, so AudioManagerService must keep these fields visible from
        // this package.
        instance.databaseDeviceManager = databaseDeviceManager;
    }

    public static void injectGeonauteSdk(AudioManagerService instance, GeonauteSdkManager geonauteSdk) {
        instance.geonauteSdk = geonauteSdk;
    }

    public static void injectPreferencesAccountManager(AudioManagerService instance, AccountProvider preferencesAccountManager) {
        instance.preferencesAccountManager = preferencesAccountManager;
    }
}
