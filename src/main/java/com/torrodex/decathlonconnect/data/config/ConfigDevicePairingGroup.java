/*
 * Device categories for pairing configuration: watch, scale and bike computer.
 */
package com.torrodex.decathlonconnect.data.config;

public enum ConfigDevicePairingGroup {
    WATCH,
    SCALE,
    BIKE_COMPUTER
}
