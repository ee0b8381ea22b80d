/*
 * Writes the user settings emitted in the sync chain into the shared SyncState and returns Unit so
 * SettingsResultMapper can follow; a null value fails the check here and in SyncState.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;

public final class UserSettingsSetter extends Lambda implements Function1 {
    public final DeviceSettingsLoader.SyncState $state;

    public UserSettingsSetter(DeviceSettingsLoader.SyncState syncState) {
        super(1);
        this.$state = syncState;
    }

    public final void store(UserSettings it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.$state.setUserSettings(it);
    }

    @Override
    public Object invoke(Object o) {
        store((UserSettings) o);
        return Unit.INSTANCE;
    }
}
