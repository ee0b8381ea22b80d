/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.vallelia.ble.protocol.model;

public class BtA2dpHfpStatus {
}
