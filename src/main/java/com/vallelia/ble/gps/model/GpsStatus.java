/*
 * Holds the watch's GPS mode, run status and A-GPS flag as raw ints.
 */
package com.vallelia.ble.gps.model;

/**
 * GPS state of the watch: mode, run status, and whether its A-GPS data is valid (1).
 */
public class GpsStatus {
    public int mode;
    public int gps_run_status;
    public int agps_is_valid;
}
