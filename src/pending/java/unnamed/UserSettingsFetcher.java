package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

/**
 * Chain step that ignores its Unit input and fetches user settings for the connected device. It is
 * the last fetch before the result is built.
 */
public final class UserSettingsFetcher extends Lambda<ReactiveSource<? extends UserSettings>> implements Function1<Unit, ReactiveSource<? extends UserSettings>> {
    public final SdkGenericDevice $genericDevice;
    public final DeviceSettingsLoader this$0;

    public UserSettingsFetcher(DeviceSettingsLoader deviceSettingsLoader, SdkGenericDevice sdkGenericDevice) {
        super(1);
        this.this$0 = deviceSettingsLoader;
        this.$genericDevice = sdkGenericDevice;
    }

    @Override
    public final ReactiveSource<? extends UserSettings> invoke(Unit it) {
        NullChecks.checkNotNullParameter(it, "it");
        SdkManager sdkManager = DeviceSettingsLoader.getSdkManager(this.this$0);
        SdkGenericDevice sdkGenericDevice = this.$genericDevice;
        NullChecks.checkNotNullExpressionValue(sdkGenericDevice, "$genericDevice");
        // The emitted value must be non-null, since the setter rejects null.
        return sdkManager.fetchUserSettings(sdkGenericDevice);
    }
}
