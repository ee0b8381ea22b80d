/*
 * Holds one public string, bleAddress, which is null until it is set.
 */
package com.vallelia.ble.protocol.model;

/**
 * Bluetooth address of the watch.
 */
public class MacAddressInfo {
    public String bleAddress;
}
