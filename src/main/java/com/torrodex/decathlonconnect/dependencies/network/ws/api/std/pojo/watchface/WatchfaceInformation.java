/*
 * A read-only holder of three strings: nothing in the class assigns them, so each getter returns
 * null unless the field was filled from outside, as a field-based JSON mapper does.
 */
package com.torrodex.decathlonconnect.dependencies.network.ws.api.std.pojo.watchface;

/**
 * One watch face the service offers for a device, as the service answers it: its id, the name of
 * its file (installed on the watch under that name) and the address its archive is downloaded from.
 */
public class WatchfaceInformation {
    private String id;
    private String name;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
