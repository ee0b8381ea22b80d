/*
 * Models one activity as JSON for an import request and converts it to and from the HeaderXML,
 * ValueXML, MeasureXML and LocationXML types. Scalar fields hold resource paths such as
 * "/v2/users/…" and "/v2/sports/…", and getUserId and getSportId take the trailing segment from
 * them. The three lists and the device are written through nested Gson type adapters, which turn
 * lists into objects keyed by elapsed time or value id. Identity rests only on
 * timeActivityPrimaryKey, which also serves as the database id, and the status is fixed to
 * PENDING.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.model.Sports;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AppLogger;
import unnamed.DateFormatUtils;
import com.google.gson.annotations.Expose;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.annotations.SerializedName;
import kotlin.text.StringsKt;

public final class ActivityImportLinkdataJSON implements IActivityLinkdata {

    /**
     * Local primary key; it drives equals, hashCode and getDatabaseId, and stays 0 until it is
     * set.
     */
    @SerializedName("timeActivityPrimaryKey")
    @Expose
    private long timeActivityPrimaryKey;
    @SerializedName("activityId")
    @Expose
    private String id = "";
    @SerializedName("name")
    @Expose
    private String name = "";
    @SerializedName("startdate")
    @Expose
    private String startDateString = "";
    @SerializedName("duration")
    @Expose
    private int duration;
    @SerializedName("user")
    @Expose
    private String user = "";
    @SerializedName("sport")
    @Expose
    private String sport = "";
    /**
     * Serialized connector path; connectorType below is the bare id that getHeader writes into
     * headers.
     */
    @SerializedName("connector")
    @Expose
    private final String connector = "/v2/connectors/802";

    private final String connectorType = "802";

    @SerializedName("userDevice")
    @Expose
    private String userDevice;

    @SerializedName("device")
    @JsonAdapter(DeviceTypeAdapter.class)
    @Expose
    private DeviceXML device;

    /**
     * The list fields are final and their setters refill them in place, so the getters always hand
     * out the same live instances.
     */
    @SerializedName("datastream")
    @JsonAdapter(DatastreamTypeAdapter.class)
    @Expose
    private final List<MeasureXML> _datastream = new ArrayList<>();

    @SerializedName("dataSummaries")
    @JsonAdapter(DataSummariesTypeAdapter.class)
    @Expose
    private final List<ValueXML> _dataSummary = new ArrayList<>();

    @SerializedName("locations")
    @JsonAdapter(LocationsTypeAdapter.class)
    @Expose
    private final List<LocationXML> _locations = new ArrayList<>();

    @SerializedName("latitude")
    @Expose
    private float latitude;

    @SerializedName("longitude")
    @Expose
    private float longitude;

    @SerializedName("elevation")
    @Expose
    private float elevation;

    @SerializedName("manual")
    @Expose
    private boolean manual;
    /**
     * Transient, so Gson leaves the status out of the JSON.
     */
    private final transient IActivityLinkdata.Status status = IActivityLinkdata.Status.PENDING;

    /**
     * Fills userDevice only while it is still null, so a value that is already set is kept. When
     * getUserDevice finds a match, the path becomes "/v2/user_devices/" plus that device's id;
     * otherwise userDevice stays null.
     */
    public final void applyUserDeviceTransformation(List<UserDevice> userDevices) {
        if (this.userDevice == null) {
            UserDevice matchingDevice = getUserDevice(userDevices);
            if (matchingDevice != null) {
                this.userDevice = "/v2/user_devices/" + matchingDevice.getId();
            }
        }
    }

    /**
     * Two objects are equal when both are exactly this class and share timeActivityPrimaryKey;
     * every other field is ignored, which matches hashCode.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && Intrinsics.areEqual(ActivityImportLinkdataJSON.class, other.getClass())) {
            ActivityImportLinkdataJSON activity = (ActivityImportLinkdataJSON) other;
            return this.timeActivityPrimaryKey == activity.timeActivityPrimaryKey;
        } else {
            return false;
        }
    }

    @Override
    public String getDatabaseId() {
        return String.valueOf(this.timeActivityPrimaryKey);
    }

    public final String getConnector() {
        return this.connector;
    }

    public final String getConnectorType() {
        return this.connectorType;
    }

    public final DeviceXML getDevice() {
        return this.device;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    public final float getElevation() {
        return this.elevation;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final float getLatitude() {
        return this.latitude;
    }

    public final float getLongitude() {
        return this.longitude;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getStartDateString() {
        return this.startDateString;
    }

    public final long getTimeActivityPrimaryKey() {
        return this.timeActivityPrimaryKey;
    }

    @Override
    public String getUser() {
        return this.user;
    }

    /**
     * Takes the text after the last slash, so "/v2/users/abc" gives "abc"; a value with no slash
     * is returned whole.
     */
    @Override
    public String getUserId() {
        return StringsKt.substringAfterLast(getUser(), "/", getUser());
    }

    public final String getUserDevice() {
        return this.userDevice;
    }

    /**
     * Tries the ISO offset format first, then a DateTimeFormatter pattern. If neither yields a
     * date, it returns new Date(0), the epoch, rather than null.
     */
    @Override
    public Date getStartDate() {
        Date date;
        try {
            date = DateFormatUtils.isoOffsetFormat().parse(getStartDateString());
        } catch (ParseException ignored) {
            // This fallback only runs on ParseException; an exception thrown here is not caught by
            // the sibling catch below, so it is caught and logged here.
            try {
                LocalDateTime localDateTime = LocalDateTime.parse(getStartDateString(), DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
                // The parsed LocalDateTime carries no offset, so the instant is computed in the
                // device's default time zone.
                date = Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
            } catch (Exception e) {
                AppLogger.logError(this, "Cannot read string to get Date object", e);
                date = null;
            }
        } catch (Exception e) {
            AppLogger.logError(this, "Cannot read string to get Date object", e);
            date = null;
        }
        return date != null ? date : new Date(0);
    }

    public final String getSport() {
        return this.sport;
    }

    /**
     * Parses the last path segment as an int, so "/v2/sports/121" gives 121; an empty or
     * non-numeric segment falls back to the UNKNOWN sport code.
     */
    @Override
    public int getSportId() {
        Integer id = StringsKt.toIntOrNull(StringsKt.substringAfterLast(sport, "/", sport));
        return id != null ? id : Sports.Sport.UNKNOWN.getCode();
    }

    @Override
    public boolean hasTrack() {
        // Depends only on the location list; the latitude and longitude fields play no part.
        return !_locations.isEmpty();
    }

    /**
     * Hashes only the primary key, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(this.timeActivityPrimaryKey);
    }

    public final boolean isManual() {
        return this.manual;
    }

    /**
     * A string that does not parse as a long is logged and leaves the current key unchanged.
     */
    @Override
    public void setDatabaseId(String databaseId) {
        Intrinsics.checkNotNullParameter(databaseId, "databaseId");
        try {
            timeActivityPrimaryKey = Long.parseLong(databaseId);
        } catch (Exception e) {
            AppLogger.logError(this,  e.getMessage() != null ? e.getMessage() : "No message", e);
        }
    }

    public final void setDevice(DeviceXML deviceXML) {
        this.device = deviceXML;
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setElevation(float elevation) {
        this.elevation = elevation;
    }

    @Override
    public void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public final void setManual(boolean manual) {
        this.manual = manual;
    }

    @Override
    public void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @Override
    public void setStartDateString(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.startDateString = date;
    }

    public final void setTimeActivityPrimaryKey(long time) {
        this.timeActivityPrimaryKey = time;
    }

    @Override
    public void setUser(String user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.user = user;
    }

    public final void setUserDevice(String userDevice) {
        this.userDevice = userDevice;
    }

    public final void setSport(String sport) {
        Intrinsics.checkNotNullParameter(sport, "<set-?>");
        this.sport = sport;
    }

    /**
     * Rebuilds the sport path, so setSportId(121) followed by getSportId() returns 121.
     */
    @Override
    public void setSportId(int sportId) {
        sport = "/v2/sports/" + sportId;
    }

    /**
     * Clears the existing list and copies into it instead of keeping the argument, so later
     * changes to the caller's list do not reach this object.
     */
    @Override
    public void setDataSummary(List<ValueXML> dataSummary) {
        Intrinsics.checkNotNullParameter(dataSummary, "dataSummary");
        _dataSummary.clear();
        _dataSummary.addAll(dataSummary);
    }

    @Override
    public List<ValueXML> getDataSummary() {
        return this._dataSummary;
    }

    @Override
    public void setDatastream(List<MeasureXML> datastream) {
        Intrinsics.checkNotNullParameter(datastream, "datastream");
        _datastream.clear();
        _datastream.addAll(datastream);
    }

    @Override
    public List<MeasureXML> getDatastream() {
        return _datastream;
    }

    @Override
    public List<LocationXML> getTrack() {
        return _locations;
    }

    @Override
    public void setTrack(List<LocationXML> track) {
        Intrinsics.checkNotNullParameter(track, "locations");
        _locations.clear();
        _locations.addAll(track);
    }

    /**
     * Builds a header from the current fields. The ldidTag gets the user id without its path, and
     * the connector is the bare connectorType rather than the connector path.
     */
    @Override
    public HeaderXML getHeader() {
        HeaderXML header = new HeaderXML();
        header.setName(getName());
        header.setLdidTag(getUserId());
        header.setDate(getStartDateString());
        header.setDuration(getDuration());
        header.setSportId(getSportId());
        header.setDevice(device);
        header.setConnector(connectorType);
        header.setManual(manual);
        return header;
    }

    /**
     * Reverses getHeader: the ldid tag goes back under "/v2/users/" and the sport id under
     * "/v2/sports/", so a round trip through a header keeps the same user id and sport id. A null
     * name or date becomes an empty string.
     */
    @Override
    public void setHeader(HeaderXML header) {
        Intrinsics.checkNotNullParameter(header, "header");
        String name = header.getName();
        setName(name != null ? name : "");
        setUser("/v2/users/" + header.getLdidTag());
        String date = header.getDate();
        setStartDateString(date != null ? date : "");
        setDuration(header.getDuration());
        this.sport = "/v2/sports/" + header.getSportId();
        this.device = header.getDevice();
        manual = header.isManual();
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /**
     * Prints scalar fields only; the datastream, summary and location lists are left out.
     */
    @Override
    public String toString() {
        long timeActivityPrimaryKey = this.timeActivityPrimaryKey;
        String id = this.getId();
        String name = this.getName();
        String startDateString = this.getStartDateString();
        int duration = this.getDuration();
        String user = this.getUser();
        String sport = this.sport;
        String connector = this.connector;
        DeviceXML device = this.device;
        float latitude = this.latitude;
        float longitude = this.longitude;
        float elevation = this.elevation;
        boolean manual = this.manual;
        return "ActivityImportLinkdataJSON{timeActivityPrimaryKey=" + timeActivityPrimaryKey + ", activityId='" + id + "', name='" + name + "', startDate='" + startDateString + "', duration=" + duration + ", user='" + user + "', sport='" + sport + "', connector='" + connector + "', device='" + device + "', latitude=" + latitude + ", longitude=" + longitude + ", elevation=" + elevation + ", manual=" + manual + '}';
    }

    /**
     * Returns the first user device whose model equals the device model and whose serial equals
     * the device sn, ignoring case. It returns null when there is no device, no list or no match.
     */
    @Override
    public UserDevice getUserDevice(List<UserDevice> userDevices) {
        DeviceXML deviceXML = device;
        if (deviceXML != null && userDevices != null) {
            for (UserDevice userDevice : userDevices) {
                if (Intrinsics.areEqual(userDevice != null ? userDevice.getModel() : null, deviceXML.getModel())
                        && StringsKt.equals(userDevice != null ? userDevice.getSerial() : null, deviceXML.getSn(), true)) {
                    return userDevice;
                }
            }
        }
        return null;
    }

    @Override
    public boolean hasLapLength() {
        // Only pool swimming can report a lap length; every other sport returns false at once.
        if(getSportId() == Sports.Sport.SWIMMING_POOL.getCode()) {
            // 34 is the summary value id holding the lap length
            List<ValueXML> values = _dataSummary.stream()
                    .filter(valueXML -> valueXML.getId() == 34)
                    .collect(Collectors.toList());
            // Uses the first matching summary; a missing value or a length of 0 or less counts as
            // no lap length.
            if (!values.isEmpty()) {
                String value = values.get(0).getValue();
                return value != null && Integer.parseInt(value) > 0;
            }
        }
        return false;
    }

    /**
     * Writes the track as one object keyed by elapsed time, with latitude, longitude and elevation
     * under each key, for example {"30":{"latitude":45.1,"longitude":3.2,"elevation":210.0}}.
     */
    public final class LocationsTypeAdapter extends TypeAdapter {
        @Override
        public List<LocationXML> read(JsonReader in) throws IOException {
            return null;
        }

        @Override
        public void write(JsonWriter writer, Object translatable) throws IOException {
            List<LocationXML> locations = (List<LocationXML>) translatable;
            if (locations == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();
            for (LocationXML location : locations) {
                writer.name(String.valueOf(location.getElapsedTime()));
                writer.beginObject();
                writer.name("latitude");
                writer.value(location.getLatitude());
                writer.name("longitude");
                writer.value(location.getLongitude());
                writer.name("elevation");
                writer.value(location.getElevation());
                writer.endObject();
            }
            writer.endObject();
        }
    }

    /**
     * Writes the summaries as one flat object from value id to number, so a ValueXML with id 34
     * and value "25" becomes "34":25.0. A null value string is written as JSON null.
     */
    public final class DataSummariesTypeAdapter extends TypeAdapter {
        @Override
        public List<ValueXML> read(JsonReader in) throws IOException {
            return null;
        }

        @Override
        public void write(JsonWriter writer, Object translatable) throws IOException {
            List<ValueXML> values = (List<ValueXML>) translatable;
            if (values == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();
            for (ValueXML value : values) {
                AppLogger.debug(this, "value = " + value.getId() + "=> " + value.getValue());
                writer.name(String.valueOf(value.getId()));
                String rawValue = value.getValue();
                writer.value(rawValue != null ? Double.valueOf(Double.parseDouble(rawValue)) : null);
            }
            writer.endObject();
        }
    }

    /**
     * Nests two levels: each measure becomes a key holding its elapsed time, and that key's object
     * maps value ids to parsed numbers. For example, value id 1 of "142" at elapsed time 10 gives
     * {"10":{"1":142.0}}.
     */
    public final class DatastreamTypeAdapter extends TypeAdapter {
        @Override
        public List<MeasureXML> read(JsonReader in) throws IOException {
            return null;
        }

        @Override
        public void write(JsonWriter writer, Object translatable) throws IOException {
            List<MeasureXML> measures = (List<MeasureXML>) translatable;
            if (measures == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();
            for (MeasureXML measure : measures) {
                writer.name(String.valueOf(measure.getElapsedTime()));
                writer.beginObject();
                for(ValueXML value : measure.getValues()){
                    writer.name(String.valueOf(value.getId()));
                    String rawValue = value.getValue();
                    writer.value(rawValue != null ? Double.valueOf(Double.parseDouble(rawValue)) : null);
                }
                writer.endObject();
            }
            writer.endObject();
        }
    }

    /**
     * Writes the device as an object with firmware, model and sn keys, taking the firmware from
     * getFirmwareId.
     */
    public final class DeviceTypeAdapter extends TypeAdapter<DeviceXML> {
        @Override
        public DeviceXML read(JsonReader in) throws IOException {
            return null;
        }

        @Override
        public void write(JsonWriter writer, DeviceXML device) throws IOException {
            if (device == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();
            writer.name("firmware");
            writer.value(device.getFirmwareId());
            writer.name("model");
            writer.value(device.getModel());
            writer.name("sn");
            writer.value(device.getSn());
            writer.endObject();
        }
    }
}
