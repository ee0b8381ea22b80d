package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

public final class ProductNameParam extends ConfigParam {
    public ProductNameParam(final ConfigDeviceScanFamily configDeviceFamily) {
        // Sends the family's name under the key product_name.
        super("product_name", FamilyNames.nameOf(configDeviceFamily));
        Checks.checkParamNotNull(configDeviceFamily, "configDeviceFamily");
    }
}
