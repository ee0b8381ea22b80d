/*
 * Walks every ConfigDeviceModel, requiring a scan family and the same title resource as that
 * family. It then pins two models to families whose names differ from their own.
 */
package com.torrodex.decathlonconnect.data.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/**
 * A model's tutorial title and pairing scan instructions come from the pairing family that scans
 * for its device type: every model has one.
 */
public class ConfigDeviceModelScanFamilyTest {

    @Test
    public void everyModelIsScannedByAFamily() {
        for (ConfigDeviceModel model : ConfigDeviceModel.values()) {
            // The model name is the failure message, so a model without a family is named in the
            // report.
            assertNotNull(model.name(), model.getScanFamily());
            assertEquals(model.getScanFamily().getTitleResId(), model.getTitleResId());
        }
        assertEquals(ConfigDeviceScanFamily.KIPRUN550, ConfigDeviceModel.ONMOVE900.getScanFamily());
        assertEquals(ConfigDeviceScanFamily.BC900, ConfigDeviceModel.BC900LEV.getScanFamily());
    }
}
