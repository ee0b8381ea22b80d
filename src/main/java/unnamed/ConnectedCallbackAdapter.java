/*
 * Map step that runs the onConnected callback once the SDK has connected to the device, then
 * passes the same device on unchanged, so the settings reads that follow in
 * DeviceSettingsLoader.syncDevice still receive it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dec.geo.sdk.sdklayer.SdkGenericDevice;

public final class ConnectedCallbackAdapter extends Lambda<SdkGenericDevice> implements Function1<SdkGenericDevice, SdkGenericDevice> {
    public final Function0<Unit> $onConnectedCallback;

    public ConnectedCallbackAdapter(Function0<Unit> callback) {
        super(1);
        this.$onConnectedCallback = callback;
    }

    @Override
    public final SdkGenericDevice invoke(SdkGenericDevice it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.$onConnectedCallback.invoke();
        return it;
    }
}
