package unnamed;

import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;

/**
 * Stores product settings, which the result mapper requires, then emits Unit.
 */
public final class ProductSettingsSetter extends FunctionBase implements UnaryFunction {
    public final DeviceSettingsLoader.SyncState $state;

    public ProductSettingsSetter(DeviceSettingsLoader.SyncState syncState) {
        super(1);
        this.$state = syncState;
    }

    /**
     * A null value throws here and fails the whole sync.
     */
    public final void store(ProductSettings it) {
        NullChecks.checkNotNullParameter(it, "it");
        this.$state.setProductSettings(it);
    }

    @Override
    public Object invoke(Object o) {
        store((ProductSettings) o);
        return UnitResult.INSTANCE;
    }
}
