/*
 * Empty class handed to the hot-start callback; it has no fields.
 */
package com.vallelia.ble.gps.model;

public class GpsHotStartParam {
}
