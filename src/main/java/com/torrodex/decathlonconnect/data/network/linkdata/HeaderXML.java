/*
 * Mutable header of an activity record, reached through getHeader and setHeader on
 * IActivityLinkdata and filled entirely through setters after default construction. It holds the
 * date as a raw string, plus a duration, sport id, device, connector and manual flag. Only name
 * starts non-null, as an empty string. The other references stay null and the ints stay 0 until
 * they are set. toString nests the device's own text and prints null when no device is attached.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

public final class HeaderXML {
    private String connector;
    private String date;
    private DeviceXML device;
    private int duration;
    private String ldidTag;
    private boolean isManual;
    private String name = "";
    private int sportId;

    @Override
    public String toString() {
        return "HeaderXML{name='" + this.name + "', ldidTag='" + this.ldidTag + "', date='" + this.date + "', duration=" + this.duration + ", sportId=" + this.sportId + ", device=" + this.device + ", connector='" + this.connector + "', manual=" + this.isManual + "}";
    }

    public final String getConnector() {
        return this.connector;
    }

    public final String getDate() {
        return this.date;
    }

    public final DeviceXML getDevice() {
        return this.device;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final String getLdidTag() {
        return this.ldidTag;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSportId() {
        return this.sportId;
    }

    public final boolean isManual() {
        return this.isManual;
    }

    public final void setConnector(String connector) {
        this.connector = connector;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final void setDevice(DeviceXML deviceXML) {
        this.device = deviceXML;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setLdidTag(String ldidTag) {
        this.ldidTag = ldidTag;
    }

    public final void setManual(boolean isManual) {
        this.isManual = isManual;
    }

    /**
     * The setter accepts null, so name can still become null despite starting as an empty string.
     */
    public final void setName(String name) {
        this.name = name;
    }

    public final void setSportId(int sportId) {
        this.sportId = sportId;
    }
}
