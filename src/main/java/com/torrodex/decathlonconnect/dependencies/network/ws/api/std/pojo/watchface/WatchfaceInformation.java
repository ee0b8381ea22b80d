package com.torrodex.decathlonconnect.dependencies.network.ws.api.std.pojo.watchface;

/**
 * One watch face the service offers for a device, as the service answers it.
 */
public class WatchfaceInformation {
}
