package com.vallelia.ble.gps.model;

/**
 * GPS settings sent to the watch (command 155), sent as JSON. Its fields are the watch's protocol, which the first commit doesn't hold.
 */
public class ConfigGPS {
}
