/*
 * Stores the Optional<Boolean> read by BluetoothStateFetcher into the shared SyncState as its
 * bluetoothEnabled value, then yields Unit so the sync chain can go on.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Optional;

public final class BluetoothStateSetter extends Lambda implements Function1 {
    public final DeviceSettingsLoader.SyncState $state;

    public BluetoothStateSetter(DeviceSettingsLoader.SyncState syncState) {
        super(1);
        this.$state = syncState;
    }

    public final void store(Optional<Boolean> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // An empty Optional leaves bluetoothEnabled as it was, which stays null in a fresh
        // SyncState.
        if (it.isPresent()) {
            this.$state.setBluetoothEnabled(it.get());
        }
    }

    @Override
    public Object invoke(Object o) {
        store((Optional) o);
        return Unit.INSTANCE;
    }
}
