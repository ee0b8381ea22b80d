/*
 * Holds the settings types a device model offers; the field is final and keeps the array exactly
 * as it was passed, without copying it.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ProductSettingsType;

import java.io.Serializable;

/**
 * What a paired device's model supports: the settings its model offers.
 */
public class DeviceFeatures implements Serializable {

    public final ProductSettingsType[] settingsTypes;

    public DeviceFeatures(ProductSettingsType[] settingsTypes) {
        this.settingsTypes = settingsTypes;
    }
}
