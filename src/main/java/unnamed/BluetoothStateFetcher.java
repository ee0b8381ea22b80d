/*
 * Builds the step of the device sync chain that reads an Optional<Boolean> from the device. The
 * SDK manager of the captured loader is reached through DeviceSettingsLoader.getSdkManager and
 * asked isWeatherEnabled for the captured device. The Unit input only has to be non-null.
 * DeviceSettingsLoader.syncDevice passes the returned source to flatMap and hands its value to
 * BluetoothStateSetter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dec.geo.sdk.sdklayer.SdkGenericDevice;

import io.reactivex.SingleSource;

import java.util.Optional;

public final class BluetoothStateFetcher extends Lambda<SingleSource<? extends Optional<Boolean>>> implements Function1<Unit, SingleSource<? extends Optional<Boolean>>> {
    public final SdkGenericDevice $genericDevice;
    public final DeviceSettingsLoader loader;

    public BluetoothStateFetcher(DeviceSettingsLoader deviceSettingsLoader, SdkGenericDevice sdkGenericDevice) {
        super(1);
        this.loader = deviceSettingsLoader;
        this.$genericDevice = sdkGenericDevice;
    }

    @Override
    public final SingleSource<? extends Optional<Boolean>> invoke(Unit it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SdkManager sdkManager = DeviceSettingsLoader.getSdkManager(this.loader);
        SdkGenericDevice sdkGenericDevice = this.$genericDevice;
        Intrinsics.checkNotNullExpressionValue(sdkGenericDevice, "$genericDevice");
        return sdkManager.isWeatherEnabled(sdkGenericDevice);
    }
}
