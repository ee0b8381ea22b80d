/*
 * The view receives title and message as resource ids, not text, and must itself supply the
 * tracking screen name and the device family and model the error concerns.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;

/**
 * The generic error screen as its presenter sees it: it shows the error's title and message and
 * tells which device and tracking name the error belongs to.
 */
public interface GenericErrorView {

    void setTitle(int titleResId);

    void setMessage(int messageResId);

    void close();

    void onSecondaryAction();

    String trackingScreenName();

    ConfigDeviceScanFamily configDeviceScanFamily();

    ConfigDeviceModel configDeviceModel();
}
