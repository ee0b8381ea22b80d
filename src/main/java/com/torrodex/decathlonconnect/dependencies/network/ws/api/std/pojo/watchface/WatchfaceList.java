/*
 * Wraps the watchfaces list; getWatchfaces returns that same list instance, null if it was never
 * filled.
 */
package com.torrodex.decathlonconnect.dependencies.network.ws.api.std.pojo.watchface;

import java.util.List;

/**
 * The answer of the watch face service: the watch faces offered for a device.
 */
public class WatchfaceList {
    private List<WatchfaceInformation> watchfaces;

    public List<WatchfaceInformation> getWatchfaces() {
        return watchfaces;
    }
}
