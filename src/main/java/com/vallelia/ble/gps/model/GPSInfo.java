/*
 * Empty class handed to the GPS info callback; it carries no fields.
 */
package com.vallelia.ble.gps.model;

public class GPSInfo {
}
