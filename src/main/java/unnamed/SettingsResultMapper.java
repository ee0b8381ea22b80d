/*
 * Last step of the sync chain: logs the end of the settings read and turns the filled SyncState
 * into a DeviceWatchSettings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SettingsResultMapper extends Lambda<DeviceWatchSettings> implements Function1<Unit, DeviceWatchSettings> {
    public final DeviceSettingsLoader.SyncState $state;
    public final DeviceSettingsLoader this$0;

    public SettingsResultMapper(DeviceSettingsLoader.SyncState syncState, DeviceSettingsLoader deviceSettingsLoader) {
        super(1);
        this.$state = syncState;
        this.this$0 = deviceSettingsLoader;
    }

    @Override
    public final DeviceWatchSettings invoke(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DeviceSettingsLoader.SyncState syncState = this.$state;
        AppLogger.debug(this.this$0, "Retrieving settings done");
        // The product and user settings getters throw if those reads never stored a value, while
        // the flag and the alarm list pass through as null when their Optional was empty.
        return new DeviceWatchSettings(syncState.getProductSettings(), syncState.getUserSettings(), syncState.getBluetoothEnabled(), syncState.getWatchAlarms());
    }
}
