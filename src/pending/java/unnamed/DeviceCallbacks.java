/*
 * Callback interface that extends BaseCallbacks with setters for a device's config, level, mode,
 * status and timestamp, plus a reset.
 */
package unnamed;

import java.util.Date;

public interface DeviceCallbacks extends BaseCallbacks {
    void reset();

    void setConfig(DeviceConfig config);

    void setLevel(int i);

    void setMode(int i);

    void setStatus(int i);

    void setTimestamp(Date date);
}
