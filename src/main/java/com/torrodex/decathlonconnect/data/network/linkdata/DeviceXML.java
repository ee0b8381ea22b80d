/*
 * Mutable holder for a device's model, sn and firmwareId, filled through the constructor or the
 * setters. HeaderXML keeps one as its device and embeds this toString text in its own.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

public final class DeviceXML {
    private String firmwareId;
    private String model;
    private String sn;

    /**
     * The argument order is model, sn, firmwareId, which differs from the order the fields are
     * declared in.
     */
    public DeviceXML(String model, String sn, String firmwareId) {
        this.model = model;
        this.sn = sn;
        this.firmwareId = firmwareId;
    }

    @Override
    public String toString() {
        return "DeviceXML{model='" + this.model + "', sn='" + this.sn + "', firmwareId='" + this.firmwareId + "'}";
    }

    public final String getFirmwareId() {
        return this.firmwareId;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getSn() {
        return this.sn;
    }

    public final void setFirmwareId(String firmwareId) {
        this.firmwareId = firmwareId;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setSn(String sn) {
        this.sn = sn;
    }
}
