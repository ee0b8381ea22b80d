/*
 * An empty class that declares no members, so its instances carry nothing.
 */
package com.vallelia.ble.protocol.model;

public class SPO2Param {
}
