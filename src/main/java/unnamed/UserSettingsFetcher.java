/*
 * Builds the fourth read of DeviceSettingsLoader.syncDevice, which runs after the product settings
 * are stored. It asks the SDK manager of the captured loader, reached by
 * DeviceSettingsLoader.getSdkManager, for the user settings of the captured device. The Unit it
 * gets must be non-null but carries nothing. UserSettingsSetter stores what the returned source
 * emits before SettingsResultMapper builds the result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

public final class UserSettingsFetcher extends Lambda<SingleSource<? extends UserSettings>> implements Function1<Unit, SingleSource<? extends UserSettings>> {
    public final SdkGenericDevice $genericDevice;
    public final DeviceSettingsLoader this$0;

    public UserSettingsFetcher(DeviceSettingsLoader deviceSettingsLoader, SdkGenericDevice sdkGenericDevice) {
        super(1);
        this.this$0 = deviceSettingsLoader;
        this.$genericDevice = sdkGenericDevice;
    }

    @Override
    public final SingleSource<? extends UserSettings> invoke(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SdkManager sdkManager = DeviceSettingsLoader.getSdkManager(this.this$0);
        SdkGenericDevice sdkGenericDevice = this.$genericDevice;
        Intrinsics.checkNotNullExpressionValue(sdkGenericDevice, "$genericDevice");
        return sdkManager.getUserSettings(sdkGenericDevice);
    }
}
