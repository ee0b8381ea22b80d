package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

public final class MediaControlServiceMembersInjector {
    /**
     * Each method writes one field directly, with no null check, so the fields must be visible
     * from this package.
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
