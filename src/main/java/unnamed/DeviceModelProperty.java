/*
 * Builds the same key and value as DeviceModelAnalyticsParam, through the AnalyticsParam
 * constructor, from the model's name().
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

/**
 * The device model an analytics event is about, sent under the key device_model.
 */
public final class DeviceModelProperty extends AnalyticsParam {
    public DeviceModelProperty(ConfigDeviceModel model) {
        super("device_model", model.name());
    }
}
