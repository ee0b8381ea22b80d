package com.vallelia.ble.gps.model;

/**
 * BLE connection parameters sent to the watch (command 157), sent as JSON.
 */
public class ConnParam {
}
