/*
 * First setter of the sync chain: stores the alarm list from an Optional into the shared SyncState
 * and returns Unit for the flag read that follows.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dec.geo.sdk.businesslayer.data.WatchAlarm;

import java.util.List;
import java.util.Optional;

public final class WatchAlarmsSetter extends Lambda implements Function1 {
    public final DeviceSettingsLoader.SyncState $state;

    public WatchAlarmsSetter(DeviceSettingsLoader.SyncState syncState) {
        super(1);
        this.$state = syncState;
    }

    public final void store(Optional<List<WatchAlarm>> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // An empty Optional stores nothing, leaving watchAlarms null in the result.
        if (it.isPresent()) {
            this.$state.setWatchAlarms(it.get());
        }
    }

    @Override
    public Object invoke(Object o) {
        store((Optional) o);
        return Unit.INSTANCE;
    }
}
