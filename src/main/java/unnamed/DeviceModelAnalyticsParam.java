/*
 * Passes the key and the model's name() to the AnalyticsParam constructor; a null model throws
 * when name() is called.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

/**
 * Sends the device model's name under the key device_model.
 */
public final class DeviceModelAnalyticsParam extends AnalyticsParam {
    public DeviceModelAnalyticsParam(ConfigDeviceModel deviceModel) {
        super("device_model", deviceModel.name());
    }
}
