package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.AudioManagerService;

/**
 * Sets the injected fields of AudioManagerService; each call overwrites the field.
 */
public final class AudioManagerServiceInjector {

    public static void injectDatabaseDeviceManager(AudioManagerService instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.databaseDeviceManager = databaseDeviceManager;
    }

    public static void injectGeonauteSdk(AudioManagerService instance, GeonauteSdkManager geonauteSdk) {
        instance.geonauteSdk = geonauteSdk;
    }

    public static void injectPreferencesAccountManager(AudioManagerService instance, AccountProvider preferencesAccountManager) {
        instance.preferencesAccountManager = preferencesAccountManager;
    }
}
