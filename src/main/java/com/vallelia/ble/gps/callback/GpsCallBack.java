/*
 * Wraps the listener for GPS replies from the watch: GPS info, GPS status and hot-start
 * parameters, each a callback that does nothing by default.
 */
package com.vallelia.ble.gps.callback;

import com.vallelia.ble.gps.model.GPSInfo;
import com.vallelia.ble.gps.model.GpsHotStartParam;
import com.vallelia.ble.gps.model.GpsStatus;

/**
 * GPS information read from the watch.
 */
public final class GpsCallBack {
    public interface IGetGpsInfoCallBack {
        default void onGetGpsInfo(GPSInfo info) {
        }

        default void onGetGpsStatus(GpsStatus status) {
        }

        default void onGetHotStartGpsPara(GpsHotStartParam param) {
        }
    }
}
