package com.vallelia.ble.watch.custom.model;

/**
 * An empty class with no fields or methods, so its instances hold no data.
 */
public class WatchPlateScreenInfo {
}
