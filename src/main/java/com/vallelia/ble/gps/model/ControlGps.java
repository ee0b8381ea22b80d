package com.vallelia.ble.gps.model;

/**
 * GPS control data sent to the watch (command 156), sent as JSON.
 */
public class ControlGps {
}
