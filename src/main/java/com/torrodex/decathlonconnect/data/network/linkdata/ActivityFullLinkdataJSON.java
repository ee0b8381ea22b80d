/*
 * Holds a fully loaded activity as read from the network, adding a map string to the fields of its
 * parent class. toImport turns it into an ActivityImportLinkdataJSON that is ready to be sent for
 * import. The status is fixed to FULL and is transient, so Gson leaves it out of the JSON.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityFullLinkdataJSON extends ActivityLinkdataJSON {
    private final transient IActivityLinkdata.Status status = IActivityLinkdata.Status.FULL;

    @SerializedName("map")
    @Expose
    private String map;

    public final IActivityLinkdata toImport(List<UserDevice> userDevices) {
        ActivityImportLinkdataJSON activity = new ActivityImportLinkdataJSON();
        activity.setId(getId());
        activity.setName(getName());
        activity.setUser(getUser());
        activity.setSport(getSport());
        activity.setUserDevice(getUserDevice());
        activity.setStartDateString(getStartDateString());
        activity.setDuration(getDuration());
        activity.setLatitude(getLatitude());
        activity.setLongitude(getLongitude());
        activity.setElevation(getElevation());
        // The copy is flagged manual regardless of the source activity.
        activity.setManual(true);
        UserDevice userDevice = getUserDevice(userDevices);
        // The device is rebuilt from the matched user device's model, serial and firmware; with no
        // match it stays null.
        activity.setDevice(userDevice != null ? new DeviceXML(userDevice.getModel(), userDevice.getSerial(), userDevice.getFirmware()) : null);

        activity.setDataSummary(getDataSummary());
        activity.setDatastream(getDatastream());
        activity.setTrack(getTrack());

        return activity;
    }

    public final String getMap() {
        return this.map;
    }

    @Override
    public IActivityLinkdata.Status getStatus() {
        return this.status;
    }

    public final void setMap(String map) {
        this.map = map;
    }
}
