/*
 * Writes the product settings emitted in the sync chain into the shared SyncState and returns Unit
 * for the next fetcher; a null value fails the check here, and SyncState would also reject it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;

public final class ProductSettingsSetter extends Lambda implements Function1 {
    public final DeviceSettingsLoader.SyncState state;

    public ProductSettingsSetter(DeviceSettingsLoader.SyncState syncState) {
        super(1);
        this.state = syncState;
    }

    public final void store(ProductSettings it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.state.setProductSettings(it);
    }

    @Override
    public Object invoke(Object o) {
        store((ProductSettings) o);
        return Unit.INSTANCE;
    }
}
