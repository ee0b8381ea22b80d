/*
 * Builds the step of DeviceSettingsLoader.syncDevice that reads the product settings of the
 * captured device. It goes through the loader's SDK manager, reached by
 * DeviceSettingsLoader.getSdkManager, and runs after the Optional<Boolean> read has been stored.
 * Its Unit input must be non-null and is otherwise unused, and ProductSettingsSetter stores what
 * the returned source emits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

public final class ProductSettingsFetcher extends Lambda<SingleSource<? extends ProductSettings>> implements Function1<Unit, SingleSource<? extends ProductSettings>> {
    public final SdkGenericDevice genericDevice;
    public final DeviceSettingsLoader loader;

    public ProductSettingsFetcher(DeviceSettingsLoader deviceSettingsLoader, SdkGenericDevice sdkGenericDevice) {
        super(1);
        this.loader = deviceSettingsLoader;
        this.genericDevice = sdkGenericDevice;
    }

    @Override
    public final SingleSource<? extends ProductSettings> invoke(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SdkManager sdkManager = DeviceSettingsLoader.getSdkManager(this.loader);
        SdkGenericDevice sdkGenericDevice = this.genericDevice;
        Intrinsics.checkNotNullExpressionValue(sdkGenericDevice, "$genericDevice");
        return sdkManager.getProductSettings(sdkGenericDevice);
    }
}
