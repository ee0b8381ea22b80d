package com.vallelia.ble.gps.model;

/**
 * GPS settings sent to the watch (command 155), sent as JSON.
 */
public class ConfigGPS {
}
