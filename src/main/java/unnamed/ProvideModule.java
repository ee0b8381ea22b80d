/*
 * Module whose one method builds a new DeviceLinkingManager on each call; the module keeps no
 * state.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the device linking manager that starts the music and device linking service.
 */
public final class ProvideModule {

    public DeviceLinkingManager provideDeviceLinkingManager(Context context, DatabaseDeviceManager databaseDeviceManager,
                                                            AccountProvider preferencesAccountManager) {
        // The AccountProvider, named preferencesAccountManager here, goes in as the third
        // constructor argument.
        return new DeviceLinkingManager(context, databaseDeviceManager, preferencesAccountManager);
    }
}
