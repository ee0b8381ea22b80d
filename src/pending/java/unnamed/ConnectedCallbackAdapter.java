package unnamed;

import dec.geo.sdk.sdklayer.SdkGenericDevice;

/**
 * Runs the connected callback as a side effect, then passes the device through unchanged.
 */
public final class ConnectedCallbackAdapter extends FunctionBase<SdkGenericDevice> implements UnaryFunction<SdkGenericDevice, SdkGenericDevice> {
    public final ZeroArgFunction<UnitResult> $onConnectedCallback;

    public ConnectedCallbackAdapter(ZeroArgFunction<UnitResult> callback) {
        super(1);
        this.$onConnectedCallback = callback;
    }

    @Override
    public final SdkGenericDevice invoke(SdkGenericDevice it) {
        NullChecks.checkNotNullParameter(it, "it");
        // Called once per emitted device, before any settings are fetched.
        this.$onConnectedCallback.run();
        return it;
    }
}
