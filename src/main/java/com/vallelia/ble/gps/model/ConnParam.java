package com.vallelia.ble.gps.model;

/**
 * BLE connection parameters sent to the watch (command 157), sent as JSON. Its fields are the watch's protocol, which the first commit doesn't hold.
 */
public class ConnParam {
}
