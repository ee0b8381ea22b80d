package unnamed;

import com.torrodex.decathlonconnect.platform.AudioManagerService;

/**
 * Sets the injected fields of AudioManagerService; each call overwrites the field.
 */
public final class AudioManagerServiceInjector {

    public static void injectDatabaseDeviceManager(AudioManagerService instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.databaseDeviceManager = databaseDeviceManager;
    }
}
