/*
 * An empty class with no fields or methods, so its instances carry nothing.
 */
package com.vallelia.ble.protocol.model;

public class NotificationPara {
}
