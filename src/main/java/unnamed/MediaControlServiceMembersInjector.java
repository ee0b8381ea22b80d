/*
 * Fills the three injected fields of a MediaControlService. injectMembers pulls one value from
 * each provider and passes it to a static setter, which assigns it straight to the instance's
 * field. The static setters can also be called alone to set a single field without going through
 * the providers. Nothing is cached here: each injectMembers call asks every provider again.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MediaControlServiceMembersInjector implements MembersInjector<MediaControlService> {
    private final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;
    private final Provider<GeonauteSdkManager> geonauteSdkProvider;
    private final Provider<AccountProvider> preferencesAccountManagerProvider;

    public MediaControlServiceMembersInjector(
            Provider<DatabaseDeviceManager> databaseDeviceManagerProvider,
            Provider<GeonauteSdkManager> geonauteSdkProvider,
            Provider<AccountProvider> preferencesAccountManagerProvider) {
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
        this.geonauteSdkProvider = geonauteSdkProvider;
        this.preferencesAccountManagerProvider = preferencesAccountManagerProvider;
    }

    @Override
    public void injectMembers(MediaControlService instance) {
        // Each provider's get runs on every injection, so whether instances are shared between
        // services depends on how the providers are bound, not on this class.
        injectDatabaseDeviceManager(instance, databaseDeviceManagerProvider.get());
        injectGeonauteSdk(instance, geonauteSdkProvider.get());
        injectPreferencesAccountManager(instance, preferencesAccountManagerProvider.get());
    }

    /**
     * Writes the field directly, so the field must be visible from this package and is overwritten
     * without any null check.
     */
    public static void injectDatabaseDeviceManager(MediaControlService instance,
            DatabaseDeviceManager databaseDeviceManager) {
        instance.databaseDeviceManager = databaseDeviceManager;
    }

    public static void injectGeonauteSdk(MediaControlService instance, GeonauteSdkManager geonauteSdk) {
        instance.geonauteSdk = geonauteSdk;
    }

    public static void injectPreferencesAccountManager(MediaControlService instance,
            AccountProvider preferencesAccountManager) {
        instance.preferencesAccountManager = preferencesAccountManager;
    }
}
