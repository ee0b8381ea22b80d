/*
 * An empty class with no fields or methods, so its instances carry no values.
 */
package com.vallelia.ble.protocol.model;

public class V3MessageNotice {
}
