/*
 * An empty class that declares no members, so its instances hold nothing.
 */
package com.vallelia.ble.protocol.model;

public class FirmwareAndBt3Version {
}
