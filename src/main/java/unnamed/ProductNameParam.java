/*
 * Builds the analytics parameter "product_name", whose value is name() of the given device scan
 * family.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

import kotlin.jvm.internal.Intrinsics;

public final class ProductNameParam extends AnalyticsParam {
    public ProductNameParam(final ConfigDeviceScanFamily configDeviceFamily) {
        super("product_name", configDeviceFamily.name());
        Intrinsics.checkNotNullParameter(configDeviceFamily, "configDeviceFamily");
    }
}
