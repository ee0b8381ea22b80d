package unnamed;

import java.util.Optional;

/**
 * Stores the fetched Bluetooth state and emits Unit to continue the chain.
 */
public final class BluetoothStateSetter extends FunctionBase implements UnaryFunction {
    public final DeviceSettingsLoader.SyncState $state;

    public BluetoothStateSetter(DeviceSettingsLoader.SyncState syncState) {
        super(1);
        this.$state = syncState;
    }

    public final void store(Optional<Boolean> it) {
        NullChecks.checkNotNullParameter(it, "it");
        // When absent, bluetoothEnabled keeps its earlier value, null on a fresh state.
        if (it.isPresent()) {
            this.$state.setBluetoothEnabled(it.get());
        }
    }

    @Override
    public Object invoke(Object o) {
        store((Optional) o);
        return UnitResult.INSTANCE;
    }
}
