package com.vallelia.ble.gps.model;

/**
 * GPS control data sent to the watch (command 156), sent as JSON. Its fields are the watch's protocol, which the first commit doesn't hold.
 */
public class ControlGps {
}
